package common;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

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

    /** Stores the domain that the user typed and what its API told of it. */
    public void saveDomain(String domainName, JSONObject info) {
        SharedPreferences.Editor editor = preferences.edit().putString("domainName", domainName);
        putAll(editor, info).apply();
    }

    /** Stores the signed-in user that the API returned. */
    public void saveLogin(JSONObject user) {
        putAll(preferences.edit().putBoolean("isLoggedIn", true), user).apply();
    }

    /** Forgets the signed-in user; the domain stays. */
    public void logout() {
        String domainName = getDomainName();
        preferences.edit().clear().putString("domainName", domainName).apply();
    }

    private static SharedPreferences.Editor putAll(SharedPreferences.Editor editor, JSONObject values) {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            editor.putString(key, values.optString(key));
        }
        return editor;
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("isLoggedIn", false);
    }

    public String getDomainName() {
        return preferences.getString("domainName", "");
    }

    public String getApiPath() {
        return preferences.getString("apiPath", "");
    }

    public String getAppName() {
        return preferences.getString("appName", "");
    }

    public String getLogoPath() {
        return preferences.getString("logoPath", "");
    }

    public String getSlogan() {
        return preferences.getString("slogan", "");
    }

    public String getUid() {
        return preferences.getString("uid", "");
    }

    public String getLevelNo() {
        return preferences.getString("levelNo", "");
    }

    public String getUserType() {
        return preferences.getString("userType", "");
    }

    public String getLoginType() {
        return preferences.getString("loginType", "");
    }

    /** The broker's id that sign-in returned ("bid"); empty when it sent none. */
    public String getBid() {
        return preferences.getString("bid", "");
    }

    public String getLevelId() {
        return preferences.getString("levelId", "");
    }

    /** The client that a broker has picked to act for, as JSON text; empty when none. */
    public String getClientObject() {
        return preferences.getString("clientObject", "");
    }

    public boolean isClientSelected() {
        return !getClientObject().isEmpty();
    }

    public void setBrokerId(String brokerId) {
        preferences.edit().putString("brokerId", brokerId).apply();
    }
}
