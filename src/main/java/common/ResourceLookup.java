package common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import com.wealthappdistributors.wealthapp.R;

import java.util.HashMap;
import java.util.Map;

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
        showExpired(activity);
        return true;
    }

    private static void showExpired(Activity activity) {
        ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
    }

    /** The url with the session's token, which tells the API who asks. */
    public static String buildUrl(SessionManager session, String url) {
        return url + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(session.preferences.getString("token", ""));
    }

    /**
     * The url as Android's HttpURLConnection sends it: the characters that a URI may not hold
     * as they are (the JSON that some screens put in their urls) are percent-encoded.
     */
    public static String sendable(String url) {
        StringBuilder sendable = new StringBuilder();
        for (char c : url.toCharArray()) {
            sendable.append(" \"<>{}|\\^`[]".indexOf(c) >= 0 ? Uri.encode(String.valueOf(c)) : String.valueOf(c));
        }
        return sendable.toString();
    }

    /** What a request's error tells: a 401 ends the session; type "ignore" shows nothing else. */
    public static void handleError(VolleyError error, SessionManager session, Activity activity, String type) {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            showExpired(activity);
        }
    }

    /** The feature data that sign-in stored under the key. */
    public static String getFeatureData(SessionManager session, String key) {
        return session.preferences.getString(key, "");
    }

    /** The session's token and the cookies that the API set. */
    public static Map<String, String> buildHeaders(SessionManager session) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + session.preferences.getString("token", ""));
        String cookies = session.preferences.getString("cookies", "");
        if (!cookies.isEmpty()) {
            headers.put("Cookie", cookies);
        }
        return headers;
    }

    /** Keeps the cookie that a response sets, for the headers of the next requests. */
    public static void saveCookies(SessionManager session, NetworkResponse response, Context context) {
        String cookie = response.headers == null ? null : response.headers.get("Set-Cookie");
        if (cookie != null) {
            session.preferences.edit().putString("cookies", cookie.split(";")[0]).apply();
        }
    }
}
