package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_dashboard_toolbar_v4 in DashboardV4Binding. No screen inflates
 * that layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class ContentDashboardToolbarV4Binding extends ViewDataBinding {

    protected ContentDashboardToolbarV4Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
