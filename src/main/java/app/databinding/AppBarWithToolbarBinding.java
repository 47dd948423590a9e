/*
 * Abstract binding that exposes an app bar and the binding of the toolbar layout nested in it;
 * subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarWithToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ToolbarOnBoardingBinding toolbarBinding;

    public AppBarWithToolbarBinding(Object _bindingComponent, View _root, AppBarLayout appBar, ToolbarOnBoardingBinding toolbarBinding) {
        // The count 1 reserves one local observable field slot in the data binding base class.
        super(_bindingComponent, _root, 1);
        this.appBar = appBar;
        this.toolbarBinding = toolbarBinding;
    }
}
