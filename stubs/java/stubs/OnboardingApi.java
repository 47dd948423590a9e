/*
 * Stand-in endpoints of the broker's onboarding: pending BSE profiles (listed, paged and sent for
 * creation) from the seeded "bseProfiles" (stubs/seed-onboarding.json).
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OnboardingApi {

    private OnboardingApi() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        if (!path.startsWith("/api/onboarding/")) {
            return null;
        }
        JSONObject user = api.signedIn(query, headers);
        if (user == null) {
            return ApiServer.error("Please sign in");
        }
        JSONArray profiles = api.data.getJSONArray("bseProfiles");
        if (path.equals("/api/onboarding/bse-profiles")) {
            return profilePage(user, profiles, query);
        }
        if (path.equals("/api/onboarding/bse-create-profile")) {
            JSONObject profile = find(profiles, user, query.optString("uccid"));
            if (profile == null || !profile.getString("status").equals("pending")) {
                return ApiServer.error("No pending profile " + query.optString("uccid"));
            }
            profile.put("status", "created");
            return new JSONObject().put("status", 0).put("message", "Profile sent for UCC creation");
        }
        return null;
    }

    /** The user's profiles of the status asked, searched, ordered and cut to the page asked. */
    private static JSONObject profilePage(JSONObject user, JSONArray profiles, JSONObject query) throws JSONException {
        String search = "";
        JSONArray filters = new JSONArray(query.optString("filters", "[]"));
        for (int i = 0; i < filters.length(); i++) {
            search = filters.getJSONObject(i).optString("searchFor", search).toLowerCase();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject p = profiles.getJSONObject(i);
            if (p.getString("brokerUid").equals(user.getString("uid")) && p.getString("status").equals(query.optString("status"))
                    && (p.getString("name").toLowerCase().contains(search) || p.getString("pan").toLowerCase().contains(search))) {
                rows.add(p);
            }
        }
        String orderBy = query.optString("orderBy", "createdAt");
        Comparator<JSONObject> order = Comparator.comparing(p -> p.optString(orderBy));
        rows.sort(query.optBoolean("orderByDesc") ? order.reversed() : order);
        int size = query.optInt("pageSize", 20);
        int from = Math.min(rows.size(), (query.optInt("currentPage", 1) - 1) * size);
        return new JSONObject().put("status", 0).put("totalCount", rows.size())
                .put("data", new JSONArray(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static JSONObject find(JSONArray profiles, JSONObject user, String uccid) throws JSONException {
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject p = profiles.getJSONObject(i);
            if (p.getString("uccid").equals(uccid) && p.getString("brokerUid").equals(user.getString("uid"))) {
                return p;
            }
        }
        return null;
    }
}
