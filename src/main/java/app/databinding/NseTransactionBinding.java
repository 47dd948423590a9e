package app.databinding;

import android.view.View;

/**
 * Base of NseProfileBindingImpl. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class NseTransactionBinding extends PlainBinding {
    public final NseTransactionContentBinding contentNseTransaction;
    public final FormSectionBinding toolbarTransactions;

    protected NseTransactionBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            NseTransactionContentBinding contentNseTransaction,
            FormSectionBinding toolbarTransactions) {
        super(bindingComponent, root, localFieldCount);
        this.contentNseTransaction = contentNseTransaction;
        this.toolbarTransactions = toolbarTransactions;
    }
}
