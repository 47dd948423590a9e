package app.databinding;

import android.util.SparseIntArray;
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
public final class FragmentLayoutBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.rvOrders, 4);
    }

    public final FormLayoutBinding form;
    public final AVLoadingIndicatorView progress;
    public final TextView tvNoData;
    public final RecyclerView rvOrders;

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.form = new FormLayoutBinding(bindingComponent, (View) bindings[1]);
        this.progress = (AVLoadingIndicatorView) bindings[2];
        this.tvNoData = (TextView) bindings[3];
        this.rvOrders = (RecyclerView) bindings[4];
        root.setTag(R.id.dataBinding, this);
    }
}
