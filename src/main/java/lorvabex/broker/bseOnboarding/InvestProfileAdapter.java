/*
 * Binds each JSON profile of the given list into a bse_profile_item row and passes row actions to
 * an OnProfileActionListener. A row tap first tells the listener the row's position and profile,
 * then starts BrokerBseOnBoardingActivity with the profile as its "result" extra. The submit view
 * passes only the position, so the listener looks the profile up itself. The adapter reads items
 * in place and never changes it, so code that changes the list must also notify the adapter.
 */
package lorvabex.broker.bseOnboarding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import java.util.List;

import org.json.JSONObject;

/**
 * The pending BSE profiles: name, PAN and step of each. A row opens the onboarding at its step;
 * its submit button hands the row to the listener for BSE creation.
 */
public final class InvestProfileAdapter extends RecyclerView.Adapter<InvestProfileAdapter.Holder> {

    public interface OnProfileActionListener {
        void onProfileSelected(int index, JSONObject profile);

        void onSubmitItem(int position);
    }

    public final Context context;
    public final SessionManager session;
    /**
     * The caller's list, held as it is; its size and order are what the rows show.
     */
    public final List<JSONObject> items;
    public final OnProfileActionListener listener;

    public InvestProfileAdapter(Context context, SessionManager session, List<JSONObject> items, OnProfileActionListener listener) {
        this.context = context;
        this.session = session;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bse_profile_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JSONObject profile = items.get(position);
        holder.name.setText(profile.optString("name"));
        holder.pan.setText(profile.optString("pan"));
        // The step number fills the txt_profile_step format string; a profile without stepNo shows
        // step 0.
        holder.step.setText(context.getString(R.string.txt_profile_step, profile.optInt("stepNo")));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, but the profile is the one captured at bind time.
            // After a list change without a rebind, the two can belong to different rows.
            listener.onProfileSelected(holder.getAdapterPosition(), profile);
            Intent intent = new Intent(context, BrokerBseOnBoardingActivity.class);
            // The profile travels as JSON text, so the onboarding screen has to parse it back into
            // an object.
            context.startActivity(intent.putExtra("result", profile.toString()));
        });
        // The listener gets NO_POSITION (-1) if the row is tapped after it has left the adapter.
        holder.submit.setOnClickListener(v -> listener.onSubmitItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView pan;
        public final TextView step;
        public final TextView submit;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_profile_name);
            pan = view.findViewById(R.id.tv_profile_pan);
            step = view.findViewById(R.id.tv_profile_step);
            submit = view.findViewById(R.id.tv_profile_submit);
        }
    }
}
