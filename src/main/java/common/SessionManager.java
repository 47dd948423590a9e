package common;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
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
        SharedPreferences.Editor editor = preferences.edit().putString("domainName", domainName).putString("domainAnswer", info.toString());
        putAll(editor, info).apply();
    }

    /** Stores the signed-in user that the API returned over the domain's values alone, as logout leaves them. */
    public void saveLogin(JSONObject user) {
        logout();
        putAll(preferences.edit().putBoolean("isLoggedIn", true), user).apply();
    }

    /** Forgets the signed-in user (and an earlier one's keys); the domain and what it told stay. */
    public void logout() {
        String domainName = getDomainName();
        String answer = preferences.getString("domainAnswer", "{}");
        preferences.edit().clear().apply();
        try {
            saveDomain(domainName, new JSONObject(answer));
        } catch (JSONException e) {
            preferences.edit().putString("domainName", domainName).apply();
        }
    }

    /** Numbers are kept as numbers (read with getInt), the rest as text. */
    private static SharedPreferences.Editor putAll(SharedPreferences.Editor editor, JSONObject values) {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (values.opt(key) instanceof Integer) {
                editor.putInt(key, values.optInt(key));
            } else {
                editor.putString(key, values.optString(key));
            }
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

    /** The app lock that the user chose: "default" (device lock), "pin" or "nothing". */
    public String getAppLockType() {
        return preferences.getString("appLockType", "");
    }

    public void setAppLockType(String type) {
        preferences.edit().putString("appLockType", type).apply();
    }

    /** The broker's details that the domain told (contacts, links, home flags, popup), as JSON text. */
    public String getHomeData() {
        return preferences.getString("brokerDetails", "");
    }

    /** The policy links that the domain told, a JSON array [{title, link, image}] as text. */
    public String getPolicyLinks() {
        return preferences.getString("policyLinks", "");
    }

    public String getBrokerName() {
        return preferences.getString("displayName", "");
    }

    /** "1" NSE, "2" BSE, "3" MFU. */
    public String getExchangeType() {
        return preferences.getString("exchangeType", "");
    }

    public int getInviteStatus() {
        return Integer.parseInt(preferences.getString("inviteStatus", "0"));
    }

    /** The distributor's contact, links and messages for the home, as JSON text. */
    public String getDashboardJson() {
        return preferences.getString("dashboardJson", "");
    }

    /** The app's configuration (FeatureList, SectionList), as JSON text. */
    public String getAppConfig() {
        return preferences.getString("appConfig", "");
    }

    public String getProfileStatus() {
        return preferences.getString("profileStatus", "");
    }

    public int getCalculatorStatus() {
        return Integer.parseInt(preferences.getString("calculatorStatus", "0"));
    }

    /** The image of the popup that the user asked not to see again. */
    public String getPopupImagePath() {
        return preferences.getString("popupImagePath", "");
    }

    public void setPopupImagePath(String path) {
        preferences.edit().putString("popupImagePath", path).apply();
    }

    /** The date of the broker summary that the API last sent. */
    public String getSummaryDate() {
        return preferences.getString("summaryDate", "");
    }

    public void setSummaryDate(String date) {
        preferences.edit().putString("summaryDate", date).apply();
    }

    public void setAppLockEnabled(boolean enabled) {
        preferences.edit().putBoolean("appLockEnabled", enabled).apply();
    }

    /** Notes that the signed-in session is in use now. */
    public void refreshSession() {
        preferences.edit().putLong("lastActive", System.currentTimeMillis()).apply();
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

    /** The distributor's phone and email as the domain told them; sign-in's user carries neither key. */
    public String getPhone() {
        return preferences.getString("supportPhone", "");
    }

    public String getEmail() {
        return preferences.getString("supportEmail", "");
    }

    /** The in-app review counters: the day a review was last asked ("dd-MM-yyyy") and the opens. */
    public void setReviewShownDate(String date) {
        preferences.edit().putString("shownDateOfReview", date).apply();
    }

    public void setAppOpenCount(int count) {
        preferences.edit().putInt("countOfAppOpen", count).apply();
    }

    public String getDisplayName() {
        return preferences.getString("displayName", "");
    }

    /** 0 (the default) when the domain wants a PAN checked with the server as it is typed. */
    public int getPanCheckStatus() {
        return Integer.parseInt(preferences.getString("panCheckStatus", "0"));
    }

    public void setPan(String pan) {
        preferences.edit().putString("pan", pan).apply();
    }

    public void setEmail(String email) {
        preferences.edit().putString("email", email).apply();
    }

    public void setMobile(String mobile) {
        preferences.edit().putString("mobile", mobile).apply();
    }

    public void setFullName(String name) {
        preferences.edit().putString("name", name).apply();
    }

    /** 0 hides the calculators; a distributor that tells nothing shows them. */
    public int getCalculatorVisibility() {
        return Integer.parseInt(preferences.getString("calculatorVisibility", "1"));
    }

    /** The features of the sign-in, {"data": [{"featureNNNN": ...}, ...]}. */
    public String getLoginResponse() {
        return preferences.getString("loginResponse", "");
    }

    /** Whether the home's chart card is expanded; the user's choice, kept across starts. */
    public boolean isChartExpanded() {
        return preferences.getBoolean("isChartExpanded", true);
    }

    public String getCompanyName() {
        return preferences.getString("displayName", "");
    }

    public void setHideValuation(boolean hide) {
        preferences.edit().putString("hideValuation", String.valueOf(hide)).apply();
    }

    /** The broker's details that sign-in gave (JSON text): links, social links, contact fields. */
    public String getBrokerDetails() {
        return preferences.getString("brokerDetails", "");
    }

    /** The links of the "More" tab (JSON text): terms, about, privacy, commission, code of conduct. */
    public String getLinksJson() {
        return preferences.getString("links", "");
    }

    public String getMobile() {
        return preferences.getString("mobile", "");
    }

    /** "client", "broker" or "admin", as sign-in told. */
    public String getLoginType() {
        return preferences.getString("loginType", "");
    }

    /** The client that a broker acts for, as JSON text ("" while none is chosen). */
    public String getClientObject() {
        return preferences.getString("clientObject", "");
    }

    /** The broker's id that sign-in returned ("bid"); empty when it sent none. */
    public String getBid() {
        return preferences.getString("bid", "");
    }

    public String getLevelId() {
        return preferences.getString("levelId", "");
    }

    public boolean isClientSelected() {
        return !getClientObject().isEmpty();
    }

    public void setBrokerId(String brokerId) {
        preferences.edit().putString("brokerId", brokerId).apply();
    }
}
