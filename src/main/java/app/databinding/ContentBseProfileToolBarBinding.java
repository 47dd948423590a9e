package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_bse_profile_tool_bar in SchemeTransactionBinding. No screen inflates
 * that layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class ContentBseProfileToolBarBinding extends ViewDataBinding {

    protected ContentBseProfileToolBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
