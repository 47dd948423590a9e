package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included layout_factsheet_riskometer in FragmentFactsheetBinding. No screen inflates
 * that layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class LayoutFactsheetRiskometerBinding extends ViewDataBinding {

    protected LayoutFactsheetRiskometerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
