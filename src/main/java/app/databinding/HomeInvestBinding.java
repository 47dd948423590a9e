/*
 * Binds a small layout whose root LinearLayout holds a continue button. It has no expressions, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomButton;

public final class HomeInvestBinding extends HomeInvestBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        // ids and sViewsWithIds are the same array, so both puts fill one table: the button id
        // goes to slot 1 and the ivContinue id to slot 2.
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.btn_continue_home_invest, 1);
        sViewsWithIds.put(R.id.ivContinue, 2);
    }

    public HomeInvestBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots: 0 for the tagged root, and 1 and 2 from the table above; there are no
        // included layouts, hence null.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HomeInvestBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CustomButton)bindings[1], (LinearLayout)bindings[0]);
        ((LinearLayout)bindings[0]).setTag(null);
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
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings resets it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
