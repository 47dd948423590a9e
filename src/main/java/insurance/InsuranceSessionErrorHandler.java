/*
 * Retry policy for the insurance home screen's requests that ends each request on its first error.
 * When the error carries a 401 status, it first shows the session-expired dialog through the
 * application. The timeout it reports is 300000 ms, which is five minutes.
 */
package insurance;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;

/**
 * SessionErrorHandler logic for Insurance
 **/

public final class InsuranceSessionErrorHandler implements RetryPolicy {
    public final InsuranceHomeFragment fragment;

    public InsuranceSessionErrorHandler(InsuranceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(final VolleyError error) throws VolleyError {
        // Errors without a network response, such as timeouts, skip the dialog and are only
        // rethrown.
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ((AppApplication) fragment.requireActivity().getApplication()).showSessionExpiredDialog(fragment.requireActivity(), fragment.getString(R.string.txt_session_expired), fragment.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        // the request ends here, whatever the error: its error listener runs once rather than it being sent again
        throw error;
    }

    @Override
    public int getCurrentTimeout() {
        return 300000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 300000;
    }
}
