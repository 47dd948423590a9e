/*
 * Binds the BSE order-status screen by looking up each view by id under the root once, at
 * construction, and holding it in a public final field. The status, the order details, the
 * target-scheme, frequency, duration and order-id rows, the action texts and the orders list are
 * all reached through these fields. ViewsByIdBinding receives only the component and the root, so
 * every field depends on findViewById finding its id.
 */
package app.databinding;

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
public final class ActivityOrderStatusBse2Binding extends ViewsByIdBinding {

    /**
     * The fields are final and set once, so they refer to this root's views for the binding's
     * whole life.
     */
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

    /**
     * Each findViewById searches the root and its descendants. An id missing from the inflated
     * layout leaves that field null, and a view of another type fails at the implicit cast in its
     * assignment.
     */
    public ActivityOrderStatusBse2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // If two views share an id, findViewById returns the first it meets in the tree.
        this.rvOrders = root.findViewById(R.id.rvOrders);
        this.tvStatus = root.findViewById(R.id.tvStatus);
        this.tvOrderId = root.findViewById(R.id.tvOrderId);
        this.tvDate = root.findViewById(R.id.tvDate);
        this.tvOrderType = root.findViewById(R.id.tvOrderType);
        this.tvSchemeName = root.findViewById(R.id.tvSchemeName);
        this.tvFromScheme = root.findViewById(R.id.tvFromScheme);
        this.tvTargetScheme = root.findViewById(R.id.tvTargetScheme);
        this.tvFrequency = root.findViewById(R.id.tvFrequency);
        this.tvDuration = root.findViewById(R.id.tvDuration);
        this.tvAmountLabel = root.findViewById(R.id.tvAmountLabel);
        this.tvAmount = root.findViewById(R.id.tvAmount);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.tvErrorMessage = root.findViewById(R.id.tvErrorMessage);
        this.tvPayNow = root.findViewById(R.id.tvPayNow);
        this.tvAuth = root.findViewById(R.id.tvAuth);
        this.tvRetry = root.findViewById(R.id.tvRetry);
        this.ivStatus = root.findViewById(R.id.ivStatus);
        this.llActions = root.findViewById(R.id.llActions);
        this.llOrderConfirmation = root.findViewById(R.id.llOrderConfirmation);
        this.llTargetScheme = root.findViewById(R.id.llTargetScheme);
        this.llFrequency = root.findViewById(R.id.llFrequency);
        this.llDuration = root.findViewById(R.id.llDuration);
        this.llOrderId = root.findViewById(R.id.llOrderId);
    }
}
