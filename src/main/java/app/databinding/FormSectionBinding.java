package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomTextViewBold;

/**
 * Base of ToolbarTransactionsBindingImpl. Takes the views in the order that it passes them, and
 * keeps those that it or a screen reads. No variables, no observed fields.
 */
public abstract class FormSectionBinding extends ViewDataBinding {

    protected FormSectionBinding(Object bindingComponent,
            View root,
            ImageView ivBackTransactions,
            CustomTextViewBold tvToolBarTransaction) {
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
