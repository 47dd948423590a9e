/*
 * Keeps the step indicator's views that the subclass hands in: the layout, a next button, four
 * step icons, four bars and five labels. Each parameter is stored in the field of the same name,
 * so the parameter order is the contract with the subclass. Nothing is bound or observed, and the
 * parent gets a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import lorvabex.utils.customView.CustomTextViewBold;

/**
 * Base of StepIndicatorBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class StepIndicatorBindingBase extends PlainBinding {
    /**
     * These fields are final and set only in the constructor. A null passed by the subclass stays
     * null for the life of the binding.
     */
    public final ConstraintLayout stepsLayout;
    public final FloatingActionButton nextButton;
    public final FloatingActionButton stepIcon1;
    public final FloatingActionButton stepIcon2;
    public final FloatingActionButton stepIcon3;
    public final FloatingActionButton stepIcon4;
    public final TextView stepBar1;
    public final TextView stepBar2;
    public final TextView stepBar3;
    public final TextView stepBar4;
    public final CustomTextViewBold stepLabel1;
    public final CustomTextViewBold stepLabel2;
    public final CustomTextViewBold stepLabel3;
    public final CustomTextViewBold stepLabel4;
    public final CustomTextViewBold stepLabel5;

    /**
     * Parameters of one type sit next to each other, such as stepIcon1 to stepIcon4 or stepLabel1
     * to stepLabel5. A subclass that passes two of them in swapped order still compiles and
     * silently swaps the fields, so checking the order against the layout is the caller's job.
     */
    protected StepIndicatorBindingBase(Object bindingComponent,
            View root,
            ConstraintLayout stepsLayout,
            FloatingActionButton nextButton,
            FloatingActionButton stepIcon1,
            FloatingActionButton stepIcon2,
            FloatingActionButton stepIcon3,
            FloatingActionButton stepIcon4,
            TextView stepBar1,
            TextView stepBar2,
            TextView stepBar3,
            TextView stepBar4,
            CustomTextViewBold stepLabel1,
            CustomTextViewBold stepLabel2,
            CustomTextViewBold stepLabel3,
            CustomTextViewBold stepLabel4,
            CustomTextViewBold stepLabel5) {
        super(bindingComponent, root, 0);
        this.stepsLayout = stepsLayout;
        this.nextButton = nextButton;
        this.stepIcon1 = stepIcon1;
        this.stepIcon2 = stepIcon2;
        this.stepIcon3 = stepIcon3;
        this.stepIcon4 = stepIcon4;
        this.stepBar1 = stepBar1;
        this.stepBar2 = stepBar2;
        this.stepBar3 = stepBar3;
        this.stepBar4 = stepBar4;
        this.stepLabel1 = stepLabel1;
        this.stepLabel2 = stepLabel2;
        this.stepLabel3 = stepLabel3;
        this.stepLabel4 = stepLabel4;
        this.stepLabel5 = stepLabel5;
    }
}
