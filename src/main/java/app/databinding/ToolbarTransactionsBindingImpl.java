/*
 * Maps a three-slot layout: the root constraint layout at 0, plus an image view and a bold custom
 * text view found by id at slots 1 and 2, which go to FormSectionBinding's constructor.
 * Construction clears the root's plain tag, tags the root with this binding and marks it dirty.
 * The overrides only set, test and clear one dirty word, with no child bindings and no view
 * updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomTextViewBold;

public final class ToolbarTransactionsBindingImpl extends FormSectionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_transactions, 1);
        sViewsWithIds.put(R.id.tv_tool_bar_transaction, 2);
    }

    public ToolbarTransactionsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Null means no included layouts, and 3 is one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ToolbarTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (CustomTextViewBold) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single bit 0x1. It stays nonzero until executeBindings() resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all this pass does. invalidateAll() must run before
            // hasPendingBindings() reports work again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
