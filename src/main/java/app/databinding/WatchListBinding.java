/*
 * Concrete binding for the watch list screen: a LinearLayout root that includes a no-data layout,
 * plus an AppBarLayout that includes the toolbar_on_boarding layout, with a client name, shimmer
 * container and RecyclerView found by id. Both included layouts get their own child bindings,
 * wired in with setContainedBinding, and every flag operation runs on the parent and then on the
 * toolbar and no-data children in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

public final class WatchListBinding extends AbstractWatchListBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots: 0 root, 1 AppBarLayout, 2 a LinearLayout found by tag, 3 toolbar binding, 4
        // no-data binding, 5 to 9 id-mapped views.
        sIncludes = new IncludedLayouts(10);
        // The no-data include lives in the root, slot 0, and the toolbar include in slot 1; their
        // bindings go to slots 4 and 3.
        sIncludes.setIncludes(0, new String[]{"content_no_data_layout"}, new int[]{4}, new int[]{R.layout.content_no_data_layout});
        sIncludes.setIncludes(1, new String[]{"toolbar_on_boarding"}, new int[]{3}, new int[]{R.layout.toolbar_on_boarding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_client_name, 5);
        sViewsWithIds.put(R.id.ll_scheme, 6);
        sViewsWithIds.put(R.id.ll_return, 7);
        sViewsWithIds.put(R.id.shimmer_view_container_watch, 8);
        sViewsWithIds.put(R.id.rv_watch_list, 9);
    }

    public WatchListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WatchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ContentNoDataLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (ToolbarOnBoardingBinding) bindings[3]
            );
        // The AppBarLayout was found by its tag, not an id, and that tag is cleared here, as are
        // the root's and headerLayout's below.
        this.appBarLayout.setTag(null);
        if (this.contentNoDataLayout != null) {
            setContainedBinding(this.contentNoDataLayout);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.headerLayout.setTag(null);
        if (this.toolbarOnBoarding != null) {
            setContainedBinding(this.toolbarOnBoarding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // Toolbar first, then the no-data layout; hasPendingBindings and invalidateAll use the
        // same order.
        executeBindingsOn(this.toolbarOnBoarding);
        executeBindingsOn(this.contentNoDataLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarOnBoarding.hasPendingBindings()) {
            return true;
        }
        if (this.contentNoDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 marks this binding dirty; the two children are invalidated next and one rebind is
            // requested after all flags are set.
            this.mDirtyFlags = 4;
        }
        this.toolbarOnBoarding.invalidateAll();
        this.contentNoDataLayout.invalidateAll();
        requestRebind();
    }

    // Nonzero while bindings still have to be executed.
    public long mDirtyFlags = -1L;
}
