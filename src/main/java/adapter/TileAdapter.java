/*
 * Reads the tile names once from a string array resource and binds each name into an
 * item_home_tile view, whose root must be a TextView. Each tap hands the row's position to the
 * IntConsumer that subclasses build from their listeners.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.util.function.IntConsumer;

/**
 * A grid of named tiles (the names a string array holds); a tap tells its position.
 */
public class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String[] names;
    private final IntConsumer onTap;

    public TileAdapter(Context context, int namesArray, IntConsumer onTap) {
        this.names = context.getResources().getStringArray(namesArray);
        this.onTap = onTap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_tile, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names[position]);
        // The position is read at tap time rather than captured at bind, so a row that has moved
        // reports where it is now. It can be -1 (NO_POSITION) while the row is unbound.
        holder.itemView.setOnClickListener(view -> onTap.accept(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
