/*
 * Holds a single included app bar binding and reserves one observable local-field slot in the base
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarIncludeBinding extends ViewDataBinding {
    public ToolbarIncludeBinding(Object bindingComponent, View root, AppBarBinding toolbar) {
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
    }

    public final AppBarBinding toolbar;
}
