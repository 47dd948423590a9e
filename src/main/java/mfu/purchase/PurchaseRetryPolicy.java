package mfu.purchase;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import common.ResourceLookup;

/**
 * The purchase screen's requests wait 50 s; a 401 shows the session-expired dialog.
 */
public final class PurchaseRetryPolicy implements RetryPolicy {

    private final AdditionalPurchaseFragment fragment;

    public PurchaseRetryPolicy(AdditionalPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // An HTTP 401 shows the session-expired alert. No other error status is handled in this
        // method.
        if (error.networkResponse.statusCode == 401) {
            ResourceLookup.showExpired(fragment.requireActivity());
            // shown once: the request ends here rather than being sent again on every 401
            throw error;
        }
    }
}
