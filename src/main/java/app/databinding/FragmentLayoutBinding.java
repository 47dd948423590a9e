package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Binding of fragment_orders, the orders screen: the date form (include "form"), the order type,
 * the loader and the list.
 */
public final class FragmentLayoutBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rbAllOrders, 1);
        sViewsWithIds.put(R.id.btnSearch, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.rvOrders, 4);
    }

    public final FormLayoutBinding form;
    public final RadioButton rbAllOrders;
    public final Button btnSearch;
    public final AVLoadingIndicatorView progress;
    public final RecyclerView rvOrders;

    public FragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.form = new FormLayoutBinding(bindingComponent, root.findViewById(R.id.form));
        this.rbAllOrders = (RadioButton) bindings[1];
        this.btnSearch = (Button) bindings[2];
        this.progress = (AVLoadingIndicatorView) bindings[3];
        this.rvOrders = (RecyclerView) bindings[4];
        root.setTag(R.id.dataBinding, this);
    }
}
