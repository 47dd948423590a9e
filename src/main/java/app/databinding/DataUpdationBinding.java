package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_dashboard_special_message in DashboardBinding. No screen inflates
 * that layout, so it has no concrete class yet, and nothing reads its views.
 */
public abstract class DataUpdationBinding extends ViewDataBinding {

    protected DataUpdationBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
