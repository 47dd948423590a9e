/*
 * Binds a single transaction list item layout, which has no data expressions, onto the
 * OrderItemBinding base class. The constructor maps the inflated item into nineteen slots and
 * passes an ImageView, two LinearLayouts, a RelativeLayout, nine TextViews and a
 * CustomTextViewBold to the base as fields. It casts the card, a second ImageView, another
 * TextView and a plain View only as locals. A dirty flag under this object's lock tracks pending
 * work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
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

public final class TransactionItemBinding extends OrderItemBinding {

    // View id -> index in the bindings array
    public static final SparseIntArray viewIdToIndex;

    /**
     * All bits are set at creation, so the item reads as pending until the constructor's
     * invalidateAll narrows the flag to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 18; slot 0 is the root LinearLayout, found by its tag, so
        // mapBindings needs 19 slots.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.card_view, 1);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvTransType, 2);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llStatus, 3);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvStatus, 4);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.ivRefreshIcon, 5);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvName, 6);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvSchemeName, 7);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvLevel, 8);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvAmount, 9);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvOrderNo, 10);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvDate, 11);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.rlRemarks, 12);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.remark, 13);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.ivLeft, 14);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvRemarks, 15);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.llAuth, 16);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.viewLine, 17);
        viewIdToIndex.put(com.wealthappdistributors.wealthapp.R.id.tvAuthenticate, 18);
    }

    public TransactionItemBinding(View root, DataBindingComponent bindingComponent) {
        // The include table is null because the item includes no other layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdToIndex));
    }

    private TransactionItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments are positional. Most neighbours are TextViews, so a swap would compile and
        // bind the wrong view. The layout must use a CustomTextViewBold for tvAuthenticate (slot
        // 18), or its cast throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[5], (LinearLayout) bindings[16],
                (LinearLayout) bindings[3], (RelativeLayout) bindings[12], (TextView) bindings[9],
                (CustomTextViewBold) bindings[18], (TextView) bindings[11], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[15],
                (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2]);
        // The layout's view at this id must be a CardView or one of its subclasses, or this cast
        // throws.
        CardView cardView = (CardView) bindings[1];
        ImageView ivLeft = (ImageView) bindings[14];
        TextView remark = (TextView) bindings[13];
        // Cast only to View, so any view class at this id passes.
        View viewLine = (View) bindings[17];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this instance on the item root so DataBindingUtil.getBinding(root) can find
        // it, for example when a recycled item view is rebound.
        root.setTag(com.wealthappdistributors.wealthapp.R.id.dataBinding, this);
        // Runs after every field is assigned, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flag.
        synchronized (this) {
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
        // Schedules executeBindings to run later rather than running it inline.
        requestRebind();
    }

}
