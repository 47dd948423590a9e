/*
 * Binds a layout of seven slots in which the views in slots 1 and 2 each contain one included
 * layout, whose child bindings sit in slots 5 and 4. The constructor hands both children to
 * NseTransactionBinding, registers each non-null one as contained, clears the plain tags of slots
 * 0 to 3, tags the root and marks everything dirty. Invalidation, pending checks and execution
 * each handle this binding's own dirty word first, then the toolbar child, then the content child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.wealthappdistributors.wealthapp.R;

public final class NseProfileBindingImpl extends NseTransactionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 7 matches the slot count given to mapBindings. For example, the view in slot 2
        // holds content_tool_bar_transactions, whose binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts (7);
        sIncludes.setIncludes(
                1, new String[]{"content_nse_transaction"}, new int[]{5}, new int[]{R.layout.content_nse_transaction});
        sIncludes.setIncludes(
                2, new String[]{"content_tool_bar_transactions"}, new int[]{4}, new int[]{R.layout.content_tool_bar_transactions});
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is the highest slot, which sets the minimum array size of 7.
        sViewsWithIds.put(R.id.shimmer_view_container_nfo_nse_profile, 6);
    }

    public NseProfileBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NseProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is forwarded unchanged to NseTransactionBinding, along with the content
        // child from slot 5 and the toolbar child from slot 4.
        super(bindingComponent, root, 2
            , (NseTransactionContentBinding) bindings[5]
            , (FormSectionBinding) bindings[4]
            );
        // Each child binding is null-checked before it is set as contained in this one.
        if (this.contentNseTransaction != null) {
            setContainedBinding(this.contentNseTransaction);
        }
        if (this.toolbarTransactions != null) {
            setContainedBinding(this.toolbarTransactions);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((AppBarLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x4. That is nonzero,
                // so hasPendingBindings() reports pending work until executeBindings() runs.
                mDirtyFlags = 0x4L;
        }
        // Children are handled before requestRebind() is called on this binding.
        toolbarTransactions.invalidateAll();
        contentNseTransaction.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The children are asked outside it, stopping at
            // the first that reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarTransactions.hasPendingBindings()) {
            return true;
        }
        if (contentNseTransaction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears only this binding's flags under the lock, then executes both children.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarTransactions);
        executeBindingsOn(contentNseTransaction);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
