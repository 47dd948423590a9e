package common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.provider.MediaStore;
import android.net.Uri;

import com.android.volley.NetworkResponse;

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
        ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
        return true;
    }

    /** The url with the session's token, which tells the API who asks. */
    public static String buildUrl(SessionManager session, String url) {
        return url + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(session.preferences.getString("token", ""));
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

    /** The id of the app's drawable or mipmap of the given name, 0 when the app has none. */
    public static int getResourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The start of the names of the files that the app saves. */
    public static String getFilePrefix() {
        return "WealthApp";
    }

    /** A pending PDF of the given name in Downloads, for MediaStore (API 29 and later). */
    public static ContentValues getDownloadValues(String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        return values;
    }
}
