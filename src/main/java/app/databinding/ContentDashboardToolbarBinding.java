package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_dashboard_toolbar in DashboardBinding. No screen inflates that
 * layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class ContentDashboardToolbarBinding extends ViewDataBinding {

    protected ContentDashboardToolbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
