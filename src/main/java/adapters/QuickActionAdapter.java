/*
 * Binds QuickAction objects into item_quick_action rows with their icon, title and description,
 * and hands the tapped object itself to the listener. The list starts as null and counts as empty
 * until setItems is called. setItems only stores the list, so the caller must notify the adapter
 * before it redraws.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.util.ArrayList;

/** The dashboard's quick-action tiles; a tap goes to the listener. */
public final class QuickActionAdapter extends RecyclerView.Adapter<QuickActionAdapter.Holder> {

    public interface Listener {
        void onItemClick(QuickAction item);
    }

    private final Activity activity;
    private final Listener listener;
    private ArrayList<QuickAction> items;

    public QuickActionAdapter(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public ArrayList<QuickAction> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so getItems and any later changes to the list are shared
     * with the caller.
     */
    public void setItems(ArrayList<QuickAction> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_quick_action, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QuickAction item = items.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.ivIcon)).setImageResource(item.icon);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.tvDesc)).setText(item.description);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so the adapter can be attached before any items are set.
        return items == null ? 0 : items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
