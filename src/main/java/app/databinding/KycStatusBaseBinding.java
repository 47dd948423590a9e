package app.databinding;

import android.view.View;
import android.widget.TextView;

import lorvabex.utils.customView.CustomTextViewRegular;

/**
 * Base of KycStatusBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class KycStatusBaseBinding extends PlainBinding {

    protected KycStatusBaseBinding(Object bindingComponent,
            View root,
            TextView tvDoKyc,
            CustomTextViewRegular tvJhLabelName,
            TextView tvKycStatus,
            CustomTextViewRegular tvName) {
        super(bindingComponent, root, 0);
    }
}
