/*
 * Accepts the systematic-plan form's root and dozens of its views from the subclass, and hands
 * only the binding component and the root on to the parent, with a local field count of 0. None of
 * the views is stored in this class, so it exposes no field for any of them. The long parameter
 * list fixes the order in which the subclass must pass the views.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import lorvabex.utils.edittext.MaskedEditText;

/**
 * Base of SystematicPlanFormBinding. Takes the views in the order that it passes them, and keeps
 * those that it or a screen reads. No variables, no observed fields.
 */
public abstract class SystematicPlanFormBindingBase extends PlainBinding {

    /**
     * Parameters of the same type run in long stretches, such as the LinearLayouts from
     * linerBankList to llStepUp or the TextViews from tvBuy to userName. Passing a pair in swapped
     * order still compiles. Since nothing here stores them, a swap only matters to the subclass,
     * which holds its own references.
     */
    protected SystematicPlanFormBindingBase(Object bindingComponent,
            View root,
            AutoCompleteTextView acSpecificDate,
            EditText amount,
            TextView cardviewTopNameColor,
            CheckBox cbAddStepup,
            CheckBox checkPayNow,
            CheckBox checkbox1,
            CheckBox checkbox2,
            CheckBox checkbox3,
            CheckBox checkbox4,
            CheckBox checkbox5,
            MaskedEditText dateofBirth,
            MaskedEditText etChequeDate,
            EditText etChequeMICRr,
            EditText etChequeNumber,
            TextInputEditText etStepUpAmount,
            EditText etTransferNo,
            ImageView ivClose,
            ImageView ivEdit,
            LinearLayout linerBankList,
            LinearLayout linerCheck1,
            LinearLayout linerCheck2,
            LinearLayout linerCheck3,
            LinearLayout linerCheck4,
            LinearLayout linerCheck5,
            LinearLayout linerCheque,
            LinearLayout linerChequeDate,
            LinearLayout linerDate,
            LinearLayout linerPaymentOption,
            LinearLayout llAddStepUp,
            LinearLayout llArn,
            LinearLayout llChequeDepositMode,
            LinearLayout llEndDate,
            LinearLayout llEndDateMain,
            LinearLayout llStartDate,
            LinearLayout llStepUp,
            RadioButton radio1,
            RadioButton radio2,
            RadioGroup radioGroup1,
            RadioGroup radioGroup2,
            RecyclerView recycleView,
            RadioGroup rgDurationOptions,
            RadioGroup rgStepUp,
            ScrollView rlFilter,
            RelativeLayout rlFilters,
            RelativeLayout rlSpecificDate,
            RecyclerView rvMandateList,
            Spinner spArn,
            Spinner spChequeDepositMode,
            Spinner spFrequency,
            TextView tvBuy,
            TextView tvEndDate,
            TextView tvFolio,
            TextView tvINN,
            TextView tvLavelSchemeType,
            TextView tvListLavel,
            TextView tvPaymentMode,
            TextView tvSpecificDatesSelected,
            TextView tvStartDate,
            TextView tvWordAmount,
            TextView tvWordStepUpAmount,
            TextView userName) {
        // Only the binding component, the root and the count 0 reach the parent. The 0 reserves no
        // observable slots, so no observable field can be registered through this base as it
        // stands.
        super(bindingComponent, root, 0);
    }
}
