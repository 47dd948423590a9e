/*
 * Stand-in endpoints of the screens of app/support: the signed-in user's profile, log out,
 * and the user's reviews. A request whose token no signed-in user holds is answered 401 (the
 * session has ended on the server).
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SupportApi {

    private SupportApi() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        if (!path.equals("/api/profile") && !path.equals("/api/logout") && !path.equals("/api/reviews")) {
            return null;
        }
        JSONObject user = api.signedIn(query, headers);
        if (user == null) {
            return ApiServer.error("Session expired").put("httpStatus", 401);
        }
        if (path.equals("/api/profile")) {
            JSONObject profile = new JSONObject();
            for (String key : new String[]{"name", "email", "mobile", "userType"}) {
                profile.put(key, user.optString(key));
            }
            return ApiServer.ok(profile);
        }
        if (path.equals("/api/logout")) {
            user.remove("token");
            return ApiServer.ok("Logged out");
        }
        // the user's reviews, of one day ("yyyy-MM-dd") when the request names one
        JSONArray reviews = api.data.getJSONArray("reviews");
        JSONArray list = new JSONArray();
        String date = query.optString("date");
        for (int i = 0; i < reviews.length(); i++) {
            JSONObject review = reviews.getJSONObject(i);
            if (review.optString("uid").equals(user.optString("uid")) && (date.isEmpty() || date.equals(review.optString("date")))) {
                list.put(review);
            }
        }
        return ApiServer.ok(new JSONObject().put("data", list));
    }
}
