package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included toolbar_on_boarding in FragmentFactsheetBinding, ProfileBinding,
 * WatchListBinding, AppBarWithToolbarBinding and AppBarListBinding. No screen inflates that
 * layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class ToolbarOnBoardingBinding extends ViewDataBinding {

    protected ToolbarOnBoardingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
