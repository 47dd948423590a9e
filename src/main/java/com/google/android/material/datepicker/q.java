package com.google.android.material.datepicker;

import android.view.View;

import app.contact.ContactFragment;

import lorvabex.activity.ShareDeepLinkActivity;

/**
 * Dispatches on kind: 2 expects a ShareDeepLinkActivity and closes it; 16 expects a
 * ContactFragment and goes back from it.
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
            case 16: {
                ((ContactFragment) target).requireActivity().onBackPressed();
                break;
            }
            default: {
                ((ShareDeepLinkActivity) target).finish();
            }
        }
    }
}
