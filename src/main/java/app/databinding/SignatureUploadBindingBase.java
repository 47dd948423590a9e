package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomTextViewRegular;

/**
 * Base of SignatureUploadBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class SignatureUploadBindingBase extends ViewDataBinding {

    protected SignatureUploadBindingBase(Object bindingComponent,
            View root,
            CustomButton btnClear,
            CustomButton btnUpSign,
            ImageView imageView,
            ImageView ivFlleStatus,
            CustomTextViewRegular ivMaxPhotoSize,
            ImageView ivSignBack,
            RelativeLayout relPdfFileName,
            TextView tvFileName) {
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
