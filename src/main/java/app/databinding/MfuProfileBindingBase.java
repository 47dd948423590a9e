package app.databinding;

import android.view.View;

/**
 * Base of MfuProfileBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class MfuProfileBindingBase extends PlainBinding {
    public final ContentLoadingPaginationBinding contentLoading;
    public final MfuProfileToolBarBinding toolBar;
    public final ContentNoInvProfileBinding noInvProfile;

    protected MfuProfileBindingBase(Object bindingComponent,
            View root,
            ContentLoadingPaginationBinding contentLoading,
            MfuProfileToolBarBinding toolBar,
            ContentNoInvProfileBinding noInvProfile) {
        super(bindingComponent, root, 3);
        this.contentLoading = contentLoading;
        this.toolBar = toolBar;
        this.noInvProfile = noInvProfile;
    }
}
