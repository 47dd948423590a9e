/*
 * Holds references to a tabbed pager screen's included toolbar binding, tab layout, text input and
 * pager view, each assigned once by the constructor; DEFAULT_VALUE is a shared 0 set in the static
 * block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import lorvabex.client.fragments.amcscheme.EnhancedWrapContentViewPager;

public abstract class ViewPagerTabBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ViewPagerTabToolbarBinding toolbarBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final EnhancedWrapContentViewPager viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Takes textInput first although it is declared third, and arguments are matched by position;
   * the 1 given to the base class reserves one observer slot.
   */
  public ViewPagerTabBinding(Object _bindingComponent, View _root,
      TextInputEditText textInput, ViewPagerTabToolbarBinding toolbarBinding,
      EnhancedWrapContentViewPager viewPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, 1);
    this.textInput = textInput;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }
}
