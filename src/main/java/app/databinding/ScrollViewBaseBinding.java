package app.databinding;

import android.view.View;

/**
 * Base of ScrollViewBinding, the included shimmer_factsheet. It takes the root before the binding
 * component. No views kept, no variables, no observed fields.
 */
public abstract class ScrollViewBaseBinding extends PlainBinding {

    protected ScrollViewBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
