/*
 * Binds each DrawerItem of the given list to an inflated item_drawer5 row. The row's tag, icon,
 * title and value line come from that item. The adapter keeps the caller's list object itself, and
 * the row count follows its size.
 */
package menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.util.ArrayList;

import models.DrawerItem;

/**
 * The side drawer's rows: icon, title and the row's value (number, address, version...).
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Row> {

    public final ArrayList<DrawerItem> items;
    private final LayoutInflater inflater;

    public MenuAdapter(Context context, ArrayList<DrawerItem> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(inflater.inflate(R.layout.item_drawer5, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        DrawerItem item = items.get(position);
        row.itemView.setTag(item.tag);
        // An icon of 0 means none, so the view is GONE, the row closes up, and no image is loaded.
        row.icon.setVisibility(item.icon == 0 ? View.GONE : View.VISIBLE);
        if (item.icon != 0) {
            row.icon.setImageResource(item.icon);
        }
        row.title.setText(item.title);
        // For type 2, extra must not be null, and a non-empty extra is appended after a comma. For
        // example, subtitle "A" with extra "B" shows "A, B". Other types show the subtitle alone.
        row.value.setText(item.type == 2 ? item.subtitle + (item.extra.isEmpty() ? "" : ", " + item.extra) : item.subtitle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three views once per inflated row, so each rebind skips the search.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView value;

        Row(View view) {
            super(view);
            icon = view.findViewById(R.id.ivDrawerIcon);
            title = view.findViewById(R.id.tvDrawerTitle);
            value = view.findViewById(R.id.tvDrawerValue);
        }
    }
}
