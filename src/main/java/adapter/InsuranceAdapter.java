/*
 * Lists JSON entries as tiles that show each entry's "name" field. A tap passes the tile view
 * itself to one shared click listener, which reads the entry back from the view's tag. The list
 * starts empty, so nothing shows until setItems is called.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The other insurances, by name; each tile carries its entry as its tag for the click listener.
 */
public class InsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final View.OnClickListener listener;
    private List<JSONObject> items = new ArrayList<>();

    public InsuranceAdapter(Context context, View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row.
     */
    public void setItems(List<JSONObject> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tile, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).optString("name"));
        // A recycled view gets the entry of its new position here, so the listener reads the entry
        // of the tile that was tapped.
        holder.itemView.setTag(items.get(position));
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
