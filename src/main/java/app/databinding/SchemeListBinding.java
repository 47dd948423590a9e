/*
 * Binds the scheme list screen. mapBindings fills five slots: the root CoordinatorLayout and an
 * inner LinearLayout in slots 0 and 1, found by tag, and the toolbar, shimmer container and list
 * in slots 2 to 4, found by id. Only the list and the shimmer reach RecyclerShimmerBinding; the
 * other views are type-checked and have their tags cleared. No variables or observed fields are
 * handled, so refresh only sets and clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wealthappdistributors.wealthapp.R;

public final class SchemeListBinding extends RecyclerShimmerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are left out, because mapBindings finds those two layouts by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.shimmer_view_container_top_scheme, 3);
        sViewsWithIds.put(R.id.rv_scheme, 4);
    }

    // variables
    public long mDirtyFlags = -1;


    public SchemeListBinding(View root, DataBindingComponent bindingComponent){
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SchemeListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings){

        // Slot 4, the list, comes before slot 3, the shimmer container, in the base's parameter
        // order.
        super(bindingComponent, root, (RecyclerView) bindings[4], (ShimmerFrameLayout) bindings[3]);

        // type-checks the mapped view that is not kept in a field
        final Toolbar toolbar = (Toolbar) bindings[2];
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];

        // The markers are cleared on both tag-found layouts; slot 1 follows on the next line.
        coordinatorLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
