package app.home;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import common.ResourceLookup;

/**
 * The home's requests wait 50 s; a 401 tells that the session has expired and ends the request.
 */
public final class HomeRetryPolicy implements RetryPolicy {

    public final ClientHomeFragment fragment;

    public HomeRetryPolicy(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ResourceLookup.showExpired(fragment.activity);
            // shown once: the request ends here rather than being sent again on every 401
            throw error;
        }
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }
}
