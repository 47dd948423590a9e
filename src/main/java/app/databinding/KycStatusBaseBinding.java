package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomTextViewRegular;

/**
 * Base of KycStatusBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class KycStatusBaseBinding extends ViewDataBinding {

    protected KycStatusBaseBinding(Object bindingComponent,
            View root,
            TextView tvDoKyc,
            CustomTextViewRegular tvJhLabelName,
            TextView tvKycStatus,
            CustomTextViewRegular tvName) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
