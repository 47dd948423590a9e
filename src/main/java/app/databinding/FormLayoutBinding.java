package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of form_layout, the from and to dates of the orders screen (its include "form").
 */
public final class FormLayoutBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fromDateField, 1);
        sViewsWithIds.put(R.id.toDateField, 2);
    }

    public final TextView fromDateField;
    public final TextView toDateField;

    public FormLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FormLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.fromDateField = (TextView) bindings[1];
        this.toDateField = (TextView) bindings[2];
    }
}
