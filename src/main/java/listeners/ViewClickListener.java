/*
 * On a click, finds the row's adapter and current position, takes that order's JSON from the
 * adapter's orders list, and opens BseOrderStatusActivity with the whole order as text plus its
 * bseid and amount. Every kind goes to the default branch, so target must be an
 * OrderListAdapter.OrderViewHolder bound to an OrderListAdapter, or the casts fail.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.orders.OrderListAdapter;

import lorvabex.common.allorderstatus.BseOrderStatusActivity;

import org.json.JSONObject;

/**
 * Dispatches on kind: 27 expects an order row (OrderListAdapter.OrderViewHolder) and opens its
 * order's details, the order summary of BseOrderStatusActivity.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                OrderListAdapter.OrderViewHolder holder = (OrderListAdapter.OrderViewHolder) target;
                OrderListAdapter adapter = (OrderListAdapter) holder.getBindingAdapter();
                // The position is read when the row is clicked, not when it was bound, so a row
                // that moved since then opens the order it shows now.
                JSONObject order = (JSONObject) adapter.orders.get(holder.getBindingAdapterPosition());
                adapter.context.startActivity(new Intent(adapter.context, BseOrderStatusActivity.class)
                        .putExtra("comingFrom", "orderHistory")
                        .putExtra("resultObject", order.toString())
                        .putExtra("bseid", order.optString("bseid"))
                        .putExtra("amount", order.optString("amount")));
            }
        }
    }
}
