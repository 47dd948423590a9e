package app.home;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import common.ResourceLookup;

/**
 * The home's requests wait 50 s; a 401 tells that the session has expired.
 */
public final class HomeRetryPolicy implements RetryPolicy {

    public final ClientHomeFragment fragment;

    public HomeRetryPolicy(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(VolleyError error) {
        try {
            if (error.networkResponse.statusCode == 401) {
                ResourceLookup.showExpired(fragment.activity);
            }
        } catch (Exception ignored) {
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
