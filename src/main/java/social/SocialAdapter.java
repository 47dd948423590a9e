/*
 * Binds a list of SocialItem entries to inflated item_social rows. Each row shows the item's icon
 * and label, with the label visible only when variant is "v1". A tap calls the listener with the
 * item and its position.
 */
package social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of social links: each shows its icon, and in the "v1" look also its label; a tap goes
 * to the listener.
 */
public final class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.Holder> {

    /**
     * This list is public, so callers replace or fill it; the adapter is not told of such changes,
     * so callers must notify it themselves.
     */
    public List<SocialItem> items = new ArrayList<>();
    private final Context context;
    private final String variant;
    private final SocialItemListener listener;

    public SocialAdapter(Context context, String variant, SocialItemListener listener) {
        this.context = context;
        this.variant = variant;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_social, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SocialItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.label.setText(item.label);
        holder.label.setVisibility("v1".equals(variant) ? View.VISIBLE : View.GONE);
        // The position is read at tap time, so it reflects any moves since binding. It is
        // RecyclerView.NO_POSITION (-1) when the row is no longer in the adapter.
        holder.itemView.setOnClickListener(v -> listener.onSocialItemClick(item, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivSocialIcon);
            label = view.findViewById(R.id.tvSocialName);
        }
    }
}
