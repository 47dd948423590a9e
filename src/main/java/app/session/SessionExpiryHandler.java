/*
 * Runs as a one-argument Kotlin callback with an HTTP status code from the orders fragment. A 401
 * makes the application show its session-expired dialog on the host activity, with the tag
 * "sessionExpired".
 */
package app.session;

import com.wealthappdistributors.wealthapp.R;

import app.orders.OrdersFragment;

import lorvabex.activity.AppApplication;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * The fragment must be attached when invoked, since requireActivity throws otherwise.
 */
public final class SessionExpiryHandler extends Lambda implements Function1 {
    public final OrdersFragment fragment;

    public SessionExpiryHandler(OrdersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object statusCode) {
        // statusCode must be a Number.
        if (((Number) statusCode).intValue() == 401) {
            ((AppApplication) this.fragment.requireActivity().getApplication()).showSessionExpiredDialog(this.fragment.requireActivity(), this.fragment.getString(R.string.txt_session_expired), this.fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // Every other status code does nothing, and Unit is returned in all cases to satisfy
        // Function1.
        return Unit.INSTANCE;
    }
}
