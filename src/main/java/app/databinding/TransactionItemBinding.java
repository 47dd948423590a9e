package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lorvabex.utils.customView.CustomTextViewBold;

/**
 * Binds one transaction row. Slot 0 is the root LinearLayout, and slots 1 to 18 come from
 * viewIdToIndex. No variables are bound, so executeBindings only clears the dirty state.
 */
public final class TransactionItemBinding extends OrderItemBinding {

    // View id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex;

    /**
     * -1L sets every bit, so the binding reports pending work until the first executeBindings. It
     * is read and written only under this object's monitor.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.card_view, 1);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvTransType, 2);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llStatus, 3);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvStatus, 4);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.ivRefreshIcon, 5);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvName, 6);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvSchemeName, 7);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvLevel, 8);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvAmount, 9);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvOrderNo, 10);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvDate, 11);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.rlRemarks, 12);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.remark, 13);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.ivLeft, 14);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvRemarks, 15);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.llAuth, 16);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.viewLine, 17);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.IdResources.tvAuthenticate, 18);
    }

    public TransactionItemBinding(View root, DataBindingComponent bindingComponent) {
        // 19 slots cover indexes 0 to 18. A view added at index 19 needs this count raised to 20.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdToIndex);
        CardView cardView = (CardView) bindings[1];
        ImageView ivLeft = (ImageView) bindings[14];
        ImageView ivRefreshIcon = (ImageView) bindings[5];
        LinearLayout llAuth = (LinearLayout) bindings[16];
        LinearLayout llStatus = (LinearLayout) bindings[3];
        TextView remark = (TextView) bindings[13];
        RelativeLayout rlRemarks = (RelativeLayout) bindings[12];
        TextView tvAmount = (TextView) bindings[9];
        // The layout must use a CustomTextViewBold for this id, or this cast throws
        // ClassCastException.
        CustomTextViewBold tvAuthenticate = (CustomTextViewBold) bindings[18];
        TextView tvDate = (TextView) bindings[11];
        TextView tvLevel = (TextView) bindings[8];
        TextView tvName = (TextView) bindings[6];
        TextView tvOrderNo = (TextView) bindings[10];
        TextView tvRemarks = (TextView) bindings[15];
        TextView tvSchemeName = (TextView) bindings[7];
        TextView tvStatus = (TextView) bindings[4];
        TextView tvTransType = (TextView) bindings[2];
        View viewLine = (View) bindings[17];
        // Arguments are positional. Most neighbours are TextViews, so a swap would compile and
        // bind the wrong view.
        super(bindingComponent, root, ivRefreshIcon, llAuth, llStatus, rlRemarks, tvAmount, tvAuthenticate, tvDate,
                tvLevel, tvName, tvOrderNo, tvRemarks, tvSchemeName, tvStatus, tvTransType);
        ((LinearLayout) bindings[0]).setTag(null);
        // The keyed tag lets the binding be found again from its root view.
        root.setTag(com.wealthappdistributors.wealthapp.R.IdResources.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Any non-zero value marks pending work. requestRebind runs only after the lock is
        // released.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
