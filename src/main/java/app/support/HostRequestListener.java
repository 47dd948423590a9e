/*
 * Retry policy that Volley consults when a HostFragment request fails. A 401 status brings up the
 * session-expired dialog through AppApplication and stops the request, and other statuses return
 * quietly so the request is resent.
 */
package app.support;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;

public final class HostRequestListener implements RetryPolicy {

    public final HostFragment host;

    public HostRequestListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        if (error.networkResponse.statusCode == 401) {
            // The cast assumes the activity's Application object is an AppApplication.
            AppApplication app = (AppApplication) host.requireActivity().getApplication();
            app.showSessionExpiredDialog(host.requireActivity(), host.getString(R.string.txt_session_expired), host.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
            // shown once: the request ends here rather than being sent again on every 401
            throw error;
        }
    }

    @Override
    public final int getCurrentTimeout() { return 50_000; }

    @Override
    public final int getCurrentRetryCount() { return 50_000; }
}
