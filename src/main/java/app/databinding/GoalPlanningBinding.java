/*
 * Binds the goal-planning screen. mapBindings walks the root into 18 slots, with the included
 * content layout's binding in slot 3 and the views found by id in slots 4 to 17. The private
 * constructor hands eight slots to GoalPlanningBaseBinding, casts the remaining views only to
 * check their types, clears the lookup tags and registers itself on the root. Its dirty-flag
 * methods, guarded by synchronized(this), also invalidate, query and execute the included
 * contentGoalPlanning binding, so parent and child refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wealthappdistributors.wealthapp.R;

public final class GoalPlanningBinding extends GoalPlanningBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(2, ...) places the include inside the ConstraintLayout in slot 2. The
        // binding of content_goal_planning_new is stored in slot 3, which the constructor casts to
        // ContentGoalPlanningBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        String[] layouts = new String[]{"content_goal_planning_new"};
        int[] indexes = new int[]{3};
        int[] layoutIds = new int[]{R.layout.content_goal_planning_new};
        sIncludes.setIncludes(2, layouts, indexes, layoutIds);
        // Ids fill slots 4 to 17; slots 0 to 2 are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_available_goal, 4);
        sViewsWithIds.put(R.id.shimmer_scheme_container, 5);
        sViewsWithIds.put(R.id.constraintLayoutValue, 6);
        sViewsWithIds.put(R.id.iv_card_header, 7);
        sViewsWithIds.put(R.id.ll_view, 8);
        sViewsWithIds.put(R.id.view_completed, 9);
        sViewsWithIds.put(R.id.tvViewCompleted, 10);
        sViewsWithIds.put(R.id.view_projected, 11);
        sViewsWithIds.put(R.id.tvViewProjected, 12);
        sViewsWithIds.put(R.id.viewShortfall, 13);
        sViewsWithIds.put(R.id.tvViewShortfall, 14);
        sViewsWithIds.put(R.id.tvTotalProjectedValue, 15);
        sViewsWithIds.put(R.id.tvCurrentInvestment, 16);
        sViewsWithIds.put(R.id.rv_goal_list, 17);
    }

    // variables
    public long mDirtyFlags = -1;


    public GoalPlanningBinding(View root, DataBindingComponent bindingComponent){
        // 18 matches the IncludedLayouts size and covers slots 0 to 17.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private GoalPlanningBinding(View root, DataBindingComponent bindingComponent, Object[] bindings){
        // Slot order differs from parameter order. Slot 4 (cl_available_goal) comes first, then
        // the tag-found slot 2, then slot 6, the include in slot 3, the list in slot 17 and the
        // shimmer in slot 5. The two totals come last, slot 16 before slot 15.
        super(bindingComponent, root, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[6], (ContentGoalPlanningBinding) bindings[3],
                (RecyclerView) bindings[17], (ShimmerFrameLayout) bindings[5], (TextView) bindings[16],
                (TextView) bindings[15]);
        // type-checks the mapped views that are not kept in fields
        final ImageView ivCardHeader = (ImageView) bindings[7];
        final LinearLayout llView = (LinearLayout) bindings[8];
        final TextView tvViewCompleted = (TextView) bindings[10];
        final TextView tvViewProjected = (TextView) bindings[12];
        final TextView tvViewShortfall = (TextView) bindings[14];
        final View viewCompleted = (View) bindings[9];
        final View viewProjected = (View) bindings[11];
        final View viewShortfall = (View) bindings[13];
        // Clears the marker tag on one of the base's ConstraintLayouts; slots 0 and 1 are cleared
        // just below.
        this.clGoalPlanning.setTag(null);
        // marks the included layout's binding as contained in this one
        ViewDataBinding binding = this.contentGoalPlanning;
        if (binding != null) {
            // The child now forwards its rebind requests to this binding rather than scheduling
            // its own.
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags and schedules the first bind, both for this binding and for the included
        // one.
        invalidateAll();

    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        contentGoalPlanning.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When the own flags are clean, the included binding may still be dirty, since it can be
        // invalidated on its own.
        if (contentGoalPlanning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            // Cleared under the lock before the child runs; executeBindingsOn then runs the
            // included binding's work on this thread.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentGoalPlanning);
    }
}
