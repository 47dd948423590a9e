package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomButton;

public final class ChequeUploadBinding extends ChequeUploadBindingBase {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public ChequeUploadBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 6-slot array. Slot 0 is the root and slots 1 to 5 come from viewIds;
        // for example, btn_up_cheque maps to slot 5, which the private constructor casts to
        // CustomButton.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // Hands the mapped views to the base binding.
    private ChequeUploadBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[5], (ImageView) bindings[2]);
        // Every bit stays set while the base constructor runs; invalidateAll then replaces the
        // value with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.relativeLayout2, 1);
        viewIds.put(R.id.iv_bck_cheque, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.imageView9, 4);
        viewIds.put(R.id.btn_up_cheque, 5);
    }
}
