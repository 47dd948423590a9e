/*
 * Keeps references to a page's body and footer containers and an optional header view, each
 * assigned once when the binding is constructed.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

public abstract class PageContainerBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.view.ViewGroup bodyContainer;
  @androidx.annotation.NonNull
  public final android.view.ViewGroup footerContainer;
  @androidx.annotation.Nullable
  public final android.view.View headerView;

  /**
   * Only headerView may be null; the 0 passed on reserves no observer slots in the base class.
   */
  public PageContainerBinding(Object _bindingComponent, View _root,
      View headerView, ViewGroup bodyContainer, ViewGroup footerContainer) {
    super(_bindingComponent, _root, 0);
    this.headerView = headerView;
    this.bodyContainer = bodyContainer;
    this.footerContainer = footerContainer;
  }
}
