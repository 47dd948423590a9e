package common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.android.volley.NetworkResponse;

import com.wealthappdistributors.wealthapp.R;

import core.AccessType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lorvabex.activity.AppApplication;

/**
 * Session and request helpers that every screen shares.
 */
public final class ResourceLookup {

    /** FATCA address types: the label of R.array.address_type to BSE's code. */
    public static final Map<String, String> addressTypeCodes = codes(
            "Residential or Business", "1", "Residential", "2", "Business", "3", "Registered Office", "4", "Unspecified", "5");

    /** FATCA sources of wealth: the label of R.array.wealth_score to BSE's code. */
    public static final Map<String, String> wealthScores = codes(
            "Salary", "01", "Business Income", "02", "Gift", "03", "Ancestral Property", "04", "Rental Income", "05",
            "Prize Money", "06", "Royalty", "07", "Others", "08");

    /** FATCA exemption codes as shown. */
    public static final List<String> exemptionCodes = Arrays.asList(
            "A - Organisation exempt from tax", "B - The United States or its agency", "C - A state or its subdivision",
            "D - A corporation whose stock is regularly traded", "E - A member of the same affiliated group as D",
            "F - A dealer in securities", "G - A real estate investment trust", "H - A regulated investment company",
            "I - A common trust fund", "J - A bank", "K - A broker", "L - A trust exempt from tax", "M - A tax exempt trust",
            "N - Not applicable");

    /** FATCA identification documents: the label shown to BSE's code. */
    public static final Map<String, String> documentTypeCodes = codes(
            "Passport", "A", "Election ID Card", "B", "PAN Card", "C", "ID Card", "D", "Driving License", "E",
            "UIDIA / Aadhaar letter", "G", "NREGA Job Card", "H", "Taxpayer Identification Number", "T", "Others", "X");

    /** The labels of documentTypeCodes, in order. */
    public static final List<String> documentTypes = new ArrayList<>(documentTypeCodes.keySet());

    private ResourceLookup() {
    }

    private static Map<String, String> codes(String... labelsAndCodes) {
        Map<String, String> codes = new LinkedHashMap<>();
        for (int i = 0; i < labelsAndCodes.length; i += 2) {
            codes.put(labelsAndCodes[i], labelsAndCodes[i + 1]);
        }
        return codes;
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

    /**
     * True when the session's "permissions" ({"feature35": ["VIEW", "ADD"], ...}, as sign-in
     * returned them) give the user that access to the feature.
     */
    public static boolean hasPermission(SessionManager session, String feature, AccessType access) {
        JSONObject permissions;
        try {
            permissions = new JSONObject(session.preferences.getString("permissions", "{}"));
        } catch (org.json.JSONException e) {
            return false;
        }
        JSONArray granted = permissions.optJSONArray(feature);
        for (int i = 0; granted != null && i < granted.length(); i++) {
            if (access.name().equals(granted.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /** A date from the server (yyyy-MM-dd) as the forms show it (dd-MM-yyyy); other text as it is. */
    public static String convertDate(String date) {
        String[] parts = date.split("-");
        return parts.length == 3 && parts[0].length() == 4 ? parts[2] + "-" + parts[1] + "-" + parts[0] : date;
    }
}
