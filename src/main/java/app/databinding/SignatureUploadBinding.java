package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.customView.CustomButton;
import lorvabex.utils.customView.CustomTextViewRegular;

public final class SignatureUploadBinding extends SignatureUploadBindingBase {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public SignatureUploadBinding(View root, DataBindingComponent bindingComponent) {
        // Slots 1, 3, 4, 10 and 12 are filled from viewIds but not passed to the base; the loader
        // at slot 12 is one example.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    // Hands the mapped views to the base binding.
    private SignatureUploadBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // btn_clear is slot 11 and btn_up_sign is slot 13, so the two CustomButton arguments come
        // in that order.
        super(bindingComponent, root, (CustomButton) bindings[11], (CustomButton) bindings[13],
                (ImageView) bindings[5], (ImageView) bindings[8], (CustomTextViewRegular) bindings[9],
                (ImageView) bindings[2], (RelativeLayout) bindings[6], (TextView) bindings[7]);
        // Every bit stays set while the base constructor runs and tags are cleared; invalidateAll
        // then sets the value to 1.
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
        viewIds.put(R.id.iv_sign_back, 2);
        viewIds.put(R.id.tvTitle, 3);
        viewIds.put(R.id.tvDummy1, 4);
        viewIds.put(R.id.image_view, 5);
        viewIds.put(R.id.relPdfFileName, 6);
        viewIds.put(R.id.tvFileName, 7);
        viewIds.put(R.id.ivFlleStatus, 8);
        viewIds.put(R.id.ivMaxPhotoSize, 9);
        viewIds.put(R.id.ll_btn_container, 10);
        viewIds.put(R.id.btn_clear, 11);
        viewIds.put(R.id.loader, 12);
        viewIds.put(R.id.btn_up_sign, 13);
    }
}
