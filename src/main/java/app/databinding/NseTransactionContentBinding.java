package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_nse_transaction in NseProfileBindingImpl. No screen inflates that
 * layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class NseTransactionContentBinding extends ViewDataBinding {

    protected NseTransactionContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
