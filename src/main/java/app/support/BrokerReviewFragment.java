/*
 * Lists the user's reviews in a plain adapter, loading them when the view is created and again
 * after each day picked on the date text. Each load shows the shimmer and sends one GET with date
 * as a URL-encoded query value. ReviewLoadCallback takes the answer, and ReviewSessionListener
 * serves as the retry policy. The host activity is kept as a broker or a client activity,
 * whichever it is.
 */
package app.support;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.wealthappdistributors.wealthapp.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import core.ApiConstants;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.utils.BaseFragment;

/**
 * The reviews of the signed-in user, all or of a picked day. Loading one also counts towards the
 * in-app review (ReviewLoadCallback).
 */
public class BrokerReviewFragment extends BaseFragment {

    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    public ReviewAdapter adapter;
    public ShimmerFrameLayout loadingView;
    public View contentView, emptyView;
    public TextView dateText;
    /** The picked day as the API takes it, "yyyy-MM-dd"; "" for all. */
    public String date = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // At most one of the two activity fields is set; with any other host activity, both stay
        // null.
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_review, container, false);
        loadingView = view.findViewById(R.id.shimmerLayout);
        contentView = view.findViewById(R.id.rvReviews);
        emptyView = view.findViewById(R.id.tvEmpty);
        dateText = view.findViewById(R.id.tvDate);
        adapter = new ReviewAdapter();
        ((RecyclerView) contentView).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) contentView).setAdapter(adapter);
        ResultCallback onPick = new ResultCallback(this, 0);
        dateText.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
                // The picker's month starts at 0, so 1 is added, and day and month are padded to
                // two digits: day 7 of the third month gives "07-03-" before the year.
                onPick.invoke(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));
                // Reloads right after the callback, so the query uses whatever date the callback
                // left.
                load();
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
        });
        load();
        return view;
    }

    public void load() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startShimmer();
        // A failure only stops the shimmer's animation; the shimmer itself stays visible.
        ApiRequests.send(requireContext(), new StringRequest(Request.Method.GET,
                ApiRequests.url(requireContext(), ApiConstants.REVIEW_LIST + "date=" + Uri.encode(date)),
                new ReviewLoadCallback(this), error -> loadingView.stopShimmer()), new ReviewSessionListener(this));
    }

    /** One line a review: who gave it, the rating and the comment. */
    public static final class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList<JSONObject> items = new ArrayList<>();

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * don't show until the next update; every row is redrawn.
         */
        public void updateItems(ArrayList<JSONObject> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The padding is in pixels, not dp.
            row.setPadding(24, 16, 24, 16);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Name N and rating 4 give "N · 4/5", with the comment on the next line; a missing key
            // leaves its part empty.
            JSONObject review = items.get(position);
            ((TextView) holder.itemView).setText(review.optString("name") + " · " + review.optString("rating") + "/5\n"
                    + review.optString("comment"));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
