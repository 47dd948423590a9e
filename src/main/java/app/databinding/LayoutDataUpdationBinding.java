package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included layout_data_updation in DashboardBinding and DashboardV4Binding. No
 * screen inflates that layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class LayoutDataUpdationBinding extends ViewDataBinding {

    protected LayoutDataUpdationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
