/*
 * Runs as a one-argument Kotlin callback when the orders fragment gets a network response. It
 * stops and hides the fragment's progress view. Then it passes the response's network data to
 * ResourceLookup.saveCookies, together with the session manager and the host activity.
 */
package app.session;

import android.view.View;

import api.ApiResponse;

import app.databinding.FragmentLayoutBinding;

import app.orders.OrdersFragment;

import common.ResourceLookup;

import common.SessionManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda implements Function1 {
    public final OrdersFragment fragment;

    public ResponseHandler(OrdersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        FragmentLayoutBinding binding = this.fragment.binding;
        // The animation is stopped before the view is hidden, so it does not keep running while
        // out of sight.
        binding.progress.stopAnimation();
        binding.progress.setVisibility(View.GONE);
        SessionManager sessionManager = this.fragment.sessionManager;
        // A fragment whose session manager was never set fails here with a NullPointerException
        // before any cookies are saved.
        Objects.requireNonNull(sessionManager);
        ResourceLookup.saveCookies(sessionManager, apiResponse.networkResponse, this.fragment.requireActivity());
        return Unit.INSTANCE;
    }
}
