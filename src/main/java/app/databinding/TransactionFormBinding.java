package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

public final class TransactionFormBinding extends TransactionFormBindingBase {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public TransactionFormBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root and slots 1 to 42 come from viewIds, so 43 is one more than the
        // highest slot, transact_btn at 42. Slots 13, 16, 17, 24 to 26, 32 and 33 are mapped but
        // not passed to the base.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 43, null, viewIds));
    }

    // Hands the mapped views to the base binding.
    private TransactionFormBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. The first two
        // arguments are acSpecificDate at slot 35 and amount at slot 36, and user_name at slot 1
        // comes last.
        super(bindingComponent, root, (AutoCompleteTextView) bindings[35], (EditText) bindings[36],
                (TextView) bindings[2], (TextView) bindings[11], (LinearLayout) bindings[27],
                (LinearLayout) bindings[28], (LinearLayout) bindings[40], (LinearLayout) bindings[12],
                (LinearLayout) bindings[18], (LinearLayout) bindings[38], (TextView) bindings[10],
                (TextView) bindings[9], (RadioGroup) bindings[23], (RadioButton) bindings[15],
                (RadioGroup) bindings[14], (RelativeLayout) bindings[31], (Spinner) bindings[29],
                (Spinner) bindings[19], (Spinner) bindings[30], (Spinner) bindings[20], (Button) bindings[42],
                (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[41], (TextView) bindings[22],
                (TextView) bindings[21], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[34],
                (TextView) bindings[39], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[37],
                (TextView) bindings[1]);
        // All bits are set until invalidateAll replaces the value with 1 at the end of
        // construction.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flag to zero is the only work;
            // hasPendingBindings then returns false until the flag is set again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Because 1 is nonzero, hasPendingBindings reports true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Keys are view ids and values are slot numbers, and mapBindings uses them to place each
        // view it finds. For example, rgSourceSchemeType goes to slot 14 and is passed on as a
        // RadioGroup.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.user_name, 1);
        viewIds.put(R.id.cardview_top_name_color, 2);
        viewIds.put(R.id.tvShortTerm, 3);
        viewIds.put(R.id.tvUnit, 4);
        viewIds.put(R.id.tvAmount, 5);
        viewIds.put(R.id.tvLongTerm, 6);
        viewIds.put(R.id.tvUnit2, 7);
        viewIds.put(R.id.tvAmount2, 8);
        viewIds.put(R.id.purchase_cost, 9);
        viewIds.put(R.id.market_value, 10);
        viewIds.put(R.id.edit, 11);
        viewIds.put(R.id.llSourceScheme, 12);
        viewIds.put(R.id.llSourceSchemeType, 13);
        viewIds.put(R.id.rgSourceSchemeType, 14);
        viewIds.put(R.id.rbGrowth, 15);
        viewIds.put(R.id.rbDividendPayout, 16);
        viewIds.put(R.id.rbDividendReinvest, 17);
        viewIds.put(R.id.llSourceSchemeDivFreq, 18);
        viewIds.put(R.id.spDividendFrequency, 19);
        viewIds.put(R.id.spTargetScheme, 20);
        viewIds.put(R.id.tvLavelSchemeType, 21);
        viewIds.put(R.id.tvErrorMessage, 22);
        viewIds.put(R.id.radioGroup2, 23);
        viewIds.put(R.id.radioSchemeType1, 24);
        viewIds.put(R.id.radioSchemeType2, 25);
        viewIds.put(R.id.radioSchemeType3, 26);
        viewIds.put(R.id.linerHalfDesign, 27);
        viewIds.put(R.id.llArn, 28);
        viewIds.put(R.id.spArn, 29);
        viewIds.put(R.id.spFrequency, 30);
        viewIds.put(R.id.rlSpecificDate, 31);
        viewIds.put(R.id.tvSpecificLevel, 32);
        viewIds.put(R.id.rlSpecificDateAutoComplete, 33);
        viewIds.put(R.id.tvSpecificDatesSelected, 34);
        viewIds.put(R.id.acSpecificDate, 35);
        viewIds.put(R.id.amount, 36);
        viewIds.put(R.id.tvWordAmount, 37);
        viewIds.put(R.id.llStartDate, 38);
        viewIds.put(R.id.tvStartDate, 39);
        viewIds.put(R.id.llEndDate, 40);
        viewIds.put(R.id.tvEndDate, 41);
        viewIds.put(R.id.transact_btn, 42);
    }
}
