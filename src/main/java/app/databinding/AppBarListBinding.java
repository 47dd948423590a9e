/*
 * Holds typed references to one screen's app bar, action button, list, empty-state text and the
 * binding of an included header, each stored once by the constructor for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AppBarListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ToolbarOnBoardingBinding headerBinding;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments are matched by position, not by name; the 1 given to the base constructor reserves
   * one local observer slot there.
   */
  public AppBarListBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, MaterialButton actionButton, RecyclerView listView,
      ToolbarOnBoardingBinding headerBinding, TextView emptyText) {
    super(_bindingComponent, _root, 1);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.listView = listView;
    this.headerBinding = headerBinding;
    this.emptyText = emptyText;
  }
}
