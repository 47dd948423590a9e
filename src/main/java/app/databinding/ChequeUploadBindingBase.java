package app.databinding;

import android.view.View;
import android.widget.ImageView;

import lorvabex.utils.customView.CustomButton;

/**
 * Base of ChequeUploadBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class ChequeUploadBindingBase extends PlainBinding {

    protected ChequeUploadBindingBase(Object bindingComponent,
            View root,
            CustomButton btnUpCheque,
            ImageView ivBckCheque) {
        super(bindingComponent, root, 0);
    }
}
