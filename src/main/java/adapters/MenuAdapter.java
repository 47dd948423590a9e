/*
 * Binds every DrawerItem into the same item_drawer_menu layout and switches its parts on or off by
 * type. Type 1 keeps the icon view, type 3 shows a subtitle, type 2 shows the call block with two
 * texts, and type 5 shows the follow-us block with a text and social icons. The click listener
 * comes from the fragment in content_frame when that fragment implements View.OnClickListener;
 * otherwise these views get none.
 */
package adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.util.ArrayList;

import models.DrawerItem;

/**
 * The drawer's rows by their type (see DrawerItem). The numbers of the call row, the address and
 * the social icons of the follow-us row go to the screen in content_frame, which handles them.
 */
public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {

    /**
     * These two arrays run in parallel: icon i shows only when the item's links object holds a
     * non-empty value under key i. Both arrays must keep the same length and order.
     */
    private static final int[] SOCIAL_VIEWS = {R.id.imageView21, R.id.imageView30, R.id.imageView26, R.id.imageView28, R.id.imageView27, R.id.imageView22};
    private static final String[] SOCIAL_KEYS = {"F", "Y", "T", "W", "I", "L"};

    private final Activity activity;
    private final ArrayList<DrawerItem> items;

    public MenuAdapter(Activity activity, ArrayList<DrawerItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_drawer_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DrawerItem item = items.get(position);
        View view = holder.itemView;
        // This is looked up on every bind, so rows bound after the shown screen changes send their
        // taps to the new screen. A host that is not a FragmentActivity leaves it null.
        View.OnClickListener screen = null;
        if (activity instanceof FragmentActivity) {
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);
            screen = shown instanceof View.OnClickListener ? (View.OnClickListener) shown : null;
        }
        ImageView icon = view.findViewById(R.id.ivIcon);
        // A type 1 row keeps the icon view visible even when no image resource is set (icon 0).
        icon.setVisibility(item.icon != 0 || item.type == 1 ? View.VISIBLE : View.GONE);
        if (item.icon != 0) {
            icon.setImageResource(item.icon);
        }
        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.title);
        TextView subtitle = view.findViewById(R.id.tvSubtitle);
        // Every other type clears the subtitle, because a recycled row may still hold a type 3
        // text.
        subtitle.setText(item.type == 3 ? item.subtitle : "");
        view.findViewById(R.id.llCall).setVisibility(item.type == 2 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.llFollowUs).setVisibility(item.type == 5 ? View.VISIBLE : View.GONE);
        if (item.type == 2) {
            setText(view, R.id.textView57, item.subtitle, screen);
            setText(view, R.id.textView58, item.extra, screen);
        } else if (item.type == 5) {
            setText(view, R.id.textView63, item.subtitle, screen);
            for (int i = 0; i < SOCIAL_VIEWS.length; i++) {
                View social = view.findViewById(SOCIAL_VIEWS[i]);
                social.setVisibility(TextUtils.isEmpty(item.links.optString(SOCIAL_KEYS[i])) ? View.GONE : View.VISIBLE);
                social.setOnClickListener(screen);
            }
        }
    }

    /**
     * Hides the view when the text is null or empty. It attaches the screen's listener, which may
     * be null; a null listener removes any earlier one from the recycled view.
     */
    private static void setText(View row, int id, String text, View.OnClickListener screen) {
        TextView view = row.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(screen);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
