/*
 * Maps a small layout of three slots: the root constraint layout at 0 and two views found by id at
 * 1 and 2. The constructor passes slots 0 and 2 to ContentLoadingPaginationBinding, tags the root
 * with this binding and marks it dirty. The overrides only set, test and clear one dirty word,
 * since there are no child bindings and no view updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.indicator.AVLoadingIndicatorView;

public final class LoadingIndicatorBindingImpl extends ContentLoadingPaginationBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loading_top_scheme, 1);
        sViewsWithIds.put(R.id.load_nfo, 2);
    }

    public LoadingIndicatorBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Null is passed because there are no included layouts. The slot count 3 covers indexes 0
        // to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LoadingIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (AVLoadingIndicatorView) bindings[2]
            );
        // loadMoreContainer is slot 0, the root. Its plain tag is cleared, while the keyed tag set
        // next stays separate.
        this.loadMoreContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single bit 0x1. With no child bindings, this flag alone decides
                // hasPendingBindings().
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
            // Clearing the word is the whole binding pass. hasPendingBindings() then returns false
            // until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
