package app.databinding;

import android.view.View;
import android.widget.ImageView;

import lorvabex.utils.customView.CustomTextViewBold;

/**
 * Base of ToolbarTransactionsBindingImpl. Takes the views in the order that it passes them, and
 * keeps those that it or a screen reads. No variables, no observed fields.
 */
public abstract class FormSectionBinding extends PlainBinding {

    protected FormSectionBinding(Object bindingComponent,
            View root,
            ImageView ivBackTransactions,
            CustomTextViewBold tvToolBarTransaction) {
        super(bindingComponent, root, 0);
    }
}
