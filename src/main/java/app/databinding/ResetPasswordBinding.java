/*
 * Binds the reset-password layout. mapBindings fills an 8-slot array with the root at 0, the
 * included password rules at 1 and the six id-mapped views at 2 to 7, and the private constructor
 * casts these into fields. The root is read only to clear its tag and is not kept as a field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of activity_reset_password: the new password, its rules and its confirmation. No
 * variables.
 */
public final class ResetPasswordBinding extends PlainBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 is the last slot (7) plus one. The include sits inside the root, lands at
        // slot 1 and is read back as rulesLayout.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"content_password_rules"}, new int[]{1}, new int[]{R.layout.content_password_rules});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.etPasswordLayout1, 3);
        sViewsWithIds.put(R.id.etPassword1, 4);
        sViewsWithIds.put(R.id.etPasswordLayout2, 5);
        sViewsWithIds.put(R.id.etPassword2, 6);
        sViewsWithIds.put(R.id.changePsw, 7);
    }

    public final PasswordRulesBinding rulesLayout;
    public final ImageView ivBack;
    public final TextInputLayout etPasswordLayout1;
    public final EditText etPassword1;
    public final TextInputLayout etPasswordLayout2;
    public final EditText etPassword2;
    public final TextView changePsw;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 gets no field here, unlike in RegisterBinding. A view whose id is missing from
        // the layout leaves its slot, and so its field, null.
        this.rulesLayout = (PasswordRulesBinding) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.etPasswordLayout1 = (TextInputLayout) bindings[3];
        this.etPassword1 = (EditText) bindings[4];
        this.etPasswordLayout2 = (TextInputLayout) bindings[5];
        this.etPassword2 = (EditText) bindings[6];
        this.changePsw = (TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Joins rulesLayout to this binding, so that its pending bindings are executed along with
        // this one's.
        setContainedBinding(this.rulesLayout);
        root.setTag(R.id.dataBinding, this);
    }
}
