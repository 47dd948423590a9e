package app.databinding;

import android.view.View;
import android.widget.ImageView;

import lorvabex.utils.customView.CustomTextViewBold;
import lorvabex.utils.customView.CustomTextViewRegular;

/**
 * Base of NfoSchemeBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class NfoSchemeBaseBinding extends PlainBinding {

    protected NfoSchemeBaseBinding(Object bindingComponent,
            View root,
            ImageView ivNfoScheme,
            CustomTextViewRegular textView18,
            CustomTextViewRegular textView24,
            CustomTextViewRegular textView25,
            CustomTextViewRegular tvMinAmount,
            CustomTextViewRegular tvNfoCloseDate,
            CustomTextViewRegular tvNfoOpenDate,
            CustomTextViewBold tvSchemeGroupName) {
        super(bindingComponent, root, 0);
    }
}
