/*
 * Keeps references to a refreshable list screen's views: the recycler list, loading and content
 * containers, shimmer layout, error layout, swipe-refresh layout and status text, each assigned
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {
  /**
   * Set in the static block, so it is not a compile-time constant and other classes read it at run
   * time.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters are positional and differ from the field order: contentContainer comes third here
   * though declared fifth. Since loadingContainer and contentContainer are both LinearLayout,
   * swapping them compiles but binds each field to the other view.
   */
  public ShimmerListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerList, LinearLayout loadingContainer, LinearLayout contentContainer,
      ShimmerFrameLayout shimmerLayout, RelativeLayout errorLayout,
      SwipeRefreshLayout refreshLayout, TextView statusText) {
    super(_bindingComponent, _root, 0);
    this.recyclerList = recyclerList;
    this.loadingContainer = loadingContainer;
    this.contentContainer = contentContainer;
    this.shimmerLayout = shimmerLayout;
    this.errorLayout = errorLayout;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
  }
}
