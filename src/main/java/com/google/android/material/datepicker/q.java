package com.google.android.material.datepicker;

import android.view.View;

import app.orders.OrderListAdapter;

import lorvabex.activity.ShareDeepLinkActivity;

/**
 * Dispatches on kind: 25 expects an order row and shows or hides its details; 2 expects a
 * ShareDeepLinkActivity and closes it.
 */
public final class q implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public q(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 25: {
                ((OrderListAdapter.OrderViewHolder) target).toggleDetails();
                return;
            }
            default: {
                ((ShareDeepLinkActivity) target).finish();
            }
        }
    }
}
