package app.support;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;

/**
 * Handles request errors for a HostFragment; only a 401 status acts, any other error is ignored.
 */
public final class HostSessionListener implements i3.s_2 {

    public final HostFragment host;

    public HostSessionListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public final void d(i3.v_2 error) {
        // A 401 status is the only trigger for the session-expired flow here.
        if (error.n.a == 401) {
            AppApplication app = (AppApplication) host.d0().getApplication();
            app.handleSessionExpired(host.d0(), host.l0(R.string.txt_session_expired), host.l0(R.string.txt_please_login_again_for_continue), "sessionExpired");
        }
    }

    @Override
    public final int g() { return 50_000; }

    @Override
    public final int i() { return 50_000; }
}
