/*
 * Volley retry policy for dashboard requests: a 50,000 ms timeout and no retries, since retry
 * always rethrows the error and so ends the request.
 */
package app.dashboard;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import common.ResourceLookup;

/**
 * The dashboard's requests wait 50 s and are not resent; a 401 shows the session-expired dialog.
 */
public final class RetryPolicyHandler implements RetryPolicy {

    public final DashboardFragment target;

    public RetryPolicyHandler(DashboardFragment target) {
        this.target = target;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // A 401 shows the expired-session dialog only while the fragment still has an activity;
        // the error is rethrown either way.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401 && target.getActivity() != null) {
            ResourceLookup.showExpired(target.requireActivity());
        }
        throw error;
    }
}
