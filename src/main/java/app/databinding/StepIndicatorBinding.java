/*
 * Binds a five-step progress indicator made of five step buttons, four connector text views and
 * five step labels, all cast from mapped slots into superclass fields. It evaluates no
 * expressions; the dirty flag only records that invalidateAll has run since the last
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomTextViewBold;

public final class StepIndicatorBinding extends StepIndicatorBindingBase {
    public static final SparseIntArray sStepViewIds;

    public long dirtyFlags = -1;

    static {
        // Slots are not assigned in step order: fab_step_3 is 1, fab_step_4 is 2, fab_step_2 is 3
        // and fab_step_1 is 4. The connectors run 1, 4, 2, 3 across slots 6 to 9.
        SparseIntArray ids = new SparseIntArray();
        sStepViewIds = ids;
        ids.put(R.id.fab_step_3, 1);
        sStepViewIds.put(R.id.fab_step_4, 2);
        sStepViewIds.put(R.id.fab_step_2, 3);
        sStepViewIds.put(R.id.fab_step_1, 4);
        sStepViewIds.put(R.id.fab_step_5, 5);
        sStepViewIds.put(R.id.tv_horizontal_1, 6);
        sStepViewIds.put(R.id.tv_horizontal_4, 7);
        sStepViewIds.put(R.id.tv_horizontal_2, 8);
        sStepViewIds.put(R.id.tv_horizontal_3, 9);
        sStepViewIds.put(R.id.tv_step_1, 10);
        sStepViewIds.put(R.id.tv_step_2, 11);
        sStepViewIds.put(R.id.tv_step_3, 12);
        sStepViewIds.put(R.id.tv_step_4, 13);
        sStepViewIds.put(R.id.tv_step_5, 14);
    }

    public StepIndicatorBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 15, null, sStepViewIds));
    }

    private StepIndicatorBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts undo that order: slots 4, 3, 1, 2, 5 give step buttons 1 through 5, and slots
        // 6, 8, 9, 7 give connectors 1 through 4. Any change to the table must be mirrored here.
        super(bindingComponent, root, (ConstraintLayout)bindings[0], (FloatingActionButton)bindings[4], (FloatingActionButton)bindings[3], (FloatingActionButton)bindings[1], (FloatingActionButton)bindings[2], (FloatingActionButton)bindings[5], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[7], (CustomTextViewBold)bindings[10], (CustomTextViewBold)bindings[11], (CustomTextViewBold)bindings[12], (CustomTextViewBold)bindings[13], (CustomTextViewBold)bindings[14]);
        // stepsLayout is the slot 0 root passed first to super, so its tag is cleared through the
        // field.
        this.stepsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
