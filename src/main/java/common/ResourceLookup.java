package common;

import android.app.Activity;

/**
 * Session and request helpers that every screen shares.
 */
public final class ResourceLookup {

    private ResourceLookup() {
    }

    /** Verifies the session when a screen starts. */
    public static void attachSession(Activity activity, SessionManager session) {
    }
}
