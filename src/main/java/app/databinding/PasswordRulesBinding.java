/*
 * Maps five rule labels to slots with a static id table, collects them with
 * ViewDataBinding.mapBindings, and tags the root so the binding can be found from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of the included content_password_rules: the five rules a new password must keep. No
 * variables.
 */
public final class PasswordRulesBinding extends PlainBinding {

    /**
     * Keys are view ids and values are slot indexes in the array that mapBindings fills; indexes 1
     * to 5 match the five fields below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rule1_length_min, 1);
        sViewsWithIds.put(R.id.tv_rule2_special_char, 2);
        sViewsWithIds.put(R.id.tv_rule3_lower_case, 3);
        sViewsWithIds.put(R.id.tv_rule4_upper_case, 4);
        sViewsWithIds.put(R.id.tv_rule5_number, 5);
    }

    public final TextView tvRule1LengthMin;
    public final TextView tvRule2SpecialChar;
    public final TextView tvRule3LowerCase;
    public final TextView tvRule4UpperCase;
    public final TextView tvRule5Number;

    public PasswordRulesBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 plus the five rule labels. No includes are passed, hence the null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PasswordRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvRule1LengthMin = (TextView) bindings[1];
        this.tvRule2SpecialChar = (TextView) bindings[2];
        this.tvRule3LowerCase = (TextView) bindings[3];
        this.tvRule4UpperCase = (TextView) bindings[4];
        this.tvRule5Number = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}
