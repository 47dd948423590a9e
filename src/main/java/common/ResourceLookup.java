package common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.wealthappdistributors.wealthapp.R;

import core.AccessType;
import core.AppUtils;
import helper.ClientJsonHelper;
import lorvabex.activity.AppApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        showExpired(activity);
        return true;
    }

    /** The app's one request queue: a screen adds to it rather than starting dispatcher threads of its own on each request. */
    public static RequestQueue queue(Context context) {
        AppApplication application = (AppApplication) context.getApplicationContext();
        if (application.requestQueue == null) {
            application.requestQueue = Volley.newRequestQueue(application);
        }
        return application.requestQueue;
    }

    /** The session-expired dialog, which signs the user out. */
    public static void showExpired(Activity activity) {
        ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                activity.getString(R.string.txt_session_expired),
                activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
    }

    /**
     * The url with the session's token, which tells the API who asks. JSON in the query is
     * percent-encoded, as a device's HTTP stack would send it.
     */
    public static String buildUrl(SessionManager session, String url) {
        return url + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(session.preferences.getString("token", ""));
    }

    /** True when the app config's FeatureList has the feature with status "1". */
    public static boolean isFeatureEnabled(SessionManager session, String name) {
        JSONArray features = ClientJsonHelper.getAppConfig(session).optJSONArray("FeatureList");
        return AppUtils.getFeature(features, name).optString("FeatureStatus").equals("1");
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

    public static void showSnackbar(View view, String message, Activity activity) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /** The address lines of the broker's details, joined with commas; missing and "null" parts left out. */
    public static String getAddress(JSONObject details) {
        StringBuilder address = new StringBuilder();
        for (String key : new String[] {"address1", "address2", "address3", "city", "state", "pin"}) {
            String part = details.optString(key);
            if (!details.isNull(key) && !TextUtils.isEmpty(part) && !part.equalsIgnoreCase("null")) {
                address.append(address.length() == 0 ? "" : ", ").append(part);
            }
        }
        return address.toString();
    }

    /** A map link to the broker: its coordinates when the details give them, otherwise its address. */
    public static String getLocationUrl(JSONObject details) {
        String place = details.isNull("googleCoordinates") ? "" : details.optString("googleCoordinates");
        return "https://www.google.com/maps/search/?api=1&query=" + Uri.encode(TextUtils.isEmpty(place) ? getAddress(details) : place);
    }

    /** The id of the app's drawable or mipmap of the given name, 0 when the app has none. */
    public static int getResourceId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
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

    /** The password as the API takes it when a body says isEncryption: Base64 of its UTF-8 bytes. */
    public static String encrypt(String password) {
        return Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A rule that a new password must keep: its label and whether the password keeps it. */
    public static final class PasswordRule {
        private final String text;
        private final boolean valid;

        PasswordRule(String text, boolean valid) {
            this.text = text;
            this.valid = valid;
        }

        public String getText() {
            return text;
        }

        public boolean getValid() {
            return valid;
        }
    }

    /**
     * The five rules of a password, in this order: at least 8 characters, a special character, a
     * lower case letter, an upper case letter, a number.
     */
    public static List<PasswordRule> getPasswordRules(Context context, String password) {
        return Arrays.asList(
                new PasswordRule(context.getString(R.string.password_rule_length_min), password.length() >= 8),
                new PasswordRule(context.getString(R.string.password_rule_special_char), password.matches(".*[^A-Za-z0-9].*")),
                new PasswordRule(context.getString(R.string.password_rule_lower_case), password.matches(".*[a-z].*")),
                new PasswordRule(context.getString(R.string.password_rule_upper_case), password.matches(".*[A-Z].*")),
                new PasswordRule(context.getString(R.string.password_rule_number), password.matches(".*[0-9].*")));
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

    /** A date from the server (yyyy-MM-dd) as the forms show it (dd-MM-yyyy); other text as it is. */
    public static String convertDate(String date) {
        String[] parts = date.split("-");
        return parts.length == 3 && parts[0].length() == 4 ? parts[2] + "-" + parts[1] + "-" + parts[0] : date;
    }
}
