/*
 * Holds final references to a recycler view and a shimmer frame layout from one layout, both set
 * once through a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class RecyclerShimmerBinding extends ViewDataBinding {

    public RecyclerShimmerBinding(Object _bindingComponent, View _root
    , RecyclerView recyclerView
    , ShimmerFrameLayout shimmerLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

}
