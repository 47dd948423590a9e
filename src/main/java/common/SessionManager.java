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

    /** True when the distributor's own branding (address, website, phone, email) is stored. */
    public boolean hasCustomBranding() {
        String customBranding = preferences.getString("customBranding", "");
        return customBranding.equals("1") || customBranding.equalsIgnoreCase("true");
    }

    public String getAddress() {
        return preferences.getString("address", "");
    }

    public String getWebsite() {
        return preferences.getString("website", "");
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    /** The broker's details that sign-in gave (JSON text): links, social links, contact fields. */
    public String getBrokerDetails() {
        return preferences.getString("brokerDetails", "");
    }

    /** The app's configuration (JSON text), with its FeatureList. */
    public String getAppConfig() {
        return preferences.getString("appConfig", "");
    }

    /** The policy links (JSON array text of {title, link, image}). */
    public String getPolicyLinks() {
        return preferences.getString("policyLinks", "");
    }

    /** The links of the "More" tab (JSON text): terms, about, privacy, commission, code of conduct. */
    public String getLinksJson() {
        return preferences.getString("links", "");
    }
}
