/*
 * Binds a large systematic-plan form layout that has no data expressions. The constructor maps
 * every view of the inflated tree into 83 slots, casts each one to its expected widget type, and
 * passes most of them to the base class as fields while casting the rest only as locals. A single
 * dirty flag, read and written under this object's lock, records whether a pass is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it and hasPendingBindings
 * reads it. mapBindings must run before any cast, and invalidateAll comes last so the first pass
 * is scheduled only after the fields exist.
 */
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

public final class SystematicPlanFormBinding extends SystematicPlanFormBindingBase {

    // View id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex;

    /**
     * All bits are set at creation, so the binding reads as pending until the constructor's
     * invalidateAll narrows the flag to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Each view with an id gets its own slot from 1 to 82; slot 0 is the root, found by its
        // tag, so mapBindings must be given 83 slots. A new view needs a new put, a larger count
        // and, if it becomes a field, a new base argument in the right position.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvScheme, 1);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.cardview_top_name_color, 2);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.ivEdit, 3);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvFolio, 4);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvINN, 5);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.user_name, 6);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvLavelSchemeType, 7);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvErrorMessage, 8);
        // Slot 9 is cast to RadioGroup and passed to the base, while its three buttons in slots 10
        // to 12 are cast only as locals.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.radioGroup2, 9);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.radioSchemeType1, 10);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.radioSchemeType2, 11);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.radioSchemeType3, 12);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llArn, 13);
        // Slots 14, 15 and 80 are the three Spinners handed to the base; reordering them in the
        // super call would swap which spinner each field names.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.spArn, 14);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.spFrequency, 15);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rlSpecificDate, 16);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvSpecificLevel, 17);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rlSpecificDateAutoComplete, 18);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvSpecificDatesSelected, 19);
        // Slot 20 must be an AutoCompleteTextView and slot 21 an EditText; these are the first two
        // view arguments of the base constructor.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.acSpecificDate, 20);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.amount, 21);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvWordAmount, 22);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llDatePicker, 23);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvLavelSelectionDate, 24);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvSetDate, 25);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llStartDate, 26);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvStartDate, 27);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llEndDateOptions, 28);
        // The RadioGroup in slot 29 goes to the base; its buttons in slots 30 and 31 stay local.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rgDurationOptions, 29);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rbMaxDate, 30);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rbEndDate, 31);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llInstalmentBox, 32);
        // Slot 33 must be a MaterialAutoCompleteTextView, a narrower type than the plain
        // AutoCompleteTextView expected in slot 20.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.etInstalments, 33);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llEndDateMain, 34);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llEndDate, 35);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvEndDate, 36);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llStepUp, 37);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.cbAddStepup, 38);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llAddStepUp, 39);
        // Step-up views: LinearLayouts 37 and 39, CheckBox 38 and RadioGroup 40 go to the base;
        // buttons 41 and 42 and the TextInputLayout at 43 stay local; 44 is a TextInputEditText
        // and 45 a TextView.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rgStepUp, 40);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rbHalfYearly, 41);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rbYearly, 42);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tilStepupAmount, 43);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.etStepUpAmount, 44);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvWordStepUpAmount, 45);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rvMandateList, 46);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.checkPayNow, 47);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvPaymentMode, 48);
        // Slot 49 is a RelativeLayout and 50 a ScrollView, both passed to the base; the
        // RelativeLayout at 51 stays local, and the ImageView at 52 is a field.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rl_filters, 49);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rl_filter, 50);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tolbar_layout, 51);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.ivClose, 52);
        // Slots 53 to 62 alternate LinearLayout and CheckBox for five rows, and each row and its
        // box go to the base; slot 63 is a LinearLayout with no paired CheckBox and is only cast
        // locally.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerCheck5, 53);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.checkbox5, 54);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerCheck1, 55);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.checkbox1, 56);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerCheck2, 57);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.checkbox2, 58);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerCheck3, 59);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.checkbox3, 60);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerCheck4, 61);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.checkbox4, 62);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerCheck6, 63);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerPaymentOption, 64);
        // RadioGroup 65 and RadioButtons 66 and 67 are all base arguments.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.radioGroup1, 65);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.radio1, 66);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.radio2, 67);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerDate, 68);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.etTransferNo, 69);
        // Slots 70 and 78 are the two MaskedEditText fields, so the layout must use that class at
        // both ids or the casts throw.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.dateofBirth, 70);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerBankList, 71);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvListLavel, 72);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.recycleView, 73);
        // Cheque views: LinearLayouts 74, 76 and 79, EditTexts 77 and 81, MaskedEditText 78 and
        // Spinner 80 go to the base; only the TextView at 75 is a local.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerCheque, 74);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvChequeLavel, 75);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.linerChequeDate, 76);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.etChequeNumber, 77);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.etChequeDate, 78);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llChequeDepositMode, 79);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.spChequeDepositMode, 80);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.etChequeMICRr, 81);
        // This is the highest slot, so the count given to mapBindings must stay one above it.
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvBuy, 82);
    }

    public SystematicPlanFormBinding(View root, DataBindingComponent bindingComponent) {
        // The include table is null because this layout includes no other layouts; 83 is the slot
        // count.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 83, null, viewIdToIndex));
    }

    /**
     * Receives the slot array from mapBindings, where a slot is null if no view in the tree
     * carried that id or tag.
     */
    private SystematicPlanFormBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must name the class the layout actually uses for that id, or the constructor
        // throws ClassCastException here. A null slot casts without error and only fails later,
        // when the field is used.
        // Arguments are positional and must follow the base constructor's parameter order. Many
        // neighbours share a type, so swapping two of them would still compile but wire the wrong
        // view to a field.
        super(bindingComponent, root, (AutoCompleteTextView) bindings[20], (EditText) bindings[21],
                (TextView) bindings[2], (CheckBox) bindings[38], (CheckBox) bindings[47],
                (CheckBox) bindings[56], (CheckBox) bindings[58], (CheckBox) bindings[60],
                (CheckBox) bindings[62], (CheckBox) bindings[54], (MaskedEditText) bindings[70],
                (MaskedEditText) bindings[78], (EditText) bindings[81], (EditText) bindings[77],
                (TextInputEditText) bindings[44], (EditText) bindings[69], (ImageView) bindings[52],
                (ImageView) bindings[3], (LinearLayout) bindings[71], (LinearLayout) bindings[55],
                (LinearLayout) bindings[57], (LinearLayout) bindings[59], (LinearLayout) bindings[61],
                (LinearLayout) bindings[53], (LinearLayout) bindings[74], (LinearLayout) bindings[76],
                (LinearLayout) bindings[68], (LinearLayout) bindings[64], (LinearLayout) bindings[39],
                (LinearLayout) bindings[13], (LinearLayout) bindings[79], (LinearLayout) bindings[35],
                (LinearLayout) bindings[34], (LinearLayout) bindings[26], (LinearLayout) bindings[37],
                (RadioButton) bindings[66], (RadioButton) bindings[67], (RadioGroup) bindings[65],
                (RadioGroup) bindings[9], (RecyclerView) bindings[73], (RadioGroup) bindings[29],
                (RadioGroup) bindings[40], (ScrollView) bindings[50], (RelativeLayout) bindings[49],
                (RelativeLayout) bindings[16], (RecyclerView) bindings[46], (Spinner) bindings[14],
                (Spinner) bindings[80], (Spinner) bindings[15], (TextView) bindings[82],
                (TextView) bindings[36], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[72], (TextView) bindings[48],
                (TextView) bindings[19], (TextView) bindings[27], (TextView) bindings[22],
                (TextView) bindings[45], (TextView) bindings[6]);
        // The views not kept in fields are cast too, which checks the layout.
        MaterialAutoCompleteTextView etInstalments = (MaterialAutoCompleteTextView) bindings[33];
        LinearLayout linerCheck6 = (LinearLayout) bindings[63];
        LinearLayout llDatePicker = (LinearLayout) bindings[23];
        LinearLayout llEndDateOptions = (LinearLayout) bindings[28];
        LinearLayout llInstalmentBox = (LinearLayout) bindings[32];
        RadioButton radioSchemeType1 = (RadioButton) bindings[10];
        RadioButton radioSchemeType2 = (RadioButton) bindings[11];
        RadioButton radioSchemeType3 = (RadioButton) bindings[12];
        RadioButton rbEndDate = (RadioButton) bindings[31];
        RadioButton rbHalfYearly = (RadioButton) bindings[41];
        RadioButton rbMaxDate = (RadioButton) bindings[30];
        RadioButton rbYearly = (RadioButton) bindings[42];
        RelativeLayout rlSpecificDateAutoComplete = (RelativeLayout) bindings[18];
        TextInputLayout tilStepupAmount = (TextInputLayout) bindings[43];
        RelativeLayout tolbarLayout = (RelativeLayout) bindings[51];
        TextView tvChequeLavel = (TextView) bindings[75];
        TextView tvErrorMessage = (TextView) bindings[8];
        TextView tvLavelSelectionDate = (TextView) bindings[24];
        TextView tvScheme = (TextView) bindings[1];
        TextView tvSetDate = (TextView) bindings[25];
        TextView tvSpecificLevel = (TextView) bindings[17];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this instance on the root so DataBindingUtil.getBinding(root) can find it.
        root.setTag(com.wealthappdistributors.wealthapp.R.id.dataBinding, this);
        // Marks the binding pending and schedules the first pass now that every field is assigned.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only clears the flag and changes nothing on
            // screen.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the lowest bit is used; any nonzero value keeps hasPendingBindings true until
            // the next pass.
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

}
