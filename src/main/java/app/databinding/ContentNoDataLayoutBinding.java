package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_no_data_layout in WatchListBinding. No screen inflates that layout,
 * so it has no concrete class, and nothing reads its views.
 */
public abstract class ContentNoDataLayoutBinding extends ViewDataBinding {

    protected ContentNoDataLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
