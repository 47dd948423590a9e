/*
 * Stand-in endpoints of sign-up and password reset. Users that sign up join the data's "users",
 * where sign-in finds them once step two has made them active. Reset tokens stand in the data's
 * "resetTokens" (stubs/seed-register.json), each for one user with an expiry; a reset spends it.
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class RegisterApi {

    private static final String PAN = "[A-Z]{5}[0-9]{4}[A-Z]";

    private RegisterApi() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        switch (path) {
            case "/api/register/validate-user":
                return taken(api, request.optString("email"), request.optString("mobile"));
            case "/api/register/pan-check":
                String pan = request.getJSONArray("panNo").optString(0);
                String panError = panError(api, pan);
                return panError != null ? ApiServer.error(panError) : ApiServer.ok(pan).put("message", "PAN verified");
            case "/api/register/step-one":
                return stepOne(api, request);
            case "/api/register/step-two":
                JSONObject user = find(api.data.getJSONArray("users"), "registerToken", request.optString("token"));
                if (user == null) {
                    return ApiServer.error("Invalid registration token");
                }
                user.put("active", true).remove("registerToken");
                return ApiServer.ok(user.getString("uid")).put("message", "Registration successful. Please sign in.");
            case "/api/reset-password/verify-token":
                return resetToken(api, query.optString("token")) == null ? ApiServer.error("The link is invalid or has expired")
                        : ApiServer.ok(query.optString("token"));
            case "/api/reset-password":
                JSONObject token = resetToken(api, request.optString("token"));
                if (token == null) {
                    return ApiServer.error("The link is invalid or has expired");
                }
                find(api.data.getJSONArray("users"), "uid", token.getString("uid")).put("password", password(request));
                token.put("used", true);
                return ApiServer.ok(token.getString("uid")).put("message", "Password changed");
            default:
                return null;
        }
    }

    /** An error naming what is already used by a stored user, or ok when neither is. */
    private static JSONObject taken(ApiServer api, String email, String mobile) throws JSONException {
        if (find(api.data.getJSONArray("users"), "email", email) != null) {
            return ApiServer.error("This email is already registered");
        }
        if (find(api.data.getJSONArray("users"), "mobile", mobile) != null) {
            return ApiServer.error("This mobile number is already registered");
        }
        return ApiServer.ok(email);
    }

    private static String panError(ApiServer api, String pan) throws JSONException {
        if (!pan.matches(PAN)) {
            return "Invalid PAN";
        }
        return find(api.data.getJSONArray("users"), "pan", pan) != null ? "This PAN is already registered" : null;
    }

    /** Stores the new user, inactive until step two, and answers the token that step two sends. */
    private static JSONObject stepOne(ApiServer api, JSONObject request) throws JSONException {
        JSONObject taken = taken(api, request.getString("email"), request.getString("phone"));
        String panError = panError(api, request.getString("pan"));
        if (taken.getInt("status") != 0 || panError != null) {
            return panError != null ? ApiServer.error(panError) : taken;
        }
        JSONArray users = api.data.getJSONArray("users");
        int uid = 0;
        for (int i = 0; i < users.length(); i++) {
            uid = Math.max(uid, users.getJSONObject(i).getInt("uid"));
        }
        String token = UUID.randomUUID().toString();
        users.put(new JSONObject().put("userName", request.getString("email")).put("password", password(request))
                .put("userType", "client").put("loginType", "client").put("name", request.getString("name"))
                .put("email", request.getString("email")).put("mobile", request.getString("phone"))
                .put("pan", request.getString("pan")).put("uid", String.valueOf(uid + 1)).put("levelNo", "0")
                .put("referredByUid", request.optString("referredByUid"))
                .put("referredByLevelNo", request.optString("referredByLevelNo")).put("active", false).put("registerToken", token));
        return ApiServer.ok(new JSONObject().put("token", token));
    }

    /** The password that a body carries, decoded where it says isEncryption (true or "true"). */
    private static String password(JSONObject request) throws JSONException {
        String password = request.getString("password");
        return request.optBoolean("isEncryption") ? new String(Base64.getDecoder().decode(password), StandardCharsets.UTF_8) : password;
    }

    /** The unspent, unexpired reset token of that value, or null. */
    private static JSONObject resetToken(ApiServer api, String value) throws JSONException {
        JSONObject token = find(api.data.getJSONArray("resetTokens"), "token", value);
        return token == null || token.optBoolean("used") || token.getLong("expiresAt") < System.currentTimeMillis() ? null : token;
    }

    private static JSONObject find(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; i < list.length() && !value.isEmpty(); i++) {
            if (value.equalsIgnoreCase(list.getJSONObject(i).optString(key))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }
}
