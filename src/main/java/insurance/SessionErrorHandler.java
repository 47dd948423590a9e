package insurance;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;

/**
 * SessionErrorHandler logic for Insurance
 **/

public final class SessionErrorHandler implements RetryPolicy {
    public final InsuranceListFragment fragment;

    public SessionErrorHandler(InsuranceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void retry(final VolleyError error) {
        if (error.networkResponse.statusCode == 401) {
            AppApplication application = new AppApplication();
            application.showSessionExpiredDialog(fragment.d0(), fragment.l0(R.string.txt_session_expired), fragment.l0(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    @Override
    public int g() {
        return 50000;
    }

    @Override
    public int i() {
        return 2;
    }
}
