package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose only bound view is its root, so it keeps no view fields of its own.
 */
public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
