/*
 * Binds fund JSON objects into item_top_fund cards sized from a width the host supplies. Each card
 * shows "schemeName" and the field that period names, followed by a percent sign. A tap hands the
 * whole object to the SchemeSelectedListener's openFactSheet. setData and setPeriod only store
 * their values, so the caller must notify the adapter before the list redraws.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import org.json.JSONObject;

import java.util.ArrayList;

import schemes.SchemeSelectedListener;

/**
 * Funds in a horizontal list, each card a little narrower than the screen: its name and its
 * return over the period; a tap opens its fact sheet.
 */
public final class FundListAdapter extends RecyclerView.Adapter<FundListAdapter.Holder> {

    private final Activity activity;
    private final SchemeSelectedListener listener;
    private final int width;
    private ArrayList<JSONObject> data = new ArrayList<>();
    /** The return field shown, e.g. "1Year". */
    private String period = "1Year";

    public FundListAdapter(Activity activity, SchemeSelectedListener listener, int width) {
        this.activity = activity;
        this.listener = listener;
        this.width = width;
    }

    public ArrayList<JSONObject> getData() {
        return data;
    }

    public void setData(ArrayList<JSONObject> data) {
        this.data = data;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_top_fund, parent, false);
        // With a width of 1080, each card is 1080 * 4 / 5 = 864. Multiplying before dividing means
        // integer division loses only the final fraction.
        view.getLayoutParams().width = width * 4 / 5;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // If the object lacks the period's key, optString gives an empty value and the card shows
        // only "%".
        JSONObject fund = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvSchemeName)).setText(fund.optString("schemeName"));
        ((TextView) holder.itemView.findViewById(R.id.tvReturn)).setText(fund.optString(period) + "%");
        holder.itemView.setOnClickListener(v -> listener.openFactSheet(fund));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
