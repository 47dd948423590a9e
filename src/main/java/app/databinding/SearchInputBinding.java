/*
 * Keeps final references to eight views of one layout: a text input and its wrapping layout, an
 * icon, a recycler list, a shimmer layout, a linear layout, and a relative layout with a text
 * view. It also holds an int constant fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchInputBinding extends ViewDataBinding {

    public SearchInputBinding(Object _bindingComponent, View _root
    , TextInputEditText searchInput
    , LinearLayout container
    , ImageView clearIcon
    , RecyclerView listView
    , ShimmerFrameLayout shimmerLayout
    , RelativeLayout emptyContainer
    , TextInputLayout searchLayout
    , TextView emptyText
    ) {
        // Passing 0 means no observed local fields. Each parameter goes into the field of the same
        // name, so a subclass must pass the views in exactly this parameter order.
        super(_bindingComponent, _root, 0);
        this.searchInput = searchInput;
        this.container = container;
        this.clearIcon = clearIcon;
        this.listView = listView;
        this.shimmerLayout = shimmerLayout;
        this.emptyContainer = emptyContainer;
        this.searchLayout = searchLayout;
        this.emptyText = emptyText;
    }
    public final TextInputEditText searchInput;
    public final LinearLayout container;
    public final ImageView clearIcon;
    public final RecyclerView listView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RelativeLayout emptyContainer;
    public final TextInputLayout searchLayout;
    public final TextView emptyText;
    public static final int DEFAULT_VALUE;

    static {
        // Assigned here because a blank static final needs exactly one assignment during class
        // initialization.
        DEFAULT_VALUE = 0;
    }

}
