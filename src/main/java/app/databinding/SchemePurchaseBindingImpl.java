/*
 * Binds one layout of 97 indexed views plus its root. A static table maps each view id to a slot
 * index, and the public constructor has mapBindings fill a 98-slot array from the root using that
 * table. The private constructor casts chosen slots and passes them to FragmentBindingBase in that
 * constructor's parameter order, then tags the root with this binding and calls invalidateAll,
 * which marks it dirty and requests a rebind. executeBindings only clears that mark, so rebinding
 * writes nothing to the views; dirtyFlags is the state the three overridden methods share, each
 * touching it under this object's monitor.
 */
package app.databinding;

import android.view.View;

/**
 * Final, and it keeps no view fields of its own: each view found is only handed on to the
 * FragmentBindingBase constructor.
 */
public final class SchemePurchaseBindingImpl extends FragmentBindingBase {

    // maps view ids to their index in the bindings array
    public static final android.util.SparseIntArray viewIndexMap;
    static {
        // Indices run from 1 to 97 and each id is used once; 0 is kept for the root, which is why
        // mapBindings is told to allocate 98 slots. If an id were put twice, SparseIntArray.put
        // would keep only the later index. Adding a view means a new key with the next index,
        // raising the slot count and adding its cast to the private constructor.
        viewIndexMap = new android.util.SparseIntArray();
        // mapBindings stores the view it finds with this id in bindings[1]; every later put works
        // the same way for its own index.
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.scrollView, 1);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rg_choose_invest_opt, 2);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rb_lumpsum, 3);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rb_sip, 4);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tilFund2, 5);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etFund, 6);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tilScheme2, 7);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etScheme, 8);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.pbLoaderOnFolio, 9);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.til_folio, 10);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.spFolio, 11);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llArn, 12);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.spArn, 13);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llSchemeType, 14);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.textView9, 15);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.radioGroup2, 16);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.radioSchemeType1, 17);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.radioSchemeType2, 18);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.radioSchemeType3, 19);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvErrorMessage, 20);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.pb_avl, 21);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llDividentFreqSip, 22);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.spDivedentFrequencySip, 23);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.relFrequency, 24);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llFreq, 25);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.spFrequency, 26);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llAmount, 27);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.outlinedTextField, 28);
        // Worked example: this id maps to 29, and the first view cast in the private constructor
        // reads bindings[29] as a TextInputEditText, so changing either number alone hands the
        // wrong view, or a ClassCastException, to the superclass.
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.amount, 29);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvWordAmount, 30);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llRedeemBankList, 31);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rvRedeemBankList, 32);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llOtherPart, 33);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rlSpecificDate, 34);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvSpecificLevel, 35);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llAutoComplete, 36);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvSelectedValve, 37);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.spSpecificDate, 38);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llStartDate, 39);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvStartDate, 40);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llEndDateOptions, 41);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rgDurationOptions, 42);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rbMaxDate, 43);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rbEndDate, 44);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llInstalmentBox, 45);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etInstalments, 46);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llEndDateMain, 47);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llEndDate, 48);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvEndDate, 49);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llStepUp, 50);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.cbAddStepup, 51);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llAddStepUp, 52);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rgStepUp, 53);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rbHalfYearly, 54);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rbYearly, 55);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tilStepupAmount, 56);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etStepUpAmount, 57);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvWordStepUpAmount, 58);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvCreateMandate, 59);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rvMandateList, 60);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.checkPayNow, 61);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvPaymentMode, 62);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rl_filters, 63);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.rl_filter, 64);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tolbar_layout, 65);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.ivClose, 66);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerCheck5, 67);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.checkbox5, 68);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerCheck1, 69);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.checkbox1, 70);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerCheck2, 71);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.checkbox2, 72);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerCheck3, 73);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.checkbox3, 74);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerCheck4, 75);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.checkbox4, 76);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerCheck6, 77);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerPaymentOption, 78);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.radioGroup1, 79);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.radio1, 80);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.radio2, 81);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerDate, 82);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etTransferNo, 83);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.dateofBirth, 84);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerBankList, 85);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvListLavel, 86);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.recycleView, 87);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerCheque, 88);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvChequeLavel, 89);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.linerChequeDate, 90);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etChequeNumber, 91);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etChequeDate, 92);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.llChequeDepositMode, 93);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.spChequeDepositMode, 94);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.etChequeMICRr, 95);
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.pb_avl_purchase, 96);
        // 97 is the highest index, one below the array size of 98; an index of 98 or more would
        // not fit in the array mapBindings allocates.
        viewIndexMap.put(com.wealthappdistributors.wealthapp.R.id.tvBuy, 97);
    }

    /**
     * Inflation entry point: mapBindings walks the given root and returns the filled array. The
     * call sits inside this(...) because Java allows no statement before an explicit constructor
     * call, so the array cannot be built in a local variable first.
     */
    public SchemePurchaseBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The 98 is the slot count and the null means no included layouts are described, so only
        // the ids in viewIndexMap, plus the root at index 0, are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, null, viewIndexMap));
    }
    /**
     * Casts selected slots to their declared view types in the order of the superclass
     * constructor's parameters, which is why the indices jump around instead of rising. A slot
     * holding a view of another type throws ClassCastException here, during construction.
     */
    private SchemePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the contract with FragmentBindingBase: swapping two casts of the
        // same type, such as two CheckBox slots, still compiles but binds each field to the other
        // view.
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.CheckBox) bindings[51]
            , (android.widget.CheckBox) bindings[61]
            , (android.widget.CheckBox) bindings[70]
            , (android.widget.CheckBox) bindings[72]
            , (android.widget.CheckBox) bindings[74]
            , (android.widget.CheckBox) bindings[76]
            , (android.widget.CheckBox) bindings[68]
            , (lorvabex.utils.edittext.MaskedEditText) bindings[84]
            , (lorvabex.utils.edittext.MaskedEditText) bindings[92]
            , (android.widget.EditText) bindings[95]
            , (android.widget.EditText) bindings[91]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[57]
            , (android.widget.EditText) bindings[83]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[50]
            , (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[21]
            , (lorvabex.utils.indicator.AVLoadingIndicatorView) bindings[96]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RadioButton) bindings[80]
            , (android.widget.RadioButton) bindings[81]
            , (android.widget.RadioGroup) bindings[79]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[87]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioGroup) bindings[42]
            , (android.widget.RadioGroup) bindings[53]
            , (android.widget.ScrollView) bindings[64]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[23]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[58]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The line before clears the root RelativeLayout's plain tag; storing this binding under
        // the dataBinding id tag is how the data binding library later finds the binding from its
        // root view.
        root.setTag(com.wealthappdistributors.wealthapp.R.id.dataBinding, this);
        // Runs after the field initializer has set dirtyFlags to all ones, since initializers run
        // once super(...) returns; invalidateAll overwrites that with 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Takes this object's monitor, the same lock hasPendingBindings and executeBindings use,
        // and holds it only for the flag write; requestRebind runs after the lock is released.
        synchronized(this) {
                // Assigns rather than ORs, so any other set bits are dropped; 1 is the only
                // nonzero value these methods write.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while dirtyFlags is nonzero: after construction it holds 1, so this
     * returns true until executeBindings has cleared it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the flags read zero; the lock is already released, so an invalidateAll
        // on another thread may set them again before the caller acts on this false.
        return false;
    }

    /**
     * Only ends the pending state: it clears every flag and updates no view, so after an
     * invalidateAll and rebind the views keep whatever values they already had.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing all 64 bits makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
