/*
 * Extends ViewsByIdBinding with a date form held as its own binding, a progress indicator, an
 * empty-state text and the order list, all found once by id at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Binding of fragment_orders: the date form (its include "form"), the progress, the empty text
 * and the order list.
 */
public final class FragmentLayoutBinding extends ViewsByIdBinding {

    public final FormLayoutBinding form;
    public final AVLoadingIndicatorView progress;
    public final TextView tvNoData;
    public final RecyclerView rvOrders;

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The nested binding wraps the view with id form and shares bindingComponent; if that id
        // is absent, its constructor receives null.
        this.form = new FormLayoutBinding(bindingComponent, root.findViewById(R.id.form));
        this.progress = root.findViewById(R.id.progress);
        this.tvNoData = root.findViewById(R.id.tvNoData);
        this.rvOrders = root.findViewById(R.id.rvOrders);
    }
}
