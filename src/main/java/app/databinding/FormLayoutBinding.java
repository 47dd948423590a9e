/*
 * Looks up the from and to date fields and the search button by id under the given root, once,
 * when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of layout_order_dates, the date range form that fragment_orders includes as "form".
 */
public final class FormLayoutBinding extends ViewsByIdBinding {

    public final TextView fromDateField;
    public final TextView toDateField;
    public final Button btnSearch;

    /**
     * The lookups search only root's subtree, so root must be the include's own view; a missing id
     * leaves its field null.
     */
    public FormLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.fromDateField = root.findViewById(R.id.fromDateField);
        this.toDateField = root.findViewById(R.id.toDateField);
        this.btnSearch = root.findViewById(R.id.btnSearch);
    }
}
