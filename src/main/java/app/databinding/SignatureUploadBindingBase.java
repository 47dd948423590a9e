package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomTextViewRegular;

/**
 * Base of SignatureUploadBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class SignatureUploadBindingBase extends PlainBinding {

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
}
