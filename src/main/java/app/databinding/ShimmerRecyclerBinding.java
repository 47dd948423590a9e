/*
 * Holds two included child bindings alongside a recycler view and a shimmer layout, all fixed at
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {

    public ShimmerRecyclerBinding(Object _bindingComponent, View _root
    , ContentLoadingPaginationBinding headerLayout
    , ContentNoInvProfileBinding footerLayout
    , RecyclerView recyclerView
    , ShimmerFrameLayout shimmerLayout
    ) {
        // Unlike the other abstract bindings here, which pass 0, this reserves two local field
        // slots in ViewDataBinding.
        super(_bindingComponent, _root, 2);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
    public final ContentLoadingPaginationBinding headerLayout;
    public final ContentNoInvProfileBinding footerLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

}
