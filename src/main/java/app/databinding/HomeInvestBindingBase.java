package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomButton;

/**
 * Base of HomeInvestBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class HomeInvestBindingBase extends ViewDataBinding {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
