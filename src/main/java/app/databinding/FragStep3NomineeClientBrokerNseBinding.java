package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.utils.customView.CustomButton;

/**
 * Base of NomineeBinding. Takes the views in the order that it passes them, and keeps those that it
 * or a screen reads. No variables, no observed fields.
 */
public abstract class FragStep3NomineeClientBrokerNseBinding extends PlainBinding {
    public final CustomButton btnNext;
    public final CustomButton btnBack;
    public final LinearLayout llNominee;
    public final RadioGroup rgNominee;
    public final RecyclerView rvNominees;
    public final SwitchCompat cbNominee;

    protected FragStep3NomineeClientBrokerNseBinding(Object bindingComponent,
            View root,
            CustomButton btnNext,
            CustomButton btnBack,
            LinearLayout llNominee,
            RadioGroup rgNominee,
            RecyclerView rvNominees,
            SwitchCompat cbNominee) {
        super(bindingComponent, root, 0);
        this.btnNext = btnNext;
        this.btnBack = btnBack;
        this.llNominee = llNominee;
        this.rgNominee = rgNominee;
        this.rvNominees = rvNominees;
        this.cbNominee = cbNominee;
    }
}
