/*
 * Declares an abstract data binding base for a purchase form. Its constructor receives the form's
 * views in a fixed positional order and hands only the binding component and root on to
 * PlainBinding. It keeps none of the views as fields, so it carries no state of its own beyond
 * what ViewDataBinding holds. PlainBinding supplies the empty binding behaviour.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import lorvabex.utils.edittext.MaskedEditText;
import lorvabex.utils.indicator.AVLoadingIndicatorView;

/**
 * Base of SchemePurchaseBindingImpl. Takes the views in the order that it passes them, and keeps
 * those that it or a screen reads. No variables, no observed fields.
 */
public abstract class FragmentBindingBase extends PlainBinding {

    /**
     * A subclass must pass the views in exactly this order. Consecutive parameters of the same
     * type, such as the five CheckBox or the many LinearLayout arguments, would accept a swapped
     * view without any compile error. The amount and step-up inputs, cheque fields, date and
     * frequency pickers and list views all arrive here, but only bindingComponent and root go
     * further, so none of them can be read back through this class.
     */
    protected FragmentBindingBase(Object bindingComponent,
            View root,
            TextInputEditText amount,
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
            TextInputEditText etFund,
            TextInputEditText etScheme,
            TextInputEditText etStepUpAmount,
            EditText etTransferNo,
            ImageView ivClose,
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
            LinearLayout llDividentFreqSip,
            LinearLayout llEndDate,
            LinearLayout llEndDateMain,
            LinearLayout llFreq,
            LinearLayout llOtherPart,
            LinearLayout llRedeemBankList,
            LinearLayout llSchemeType,
            LinearLayout llStartDate,
            LinearLayout llStepUp,
            AVLoadingIndicatorView pbAvl,
            AVLoadingIndicatorView pbAvlPurchase,
            ProgressBar pbLoaderOnFolio,
            RadioButton radio1,
            RadioButton radio2,
            RadioGroup radioGroup1,
            RadioGroup radioGroup2,
            RadioButton radioSchemeType1,
            RadioButton radioSchemeType2,
            RadioButton radioSchemeType3,
            RadioButton rbLumpsum,
            RadioButton rbSip,
            RecyclerView recycleView,
            LinearLayout relFrequency,
            RadioGroup rgChooseInvestOpt,
            RadioGroup rgDurationOptions,
            RadioGroup rgStepUp,
            ScrollView rlFilter,
            RelativeLayout rlFilters,
            RelativeLayout rlSpecificDate,
            RecyclerView rvMandateList,
            RecyclerView rvRedeemBankList,
            AutoCompleteTextView spArn,
            AutoCompleteTextView spDivedentFrequencySip,
            AutoCompleteTextView spFolio,
            AutoCompleteTextView spFrequency,
            AutoCompleteTextView spSpecificDate,
            TextInputLayout tilFolio,
            TextInputLayout tilFund2,
            TextInputLayout tilScheme2,
            TextView tvBuy,
            TextView tvCreateMandate,
            TextView tvEndDate,
            TextView tvErrorMessage,
            TextView tvListLavel,
            TextView tvPaymentMode,
            TextView tvSelectedValve,
            TextView tvStartDate,
            TextView tvWordAmount,
            TextView tvWordStepUpAmount) {
        // The 0 tells ViewDataBinding to track no observable local fields. That fits PlainBinding,
        // whose onFieldChange always returns false, so no field observer would ever act on a
        // change.
        super(bindingComponent, root, 0);
    }
}
