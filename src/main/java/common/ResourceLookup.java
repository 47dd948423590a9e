package common;

import android.app.Activity;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;

/**
 * Session and request helpers that every screen shares.
 */
public final class ResourceLookup {

    private ResourceLookup() {
    }

    /** Verifies the session when a screen starts. */
    public static void attachSession(Activity activity, SessionManager session) {
        isSessionExpired(activity, session);
    }

    /**
     * True when the signed-in session has passed the expiry time that sign-in returned; the
     * session-expired dialog is shown then, and the caller sends no request.
     */
    public static boolean isSessionExpired(Activity activity, SessionManager session) {
        long expiresAt = Long.parseLong(session.preferences.getString("expiresAt", "0"));
        if (!session.isLoggedIn() || expiresAt == 0 || System.currentTimeMillis() < expiresAt) {
            return false;
        }
        ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        return true;
    }
}
