package app.home;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import common.ResourceLookup;

/**
 * The retry policy of ClientHomeFragment2's requests: a refused session (401) shows the
 * session-expired dialog and is not sent again; anything else is sent once more.
 */
public final class SchemeErrorHandler implements RetryPolicy {

    private final ClientHomeFragment2 fragment;

    public SchemeErrorHandler(ClientHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return fragment.getRetryCount();
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            if (fragment.getActivity() != null) {
                ResourceLookup.showExpired(fragment.requireActivity());
            }
            throw error;
        }
        fragment.setRetryCount(fragment.getRetryCount() + 1);
        if (fragment.getRetryCount() > 1) {
            throw error;
        }
    }
}
