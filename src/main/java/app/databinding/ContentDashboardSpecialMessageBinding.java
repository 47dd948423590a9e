package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_dashboard_special_message in DashboardBinding and
 * DashboardV4Binding. No screen inflates that layout, so it has no concrete class, and nothing
 * reads its views.
 */
public abstract class ContentDashboardSpecialMessageBinding extends ViewDataBinding {

    protected ContentDashboardSpecialMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
