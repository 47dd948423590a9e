/*
 * Concrete binding for a screen whose root CoordinatorLayout contains two included layouts, a
 * loading-for-pagination layout and an empty-state layout, each with its own child binding. The
 * parent wires each child in with setContainedBinding, then every invalidate, execute and pending
 * check runs on the parent first and then on both children, so the whole screen rebinds as one
 * unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomTextViewBold;

public final class InvestProfileBseBinding extends AbstractInvestProfileBseBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(12);
        // Index 0 is the view holding the include, the root, and the content_no_inv_profile child
        // binding lands in slot 4; the next line does the same for the view in slot 1, whose
        // include lands in slot 3.
        sIncludes.setIncludes(0, new String[]{"content_no_inv_profile"}, new int[]{4}, new int[]{R.layout.content_no_inv_profile});
        sIncludes.setIncludes(1, new String[]{"content_loading_for_pagination"}, new int[]{3}, new int[]{R.layout.content_loading_for_pagination});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_inv_profile_bse, 5);
        sViewsWithIds.put(R.id.tv_toolbar_invest_profile_fact_bse, 6);
        sViewsWithIds.put(R.id.etSearchView, 7);
        sViewsWithIds.put(R.id.iv_search_bse_profile, 8);
        sViewsWithIds.put(R.id.tv_add_profile, 9);
        sViewsWithIds.put(R.id.shimmer_view_container_on_board_bse_profile, 10);
        sViewsWithIds.put(R.id.rv_on_board_bse_profile, 11);
    }

    public InvestProfileBseBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Passing sIncludes makes mapBindings put the included layouts' child binding objects, not
        // raw views, into slots 3 and 4, which the casts below rely on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InvestProfileBseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (ContentLoadingPaginationBinding) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (ContentNoInvProfileBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (CustomTextViewBold) bindings[6]
            );
        // Registers the child as contained, so its rebind requests are routed through this parent.
        if (this.loadMoreLayout != null) {
            setContainedBinding(this.loadMoreLayout);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        if (this.emptyState != null) {
            setContainedBinding(this.emptyState);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Children execute after the parent clears its flag, loadMoreLayout before emptyState.
        executeBindingsOn(this.loadMoreLayout);
        executeBindingsOn(this.emptyState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending source: own flag, then loadMoreLayout, then emptyState.
        if (this.loadMoreLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The parent flag is set before the children are invalidated, and requestRebind comes
            // last, so the scheduled pass sees all three marked dirty.
            this.mDirtyFlags = 4;
        }
        this.loadMoreLayout.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }

    // Nonzero while bindings still have to be executed.
    public long mDirtyFlags = -1L;
}
