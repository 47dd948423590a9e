/*
 * Binds a profile screen layout whose root holds three included sub-layouts plus a shimmer
 * container, an instruction text and a RecyclerView. The constructor maps the inflated tree into
 * ten slots, hands the included bindings to the base class and links them as children. After that,
 * invalidateAll, hasPendingBindings and executeBindings each work on one dirty flag under this
 * object's lock and then pass the call on to the three child bindings. The layout has no
 * expressions of its own, so a binding pass only clears the flag and runs the children's passes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class MfuProfileBinding extends MfuProfileBindingBase {

    // Included layouts: their tags, binding indexes and layout ids
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // View id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex;

    /**
     * Starts with all bits set, so the binding counts as pending from creation; invalidateAll
     * replaces it with 8 and executeBindings with 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Sized to the ten binding slots, the same count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        String[] noInvProfileTags = new String[]{"content_no_inv_profile"};
        // Each call gives the slot of the hosting view (here 0), the include's tag, the slot the
        // child binding is stored in (6) and the layout to inflate; the next two includes land in
        // slots 5 and 4 under hosts 1 and 2.
        sIncludes.setIncludes(0, noInvProfileTags, new int[]{6}, new int[]{com.wealthappdistributors.wealthapp.R.layout.content_no_inv_profile});
        String[] loadingTags = new String[]{"content_loading_for_pagination"};
        sIncludes.setIncludes(1, loadingTags, new int[]{5}, new int[]{com.wealthappdistributors.wealthapp.R.layout.content_loading_for_pagination});
        String[] toolBarTags = new String[]{"content_mfu_profile_tool_bar"};
        sIncludes.setIncludes(2, toolBarTags, new int[]{4}, new int[]{com.wealthappdistributors.wealthapp.R.layout.content_mfu_profile_tool_bar});
        viewIdToIndex = new SparseIntArray();
        // Slots 7 to 9 are found by view id, while slots 0 to 3 are found through their tags,
        // which the constructor clears once mapping is done.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.shimmer_view_container_nfo_mfu_profile, 7);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvInstruction, 8);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rv_nfo_mfu_profile, 9);
    }

    public MfuProfileBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks root once and fills ten slots with views or child bindings, leaving a
        // slot null when nothing matched.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, viewIdToIndex));
    }

    private MfuProfileBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4 to 6 hold ViewDataBinding children rather than views, because the include table
        // routed them there.
        super(bindingComponent, root, (ContentLoadingPaginationBinding) bindings[5],
                (MfuProfileToolBarBinding) bindings[4], (ContentNoInvProfileBinding) bindings[6]);
        RecyclerView rvNfoMfuProfile = (RecyclerView) bindings[9];
        ShimmerFrameLayout shimmerViewContainerNfoMfuProfile = (ShimmerFrameLayout) bindings[7];
        TextView tvInstruction = (TextView) bindings[8];
        // Link the included bindings to this one
        if (this.contentLoading != null) {
            setContainedBinding(this.contentLoading);
        }
        if (this.toolBar != null) {
            setContainedBinding(this.toolBar);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ((AppBarLayout) bindings[2]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        if (this.noInvProfile != null) {
            setContainedBinding(this.noInvProfile);
        }
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(com.wealthappdistributors.wealthapp.R.id.dataBinding, this);
        // Runs last, once the base fields are set, because it also invalidates the three children
        // through them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // executeBindingsOn runs a child's pending pass, in the order tool bar, loading, then
        // empty-profile content.
        executeBindingsOn(toolBar);
        executeBindingsOn(contentLoading);
        executeBindingsOn(noInvProfile);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked outside this lock, so each answer comes under that child's own
        // lock.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (contentLoading.hasPendingBindings()) {
            return true;
        }
        if (noInvProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; the children are invalidated separately, and
            // requestRebind schedules one pass for the whole tree.
            dirtyFlags = 8L;
        }
        toolBar.invalidateAll();
        contentLoading.invalidateAll();
        noInvProfile.invalidateAll();
        requestRebind();
    }

}
