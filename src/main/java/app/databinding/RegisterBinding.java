/*
 * Binds the sign-up layout's views into typed fields. The public constructor has mapBindings walk
 * the view tree once into a 20-slot array: the root goes to slot 0, the included password-rules
 * layout to slot 1, and each id in sViewsWithIds to its slot. The private constructor then casts
 * each slot to its field. It then clears the root's tag, links the included binding to this one,
 * and tags the root with this binding, in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.CustomProgressBar;

/**
 * Binding of activity_register: the sign-up form with its password rules. No variables.
 */
public final class RegisterBinding extends PlainBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 20 is the size of the whole slot array and matches the count passed to mapBindings.
        // The include found inside the view at slot 0 is placed at slot 1 and read back as
        // passwordRules.
        sIncludes = new IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"content_password_rules"}, new int[]{1}, new int[]{R.layout.content_password_rules});
        // Each entry maps a view id to its slot, for example R.id.et_pan to 6, and the slot
        // numbers must line up with the casts in the private constructor. Putting the same id
        // twice keeps only the later slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_sign_up, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.til_pan, 5);
        sViewsWithIds.put(R.id.et_pan, 6);
        sViewsWithIds.put(R.id.tv_error_pan, 7);
        sViewsWithIds.put(R.id.til_full_name, 8);
        sViewsWithIds.put(R.id.et_full_name, 9);
        sViewsWithIds.put(R.id.til_email, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.til_mobile, 12);
        sViewsWithIds.put(R.id.et_mobile, 13);
        sViewsWithIds.put(R.id.til_password, 14);
        sViewsWithIds.put(R.id.et_password, 15);
        sViewsWithIds.put(R.id.til_confirm_password, 16);
        sViewsWithIds.put(R.id.et_confirm_password, 17);
        sViewsWithIds.put(R.id.btn_sign_up, 18);
        sViewsWithIds.put(R.id.progress_view, 19);
    }

    public final LinearLayout registerParent;
    public final PasswordRulesBinding passwordRules;
    public final ImageView ivBackSignUp;
    public final ImageView ivLogo;
    public final TextView tvTitle;
    public final TextInputLayout tilPan;
    public final EditText etPan;
    public final TextView tvErrorPan;
    public final TextInputLayout tilFullName;
    public final EditText etFullName;
    public final TextInputLayout tilEmail;
    public final EditText etEmail;
    public final TextInputLayout tilMobile;
    public final EditText etMobile;
    public final TextInputLayout tilPassword;
    public final EditText etPassword;
    public final TextInputLayout tilConfirmPassword;
    public final EditText etConfirmPassword;
    public final Button btnSignUp;
    public final CustomProgressBar progressView;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // The 20 must equal the highest slot read below (19) plus one; a smaller array would make
        // reading bindings[19] throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the layout's view at that slot has that type, or construction fails
        // with ClassCastException. An id that is absent from the layout leaves its slot, and so
        // its field, null.
        this.registerParent = (LinearLayout) bindings[0];
        this.passwordRules = (PasswordRulesBinding) bindings[1];
        this.ivBackSignUp = (ImageView) bindings[2];
        this.ivLogo = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tilPan = (TextInputLayout) bindings[5];
        this.etPan = (EditText) bindings[6];
        this.tvErrorPan = (TextView) bindings[7];
        this.tilFullName = (TextInputLayout) bindings[8];
        this.etFullName = (EditText) bindings[9];
        this.tilEmail = (TextInputLayout) bindings[10];
        this.etEmail = (EditText) bindings[11];
        this.tilMobile = (TextInputLayout) bindings[12];
        this.etMobile = (EditText) bindings[13];
        this.tilPassword = (TextInputLayout) bindings[14];
        this.etPassword = (EditText) bindings[15];
        this.tilConfirmPassword = (TextInputLayout) bindings[16];
        this.etConfirmPassword = (EditText) bindings[17];
        this.btnSignUp = (Button) bindings[18];
        this.progressView = (CustomProgressBar) bindings[19];
        ((View) bindings[0]).setTag(null);
        // Ties the password-rules binding to this one, so its pending bindings are executed along
        // with this binding's.
        setContainedBinding(this.passwordRules);
        // Lets DataBindingUtil.getBinding(root) return this binding; this step comes last, after
        // every field is set.
        root.setTag(R.id.dataBinding, this);
    }
}
