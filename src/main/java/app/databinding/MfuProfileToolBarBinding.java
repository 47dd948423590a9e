package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Type of the included content_mfu_profile_tool_bar in MfuProfileBinding. No screen inflates that
 * layout, so it has no concrete class, and nothing reads its views.
 */
public abstract class MfuProfileToolBarBinding extends ViewDataBinding {

    protected MfuProfileToolBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
