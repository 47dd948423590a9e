/*
 * Keeps references to a header container, an item list, a shimmer placeholder and an empty-state
 * layout with its image, each set once by the constructor; DEFAULT_VALUE is a shared constant of
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerEmptyBinding extends ViewDataBinding {
  /**
   * A blank final assigned in the static block, so it is not a compile-time constant and other
   * classes read it at run time rather than inlining 0.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final ImageView placeholderImage;

  static {
    DEFAULT_VALUE = 0;
  }

  public ShimmerEmptyBinding(Object _bindingComponent, View _root,
      LinearLayout headerContainer, RecyclerView itemList, ShimmerFrameLayout shimmerView,
      RelativeLayout emptyState, ImageView placeholderImage) {
    // Passing 0 reserves no observer slots; each view argument is stored as given.
    super(_bindingComponent, _root, 0);
    this.headerContainer = headerContainer;
    this.itemList = itemList;
    this.shimmerView = shimmerView;
    this.emptyState = emptyState;
    this.placeholderImage = placeholderImage;
  }
}
