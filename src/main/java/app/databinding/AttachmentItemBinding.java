/*
 * Concrete binding for the attachment item layout, a CardView root holding an image, a name text
 * and a progress bar. The public constructor finds the views by id, the private one passes them up
 * and schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

public final class AttachmentItemBinding extends AbstractAttachmentItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // needs no id.
        sViewsWithIds.put(R.id.iv_attachment_item, 1);
        sViewsWithIds.put(R.id.tv_attachment_name, 2);
        sViewsWithIds.put(R.id.pbAttachment, 3);
    }

    public AttachmentItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 slots: the root plus three mapped ids; null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AttachmentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // By now the field initializer has set mDirtyFlags to -1; this replaces it with 1 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so executing only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Nonzero while bindings still have to be executed.
    public long mDirtyFlags = -1L;
}
