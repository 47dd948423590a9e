/*
 * Holds the views of a searchable fund list: a search field, a refresh icon, a RecyclerView
 * wrapped by a SwipeRefreshLayout, an empty-state text and a footer, all set once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FundListBinding extends ViewDataBinding {
    public FundListBinding(Object bindingComponent, View root, TextView emptyText, EditText searchInput, ImageView refreshIcon, RecyclerView list, SwipeRefreshLayout refresh, TextView footer) {
        // Passes zero observable local fields, so the base binding tracks none for this layout.
        super(bindingComponent, root, 0);
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.refreshIcon = refreshIcon;
        this.list = list;
        this.refresh = refresh;
        this.footer = footer;
    }

    public static final int sFlags = 0;
    public final TextView emptyText;
    public final EditText searchInput;
    public final ImageView refreshIcon;
    public final RecyclerView list;
    public final SwipeRefreshLayout refresh;
    public final TextView footer;
}
