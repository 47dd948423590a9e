package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of layout_order_dates, the date range form that fragment_orders includes as "form".
 */
public final class FormLayoutBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fromDateField, 1);
        sViewsWithIds.put(R.id.toDateField, 2);
        sViewsWithIds.put(R.id.btnSearch, 3);
    }

    public final TextView fromDateField;
    public final TextView toDateField;
    public final Button btnSearch;

    public FormLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fromDateField = (TextView) bindings[1];
        this.toDateField = (TextView) bindings[2];
        this.btnSearch = (Button) bindings[3];
        root.setTag(R.id.dataBinding, this);
    }
}
