package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session: what the domain and sign-in told the app, kept in SharedPreferences.
 */
public final class SessionManager {

    public final SharedPreferences preferences;

    private SessionManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static SessionManager getInstance(Context context) {
        return new SessionManager(context);
    }

    public String getAppName() {
        return preferences.getString("appName", "");
    }
}
