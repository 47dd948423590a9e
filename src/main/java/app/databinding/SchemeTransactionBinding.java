package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.wealthappdistributors.wealthapp.R;

public final class SchemeTransactionBinding extends SchemeTransactionBindingBase {
    /**
     * Sized to the same 27 slots that mapBindings allocates; it records which slot's view hosts an
     * include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public SchemeTransactionBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 27, sIncludes, viewIds));
    }

    // Hands the mapped views to the base binding.
    private SchemeTransactionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is the root, slot 1 the app bar hosting the include and slot 2 the include's
        // binding, so the viewIds slots start at 3. For example, tvTransactNow maps to slot 26 and
        // becomes the last TextView argument.
        super(bindingComponent, root, (AppBarLayout) bindings[1], (ContentBseProfileToolBarBinding) bindings[2],
                (EditText) bindings[17], (LinearLayout) bindings[6], (ConstraintLayout) bindings[0],
                (RadioGroup) bindings[13], (RadioGroup) bindings[21], (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[18], (AutoCompleteTextView) bindings[7],
                (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[19], (TextView) bindings[26]);
        this.mDirtyFlags = -1;
        // The tags on the root and on the view hosting the include are cleared once mapping has
        // used them.
        this.appbarTool.setTag(null);
        ViewDataBinding binding = this.includedBinding;
        if (binding != null) {
            // Links the child to this binding, so the child's rebind requests go through this one.
            setContainedBinding(binding);
        }
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; the child is invalidated as well before
            // the rebind is requested.
            this.mDirtyFlags = 2;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    static {
        // The toolbar layout is included at binding index 1, its root at index 2.
        String[] includedLayouts = {"content_bse_profile_tool_bar"};
        // The first argument, 1, attaches the layout name and resource to the view at slot 1, and
        // the array {2} names the slot that receives the generated child binding.
        sIncludes.setIncludes(1, includedLayouts, new int[]{2}, new int[]{R.layout.content_bse_profile_tool_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.cv_nominee, 3);
        viewIds.put(R.id.tvName, 4);
        viewIds.put(R.id.tvNumber, 5);
        viewIds.put(R.id.llArn, 6);
        viewIds.put(R.id.spArn, 7);
        viewIds.put(R.id.rl_fund, 8);
        viewIds.put(R.id.tvFund, 9);
        viewIds.put(R.id.rlScheme, 10);
        viewIds.put(R.id.tvFromScheme, 11);
        viewIds.put(R.id.tvrbSchemetype, 12);
        viewIds.put(R.id.radioGroup, 13);
        viewIds.put(R.id.rbGrouth, 14);
        viewIds.put(R.id.rbDividend, 15);
        viewIds.put(R.id.rbDividendReInvest, 16);
        viewIds.put(R.id.etFolioNumber, 17);
        viewIds.put(R.id.rlToScheme, 18);
        viewIds.put(R.id.tvToScheme, 19);
        viewIds.put(R.id.tvToSchemeTypeLabel, 20);
        viewIds.put(R.id.radioGroupToSchemeType, 21);
        viewIds.put(R.id.rbGrouthToScheme, 22);
        viewIds.put(R.id.rbDividendToScheme, 23);
        viewIds.put(R.id.rbDividendReInvestToScheme, 24);
        viewIds.put(R.id.tvCancel, 25);
        viewIds.put(R.id.tvTransactNow, 26);
    }
}
