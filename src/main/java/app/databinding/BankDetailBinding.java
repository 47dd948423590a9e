/*
 * Binds the bank-detail screen's inflated views to the fields of its base class, and keeps one
 * included layout's binding in step with its own refresh cycle. The public constructor has the
 * library's mapBindings walk the view tree into a 21-slot array. sIncludes and sViewsWithIds
 * decide which slot each view or included binding lands in. The private constructor then casts
 * slots into the base fields, clears the lookup tags and registers itself on the root. The dirty
 * flags are guarded by synchronized(this), and invalidateAll, hasPendingBindings and
 * executeBindings each also act on the included contentBankDetail binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomEditText;
import lorvabex.utils.customView.CustomTextViewRegular;

public final class BankDetailBinding extends BankDetailBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 21 slots passed to mapBindings. setIncludes(1, ...) says the include sits
        // inside the view in slot 1, the ConstraintLayout. The included layout's binding is stored
        // in slot 2, which the constructor casts to RegularTextViewsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        String[] layouts = new String[]{"content_bank_detail"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.content_bank_detail};
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        // Maps view ids to slots 3 to 20. Slots 0 and 1 have no entry here, so mapBindings finds
        // the root LinearLayout and the ConstraintLayout by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvBankList, 3);
        sViewsWithIds.put(R.id.tv_label_ifs_code, 4);
        sViewsWithIds.put(R.id.et_ifs_code, 5);
        sViewsWithIds.put(R.id.ifscpProgressBar, 6);
        sViewsWithIds.put(R.id.tv_err_ifs, 7);
        sViewsWithIds.put(R.id.tv_label_acc_no, 8);
        sViewsWithIds.put(R.id.et_account_number, 9);
        sViewsWithIds.put(R.id.tv_err_acc_no, 10);
        sViewsWithIds.put(R.id.tv_label_state, 11);
        sViewsWithIds.put(R.id.et_spinner, 12);
        sViewsWithIds.put(R.id.v_acc_type, 13);
        sViewsWithIds.put(R.id.tv_label_bank_bse, 14);
        sViewsWithIds.put(R.id.et_bank_bse, 15);
        sViewsWithIds.put(R.id.tv_err_bank_bse, 16);
        sViewsWithIds.put(R.id.rlAddBank, 17);
        sViewsWithIds.put(R.id.btn_add, 18);
        sViewsWithIds.put(R.id.btn_prev_bank, 19);
        sViewsWithIds.put(R.id.btn_next_bank, 20);
    }

    // variables
    public long mDirtyFlags = -1;


    /**
     * Entry point for an already inflated root. The mapped array must exist before super() runs,
     * which is why the work is handed to the private constructor.
     */
    public BankDetailBinding(View root, DataBindingComponent bindingComponent){
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private BankDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings){

        // Slot indexes come from the static tables. Slot 18 (btn_add) goes in as a TextView, slots
        // 20 and 19 as the next and previous bank buttons, and slot 2 as the included binding. A
        // slot holding a view of another type throws ClassCastException here.
        super(bindingComponent, root, (TextView) bindings[18], (CustomButton) bindings[20],
                (CustomButton) bindings[19], (ConstraintLayout) bindings[1],
                (RegularTextViewsBinding) bindings[2], (CustomEditText) bindings[9],
                (CustomEditText) bindings[15], (CustomEditText) bindings[5], (Spinner) bindings[12],
                (ProgressBar) bindings[6], (RecyclerView) bindings[3], (CustomTextViewRegular) bindings[10],
                (CustomTextViewRegular) bindings[7]);

        // type-checks the mapped views that are not kept in fields
        final RelativeLayout rlAddBank = (RelativeLayout) bindings[17];
        final CustomTextViewRegular tvErrBankBse = (CustomTextViewRegular) bindings[16];
        final CustomTextViewRegular tvLabelAccNo = (CustomTextViewRegular) bindings[8];
        final CustomTextViewRegular tvLabelBankBse = (CustomTextViewRegular) bindings[14];
        final CustomTextViewRegular tvLabelIfsCode = (CustomTextViewRegular) bindings[4];
        final CustomTextViewRegular tvLabelState = (CustomTextViewRegular) bindings[11];
        final View vAccType = (View) bindings[13];
        // Clears the marker tag that mapBindings used to find the slot 1 view, so the view no
        // longer carries the layout's marker string; slot 0 is cleared the same way below.
        this.clAvailableGoal.setTag(null);
        // marks the included layout's binding as contained in this one
        ViewDataBinding binding = this.contentBankDetail;
        if (binding != null) {
            // Marks the included binding as contained, so a rebind it requests is forwarded to
            // this binding rather than scheduled on its own.
            setContainedBinding(binding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();



    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending in hasPendingBindings. The lock keeps this write
            // from racing the clear in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both refresh on the next pass.
        contentBankDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When the own flags are clean, work is pending only if the included binding still has
        // some.
        return contentBankDetail.hasPendingBindings();
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            // Cleared before the child runs, so an invalidateAll that arrives during this pass
            // sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        // Apart from clearing its flags, this method's only work is to run the included binding's
        // pending bindings.
        executeBindingsOn(contentBankDetail);
    }
}
