package app.databinding;

import android.util.SparseIntArray;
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import lorvabex.utils.edittext.MaskedEditText;

/**
 * Binds this form layout by finding its views once by id and passing them to the base class. It
 * binds no variables, so executeBindings only clears the dirty state.
 */
public final class SystematicPlanFormBinding extends SystematicPlanFormBindingBase {

    // View id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex;

    /**
     * Starts at -1L, with all 64 bits set, so hasPendingBindings reports true from construction
     * until the first executeBindings. Only zero versus non-zero is ever tested, and it is read
     * and written only under this object's monitor.
     */
    public long dirtyFlags = -1L;

    static {
        // Indexes run from 1 to 82 with no gaps or repeats. Index 0 is left out because slot 0
        // holds the root RelativeLayout, which the constructor reads directly. A new view takes
        // the next free index, and the array size passed in the constructor must grow with it.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvScheme, 1);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.cardview_top_name_color, 2);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.ivEdit, 3);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvFolio, 4);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvINN, 5);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.user_name, 6);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvLavelSchemeType, 7);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvErrorMessage, 8);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.radioGroup2, 9);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.radioSchemeType1, 10);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.radioSchemeType2, 11);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.radioSchemeType3, 12);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llArn, 13);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.spArn, 14);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.spFrequency, 15);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rlSpecificDate, 16);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvSpecificLevel, 17);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rlSpecificDateAutoComplete, 18);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvSpecificDatesSelected, 19);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.acSpecificDate, 20);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.amount, 21);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvWordAmount, 22);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llDatePicker, 23);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvLavelSelectionDate, 24);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvSetDate, 25);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llStartDate, 26);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvStartDate, 27);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llEndDateOptions, 28);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rgDurationOptions, 29);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rbMaxDate, 30);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rbEndDate, 31);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llInstalmentBox, 32);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.etInstalments, 33);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llEndDateMain, 34);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llEndDate, 35);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvEndDate, 36);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llStepUp, 37);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.cbAddStepup, 38);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llAddStepUp, 39);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rgStepUp, 40);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rbHalfYearly, 41);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rbYearly, 42);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tilStepupAmount, 43);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.etStepUpAmount, 44);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvWordStepUpAmount, 45);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rvMandateList, 46);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.checkPayNow, 47);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvPaymentMode, 48);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rl_filters, 49);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rl_filter, 50);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tolbar_layout, 51);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.ivClose, 52);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerCheck5, 53);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.checkbox5, 54);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerCheck1, 55);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.checkbox1, 56);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerCheck2, 57);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.checkbox2, 58);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerCheck3, 59);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.checkbox3, 60);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerCheck4, 61);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.checkbox4, 62);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerCheck6, 63);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerPaymentOption, 64);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.radioGroup1, 65);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.radio1, 66);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.radio2, 67);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerDate, 68);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.etTransferNo, 69);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.dateofBirth, 70);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerBankList, 71);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvListLavel, 72);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.recycleView, 73);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerCheque, 74);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvChequeLavel, 75);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.linerChequeDate, 76);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.etChequeNumber, 77);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.etChequeDate, 78);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llChequeDepositMode, 79);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.spChequeDepositMode, 80);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.etChequeMICRr, 81);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvBuy, 82);
    }

    public SystematicPlanFormBinding(View root, DataBindingComponent bindingComponent) {
        // The count 83 covers indexes 0 to 82, one more than the largest entry in viewIdToIndex.
        // Adding index 83 means passing 84. Any slot that mapBindings does not fill stays null,
        // the Java default for an array element.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 83, null, viewIdToIndex);
        // Each cast must name the class the layout actually uses for that id, or the constructor
        // throws ClassCastException here. A null slot casts without error and only fails later,
        // when the field is used.
        AutoCompleteTextView acSpecificDate = (AutoCompleteTextView) bindings[20];
        EditText amount = (EditText) bindings[21];
        TextView cardviewTopNameColor = (TextView) bindings[2];
        CheckBox cbAddStepup = (CheckBox) bindings[38];
        CheckBox checkPayNow = (CheckBox) bindings[47];
        CheckBox checkbox1 = (CheckBox) bindings[56];
        CheckBox checkbox2 = (CheckBox) bindings[58];
        CheckBox checkbox3 = (CheckBox) bindings[60];
        CheckBox checkbox4 = (CheckBox) bindings[62];
        CheckBox checkbox5 = (CheckBox) bindings[54];
        MaskedEditText dateofBirth = (MaskedEditText) bindings[70];
        MaskedEditText etChequeDate = (MaskedEditText) bindings[78];
        EditText etChequeMICRr = (EditText) bindings[81];
        EditText etChequeNumber = (EditText) bindings[77];
        MaterialAutoCompleteTextView etInstalments = (MaterialAutoCompleteTextView) bindings[33];
        TextInputEditText etStepUpAmount = (TextInputEditText) bindings[44];
        EditText etTransferNo = (EditText) bindings[69];
        ImageView ivClose = (ImageView) bindings[52];
        ImageView ivEdit = (ImageView) bindings[3];
        LinearLayout linerBankList = (LinearLayout) bindings[71];
        LinearLayout linerCheck1 = (LinearLayout) bindings[55];
        LinearLayout linerCheck2 = (LinearLayout) bindings[57];
        LinearLayout linerCheck3 = (LinearLayout) bindings[59];
        LinearLayout linerCheck4 = (LinearLayout) bindings[61];
        LinearLayout linerCheck5 = (LinearLayout) bindings[53];
        LinearLayout linerCheck6 = (LinearLayout) bindings[63];
        LinearLayout linerCheque = (LinearLayout) bindings[74];
        LinearLayout linerChequeDate = (LinearLayout) bindings[76];
        LinearLayout linerDate = (LinearLayout) bindings[68];
        LinearLayout linerPaymentOption = (LinearLayout) bindings[64];
        LinearLayout llAddStepUp = (LinearLayout) bindings[39];
        LinearLayout llArn = (LinearLayout) bindings[13];
        LinearLayout llChequeDepositMode = (LinearLayout) bindings[79];
        LinearLayout llDatePicker = (LinearLayout) bindings[23];
        LinearLayout llEndDate = (LinearLayout) bindings[35];
        LinearLayout llEndDateMain = (LinearLayout) bindings[34];
        LinearLayout llEndDateOptions = (LinearLayout) bindings[28];
        LinearLayout llInstalmentBox = (LinearLayout) bindings[32];
        LinearLayout llStartDate = (LinearLayout) bindings[26];
        LinearLayout llStepUp = (LinearLayout) bindings[37];
        RadioButton radio1 = (RadioButton) bindings[66];
        RadioButton radio2 = (RadioButton) bindings[67];
        RadioGroup radioGroup1 = (RadioGroup) bindings[65];
        RadioGroup radioGroup2 = (RadioGroup) bindings[9];
        RadioButton radioSchemeType1 = (RadioButton) bindings[10];
        RadioButton radioSchemeType2 = (RadioButton) bindings[11];
        RadioButton radioSchemeType3 = (RadioButton) bindings[12];
        RadioButton rbEndDate = (RadioButton) bindings[31];
        RadioButton rbHalfYearly = (RadioButton) bindings[41];
        RadioButton rbMaxDate = (RadioButton) bindings[30];
        RadioButton rbYearly = (RadioButton) bindings[42];
        RecyclerView recycleView = (RecyclerView) bindings[73];
        RadioGroup rgDurationOptions = (RadioGroup) bindings[29];
        RadioGroup rgStepUp = (RadioGroup) bindings[40];
        ScrollView rlFilter = (ScrollView) bindings[50];
        RelativeLayout rlFilters = (RelativeLayout) bindings[49];
        RelativeLayout rlSpecificDate = (RelativeLayout) bindings[16];
        RelativeLayout rlSpecificDateAutoComplete = (RelativeLayout) bindings[18];
        RecyclerView rvMandateList = (RecyclerView) bindings[46];
        Spinner spArn = (Spinner) bindings[14];
        Spinner spChequeDepositMode = (Spinner) bindings[80];
        Spinner spFrequency = (Spinner) bindings[15];
        TextInputLayout tilStepupAmount = (TextInputLayout) bindings[43];
        RelativeLayout tolbarLayout = (RelativeLayout) bindings[51];
        TextView tvBuy = (TextView) bindings[82];
        TextView tvChequeLavel = (TextView) bindings[75];
        TextView tvEndDate = (TextView) bindings[36];
        TextView tvErrorMessage = (TextView) bindings[8];
        TextView tvFolio = (TextView) bindings[4];
        TextView tvINN = (TextView) bindings[5];
        TextView tvLavelSchemeType = (TextView) bindings[7];
        TextView tvLavelSelectionDate = (TextView) bindings[24];
        TextView tvListLavel = (TextView) bindings[72];
        TextView tvPaymentMode = (TextView) bindings[48];
        TextView tvScheme = (TextView) bindings[1];
        TextView tvSetDate = (TextView) bindings[25];
        TextView tvSpecificDatesSelected = (TextView) bindings[19];
        TextView tvSpecificLevel = (TextView) bindings[17];
        // Arguments are positional and must follow the base constructor's parameter order. Many
        // neighbours share a type, so swapping two of them would still compile but wire the wrong
        // view to a field. The last four, slots 27, 22, 45 and 6, are cast inline instead of going
        // through locals.
        super(bindingComponent, root, acSpecificDate, amount, cardviewTopNameColor, cbAddStepup, checkPayNow,
                checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, dateofBirth, etChequeDate, etChequeMICRr,
                etChequeNumber, etStepUpAmount, etTransferNo, ivClose, ivEdit, linerBankList, linerCheck1,
                linerCheck2, linerCheck3, linerCheck4, linerCheck5, linerCheque, linerChequeDate, linerDate,
                linerPaymentOption, llAddStepUp, llArn, llChequeDepositMode, llEndDate, llEndDateMain, llStartDate,
                llStepUp, radio1, radio2, radioGroup1, radioGroup2, recycleView, rgDurationOptions, rgStepUp,
                rlFilter, rlFilters, rlSpecificDate, rvMandateList, spArn, spChequeDepositMode, spFrequency, tvBuy,
                tvEndDate, tvFolio, tvINN, tvLavelSchemeType, tvListLavel, tvPaymentMode, tvSpecificDatesSelected,
                (TextView) bindings[27], (TextView) bindings[22], (TextView) bindings[45], (TextView) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The root's plain tag was cleared just above. The binding is stored under the keyed
        // dataBinding tag instead, so it can be found again from the root view.
        root.setTag(com.wealthappdistributors.wealthapp.R.IdResources.dataBinding, this);
        // Marks everything dirty and schedules the first rebind, so the views get bound without
        // the caller asking.
        invalidateAll();
    }

    /**
     * Only resets the dirty flags, because nothing else is bound. Calling it again has no further
     * effect.
     */
    @Override
    public final void executeBindings() {
        // The long is written under the lock because Java does not guarantee that a write to a
        // non-volatile long is atomic. hasPendingBindings reads it under the same monitor.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True while any dirty bit is set, that is, after construction or invalidateAll and before
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the single flag bit 1L. Any non-zero value counts as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

}
