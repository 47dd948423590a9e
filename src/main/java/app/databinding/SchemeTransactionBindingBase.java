/*
 * Takes a root and 17 views in a fixed order and keeps only three: the app bar, the included
 * profile toolbar binding and the root constraint layout. The other views are accepted and not
 * stored. It gives the parent a local field count of 1, where the other bases here give 0.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base of SchemeTransactionBinding. Takes the views in the order that it passes them, and keeps
 * those that it or a screen reads. No variables, no observed fields.
 */
public abstract class SchemeTransactionBindingBase extends PlainBinding {
    public final AppBarLayout appbarTool;
    public final ContentBseProfileToolBarBinding includedBinding;
    public final ConstraintLayout mboundView0;

    protected SchemeTransactionBindingBase(Object bindingComponent,
            View root,
            AppBarLayout appbarTool,
            ContentBseProfileToolBarBinding includedBinding,
            EditText etFolioNumber,
            LinearLayout llArn,
            ConstraintLayout mboundView0,
            RadioGroup radioGroup,
            RadioGroup radioGroupToSchemeType,
            RelativeLayout rlFund,
            RelativeLayout rlScheme,
            RelativeLayout rlToScheme,
            AutoCompleteTextView spArn,
            TextView tvFromScheme,
            TextView tvFund,
            TextView tvName,
            TextView tvNumber,
            TextView tvToScheme,
            TextView tvTransactNow) {
        // The third argument is the parent's local field count, the number of observable slots it
        // reserves. Any observable that a subclass registers needs an index below this count.
        super(bindingComponent, root, 1);
        this.appbarTool = appbarTool;
        this.includedBinding = includedBinding;
        this.mboundView0 = mboundView0;
    }
}
