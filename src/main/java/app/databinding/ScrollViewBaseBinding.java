package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of ScrollViewBinding, the included shimmer_factsheet. It takes the root before the binding
 * component. No views kept, no variables, no observed fields.
 */
public abstract class ScrollViewBaseBinding extends ViewDataBinding {

    protected ScrollViewBaseBinding(View root, Object bindingComponent) {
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
