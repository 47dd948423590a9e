package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of an included layout in DrawerBinding and ToolbarIncludeBinding. The code names neither the
 * layout nor any of its views, so it has no concrete class.
 */
public abstract class AppBarBinding extends ViewDataBinding {

    protected AppBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
