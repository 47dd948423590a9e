package onboarding;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * The onboarding requests' retry policy: 50 s to answer and no resend, so that an error (a 401
 * too) reaches the request's error listener.
 */
public final class ProfilesRetryPolicy implements RetryPolicy {

    @Override
    public int getCurrentTimeout() {
        return 50_000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 0;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        throw error;
    }
}
