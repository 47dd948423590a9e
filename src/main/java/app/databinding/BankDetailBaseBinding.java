/*
 * Abstract base of the bank-detail binding. It keeps only the available-goal layout and the
 * included bank-detail content binding as fields, and passes the root and a local field count of 1
 * to PlainBinding. The buttons, inputs, spinner, progress bar, bank list and error texts are
 * accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomEditText;
import lorvabex.utils.customView.CustomTextViewRegular;

/**
 * Base of BankDetailBinding. Takes the views in the order that it passes them, and keeps those that
 * it or a screen reads. No variables, no observed fields.
 */
public abstract class BankDetailBaseBinding extends PlainBinding {
    public final ConstraintLayout clAvailableGoal;
    public final RegularTextViewsBinding contentBankDetail;

    protected BankDetailBaseBinding(Object bindingComponent,
            View root,
            TextView btnAdd,
            CustomButton btnNextBank,
            CustomButton btnPrevBank,
            ConstraintLayout clAvailableGoal,
            RegularTextViewsBinding contentBankDetail,
            CustomEditText etAccountNumber,
            CustomEditText etBankBse,
            CustomEditText etIfsCode,
            Spinner etSpinner,
            ProgressBar ifscpProgressBar,
            RecyclerView rvBankList,
            CustomTextViewRegular tvErrAccNo,
            CustomTextViewRegular tvErrIfs) {
        // 1 equals the single included binding, contentBankDetail, the same count
        // AbstractProfileBinding passes for its one include.
        super(bindingComponent, root, 1);
        this.clAvailableGoal = clAvailableGoal;
        this.contentBankDetail = contentBankDetail;
    }
}
