package app.dashboard;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;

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
        if (error.networkResponse != null && error.networkResponse.statusCode == 401 && target.getActivity() != null) {
            ((AppApplication) target.requireActivity().getApplication()).showSessionExpiredDialog(target.requireActivity(),
                    target.getString(R.string.txt_session_expired), target.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
        throw error;
    }
}
