package common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;

import com.wealthappdistributors.wealthapp.R;

import core.AppUtils;
import helper.ClientJsonHelper;

import org.json.JSONArray;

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
        ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        return true;
    }

    /**
     * The url with the session's token, which tells the API who asks. JSON in the query is
     * percent-encoded, as a device's HTTP stack would send it.
     */
    public static String buildUrl(SessionManager session, String url) {
        return Uri.encode(url, ":/?&=%#@+,;$") + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(session.preferences.getString("token", ""));
    }

    /** True when the app config's FeatureList has the feature with status "1". */
    public static boolean isFeatureEnabled(SessionManager session, String name) {
        JSONArray features = ClientJsonHelper.getAppConfig(session).optJSONArray("FeatureList");
        return AppUtils.getFeature(features, name).optString("FeatureStatus").equals("1");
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
