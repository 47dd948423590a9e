package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of activity_order_status_bse2, the BSE order result. It has no variables, so it binds
 * nothing but its views.
 */
public final class ActivityOrderStatusBse2Binding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvOrders, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
        sViewsWithIds.put(R.id.tvOrderId, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.tvOrderType, 5);
        sViewsWithIds.put(R.id.tvSchemeName, 6);
        sViewsWithIds.put(R.id.tvFromScheme, 7);
        sViewsWithIds.put(R.id.tvTargetScheme, 8);
        sViewsWithIds.put(R.id.tvFrequency, 9);
        sViewsWithIds.put(R.id.tvDuration, 10);
        sViewsWithIds.put(R.id.tvAmountLabel, 11);
        sViewsWithIds.put(R.id.tvAmount, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
        sViewsWithIds.put(R.id.tvErrorMessage, 14);
        sViewsWithIds.put(R.id.tvPayNow, 15);
        sViewsWithIds.put(R.id.tvAuth, 16);
        sViewsWithIds.put(R.id.tvRetry, 17);
        sViewsWithIds.put(R.id.ivStatus, 18);
        sViewsWithIds.put(R.id.llActions, 19);
        sViewsWithIds.put(R.id.llOrderConfirmation, 20);
        sViewsWithIds.put(R.id.llTargetScheme, 21);
        sViewsWithIds.put(R.id.llFrequency, 22);
        sViewsWithIds.put(R.id.llDuration, 23);
        sViewsWithIds.put(R.id.llOrderId, 24);
    }

    public final RecyclerView rvOrders;
    public final TextView tvStatus;
    public final TextView tvOrderId;
    public final TextView tvDate;
    public final TextView tvOrderType;
    public final TextView tvSchemeName;
    public final TextView tvFromScheme;
    public final TextView tvTargetScheme;
    public final TextView tvFrequency;
    public final TextView tvDuration;
    public final TextView tvAmountLabel;
    public final TextView tvAmount;
    public final TextView tvMessage;
    public final TextView tvErrorMessage;
    public final TextView tvPayNow;
    public final TextView tvAuth;
    public final TextView tvRetry;
    public final ImageView ivStatus;
    public final LinearLayout llActions;
    public final LinearLayout llOrderConfirmation;
    public final LinearLayout llTargetScheme;
    public final LinearLayout llFrequency;
    public final LinearLayout llDuration;
    public final LinearLayout llOrderId;

    public ActivityOrderStatusBse2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivityOrderStatusBse2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvOrders = (RecyclerView) bindings[1];
        this.tvStatus = (TextView) bindings[2];
        this.tvOrderId = (TextView) bindings[3];
        this.tvDate = (TextView) bindings[4];
        this.tvOrderType = (TextView) bindings[5];
        this.tvSchemeName = (TextView) bindings[6];
        this.tvFromScheme = (TextView) bindings[7];
        this.tvTargetScheme = (TextView) bindings[8];
        this.tvFrequency = (TextView) bindings[9];
        this.tvDuration = (TextView) bindings[10];
        this.tvAmountLabel = (TextView) bindings[11];
        this.tvAmount = (TextView) bindings[12];
        this.tvMessage = (TextView) bindings[13];
        this.tvErrorMessage = (TextView) bindings[14];
        this.tvPayNow = (TextView) bindings[15];
        this.tvAuth = (TextView) bindings[16];
        this.tvRetry = (TextView) bindings[17];
        this.ivStatus = (ImageView) bindings[18];
        this.llActions = (LinearLayout) bindings[19];
        this.llOrderConfirmation = (LinearLayout) bindings[20];
        this.llTargetScheme = (LinearLayout) bindings[21];
        this.llFrequency = (LinearLayout) bindings[22];
        this.llDuration = (LinearLayout) bindings[23];
        this.llOrderId = (LinearLayout) bindings[24];
        root.setTag(R.id.dataBinding, this);
    }
}
