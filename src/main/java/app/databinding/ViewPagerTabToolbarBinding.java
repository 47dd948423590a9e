package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of an included layout in ViewPagerTabBinding. The code names neither the layout nor any of
 * its views, so it has no concrete class.
 */
public abstract class ViewPagerTabToolbarBinding extends ViewDataBinding {

    protected ViewPagerTabToolbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
