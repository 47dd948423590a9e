package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base of GoalPlanningBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class GoalPlanningBaseBinding extends PlainBinding {
    public final ConstraintLayout clGoalPlanning;
    public final ContentGoalPlanningBinding contentGoalPlanning;

    protected GoalPlanningBaseBinding(Object bindingComponent,
            View root,
            ConstraintLayout clAvailableGoal,
            ConstraintLayout clGoalPlanning,
            ConstraintLayout constraintLayoutValue,
            ContentGoalPlanningBinding contentGoalPlanning,
            RecyclerView rvGoalList,
            ShimmerFrameLayout shimmerSchemeContainer,
            TextView tvCurrentInvestment,
            TextView tvTotalProjectedValue) {
        super(bindingComponent, root, 1);
        this.clGoalPlanning = clGoalPlanning;
        this.contentGoalPlanning = contentGoalPlanning;
    }
}
