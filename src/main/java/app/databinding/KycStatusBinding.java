/*
 * Binds the KYC status card. mapBindings fills five slots: slot 0 is the root ConstraintLayout,
 * found by its tag, and slots 1 to 4 are the text views listed in sViewsWithIds, which go to the
 * KycStatusBaseBinding fields. The dirty-flag methods only set and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomTextViewRegular;

public final class KycStatusBinding extends KycStatusBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_kyc_status, 1);
        sViewsWithIds.put(R.id.tv_jh_label_name, 2);
        sViewsWithIds.put(R.id.tv_do_kyc, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }

    // variables
    public long mDirtyFlags = -1;


    public KycStatusBinding(View root, DataBindingComponent bindingComponent){
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private KycStatusBinding(View root, DataBindingComponent bindingComponent, Object[] bindings){
        // Arguments follow the base's parameter order, not slot order: tv_do_kyc (3),
        // tv_jh_label_name (2), tv_kyc_status (1), then tv_name (4).
        super(bindingComponent, root, (TextView) bindings[3], (CustomTextViewRegular) bindings[2],
                (TextView) bindings[1], (CustomTextViewRegular) bindings[4]);

        final ConstraintLayout clKycStatus = (ConstraintLayout) bindings[0];
        // Removes the marker tag that mapBindings matched on before the root is registered below.
        clKycStatus.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending until executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
