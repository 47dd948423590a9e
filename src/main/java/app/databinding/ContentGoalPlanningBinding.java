package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_goal_planning_new in GoalPlanningBinding. No screen inflates that
 * layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class ContentGoalPlanningBinding extends ViewDataBinding {

    protected ContentGoalPlanningBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
