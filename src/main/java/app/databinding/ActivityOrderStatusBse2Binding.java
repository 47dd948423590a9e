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
 * Binding of activity_order_status_bse2.
 */
public final class ActivityOrderStatusBse2Binding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvOrders, 1);
        sViewsWithIds.put(R.id.tvPayNow, 2);
        sViewsWithIds.put(R.id.tvAuth, 3);
        sViewsWithIds.put(R.id.tvRetry, 4);
        sViewsWithIds.put(R.id.llActions, 5);
        sViewsWithIds.put(R.id.llOrderConfirmation, 6);
        sViewsWithIds.put(R.id.llTargetScheme, 7);
        sViewsWithIds.put(R.id.llFrequency, 8);
        sViewsWithIds.put(R.id.llDuration, 9);
        sViewsWithIds.put(R.id.llOrderId, 10);
        sViewsWithIds.put(R.id.ivStatus, 11);
        sViewsWithIds.put(R.id.tvOrderId, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
        sViewsWithIds.put(R.id.tvAmount, 14);
        sViewsWithIds.put(R.id.tvAmountLabel, 15);
        sViewsWithIds.put(R.id.tvStatus, 16);
        sViewsWithIds.put(R.id.tvDate, 17);
        sViewsWithIds.put(R.id.tvOrderType, 18);
        sViewsWithIds.put(R.id.tvSchemeName, 19);
        sViewsWithIds.put(R.id.tvFromScheme, 20);
        sViewsWithIds.put(R.id.tvTargetScheme, 21);
        sViewsWithIds.put(R.id.tvFrequency, 22);
        sViewsWithIds.put(R.id.tvDuration, 23);
        sViewsWithIds.put(R.id.tvErrorMessage, 24);
    }

    public final RecyclerView rvOrders;
    public final TextView tvPayNow;
    public final TextView tvAuth;
    public final TextView tvRetry;
    public final LinearLayout llActions;
    public final LinearLayout llOrderConfirmation;
    public final LinearLayout llTargetScheme;
    public final LinearLayout llFrequency;
    public final LinearLayout llDuration;
    public final LinearLayout llOrderId;
    public final ImageView ivStatus;
    public final TextView tvOrderId;
    public final TextView tvMessage;
    public final TextView tvAmount;
    public final TextView tvAmountLabel;
    public final TextView tvStatus;
    public final TextView tvDate;
    public final TextView tvOrderType;
    public final TextView tvSchemeName;
    public final TextView tvFromScheme;
    public final TextView tvTargetScheme;
    public final TextView tvFrequency;
    public final TextView tvDuration;
    public final TextView tvErrorMessage;

    public ActivityOrderStatusBse2Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivityOrderStatusBse2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rvOrders = (RecyclerView) bindings[1];
        this.tvPayNow = (TextView) bindings[2];
        this.tvAuth = (TextView) bindings[3];
        this.tvRetry = (TextView) bindings[4];
        this.llActions = (LinearLayout) bindings[5];
        this.llOrderConfirmation = (LinearLayout) bindings[6];
        this.llTargetScheme = (LinearLayout) bindings[7];
        this.llFrequency = (LinearLayout) bindings[8];
        this.llDuration = (LinearLayout) bindings[9];
        this.llOrderId = (LinearLayout) bindings[10];
        this.ivStatus = (ImageView) bindings[11];
        this.tvOrderId = (TextView) bindings[12];
        this.tvMessage = (TextView) bindings[13];
        this.tvAmount = (TextView) bindings[14];
        this.tvAmountLabel = (TextView) bindings[15];
        this.tvStatus = (TextView) bindings[16];
        this.tvDate = (TextView) bindings[17];
        this.tvOrderType = (TextView) bindings[18];
        this.tvSchemeName = (TextView) bindings[19];
        this.tvFromScheme = (TextView) bindings[20];
        this.tvTargetScheme = (TextView) bindings[21];
        this.tvFrequency = (TextView) bindings[22];
        this.tvDuration = (TextView) bindings[23];
        this.tvErrorMessage = (TextView) bindings[24];
        root.setTag(R.id.dataBinding, this);
    }
}
