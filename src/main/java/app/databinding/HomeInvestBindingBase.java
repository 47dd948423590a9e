package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import lorvabex.utils.customView.CustomButton;

/**
 * Base of HomeInvestBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class HomeInvestBindingBase extends PlainBinding {
    public final CustomButton btnContinueInvest;
    public final LinearLayout llProfileNotComplete;

    protected HomeInvestBindingBase(Object bindingComponent,
            View root,
            CustomButton btnContinueInvest,
            LinearLayout llProfileNotComplete) {
        super(bindingComponent, root, 0);
        this.btnContinueInvest = btnContinueInvest;
        this.llProfileNotComplete = llProfileNotComplete;
    }
}
