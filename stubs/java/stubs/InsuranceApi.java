package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Insurance: the selected user's policies by type and dates, a page at a time; a policy's
 * document to download; a document uploaded to a policy, stored and then downloadable.
 */
final class InsuranceApi {

    static final int PAGE_SIZE = 10;

    private InsuranceApi() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        if (!path.startsWith("/api/insurance/")) {
            return null;
        }
        JSONObject user = api.signedIn(query, headers);
        if (user == null) {
            return ApiServer.error("Please sign in");
        }
        JSONObject params = path.equals("/api/insurance/upload") ? request : query;
        String uid = ApiServer.selectedUid(params, user.getString("uid"));
        if (!uid.equals(user.getString("uid")) && "client".equals(user.optString("userType"))) {
            return ApiServer.error("Not your client");
        }
        JSONArray all = api.data.getJSONArray("insurancePolicies");
        switch (path) {
            case "/api/insurance/policies": {
                String from = query.optString("fromDate"), to = query.optString("toDate");
                List<JSONObject> found = new ArrayList<>();
                for (int i = 0; i < all.length(); i++) {
                    JSONObject policy = all.getJSONObject(i);
                    String date = policy.getString("startDate");
                    if (policy.getString("uid").equals(uid) && policy.getString("type").equals(query.optString("type"))
                            && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                        found.add(policy);
                    }
                }
                found.sort((a, b) -> b.optString("startDate").compareTo(a.optString("startDate")));
                int page = Math.max(1, query.optInt("page", 1));
                JSONArray data = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                    JSONObject item = new JSONObject(found.get(i).toString());
                    item.put("hasDocument", item.remove("document") != null);
                    data.put(item);
                }
                int pages = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                return ApiServer.ok(new JSONObject().put("data", data).put("page", page).put("totalPages", pages));
            }
            case "/api/insurance/document": {
                JSONObject policy = find(all, uid, query.optString("appid"));
                if (policy == null || !policy.has("document")) {
                    return ApiServer.error("No document").put("httpStatus", 404);
                }
                JSONObject document = policy.getJSONObject("document");
                return new JSONObject().put("file", document.getString("content"))
                        .put("fileName", document.getString("fileName")).put("contentType", "application/pdf");
            }
            case "/api/insurance/upload": {
                JSONObject policy = find(all, uid, request.optString("appid"));
                JSONObject file = request.optJSONObject("file");
                if (policy == null || file == null) {
                    return ApiServer.error("No such policy or no file");
                }
                policy.put("document", file);
                return ApiServer.ok(new JSONObject().put("appid", policy.getString("appid")).put("fileName", file.getString("fileName")));
            }
            default:
                return null;
        }
    }

    private static JSONObject find(JSONArray all, String uid, String appid) throws JSONException {
        for (int i = 0; i < all.length(); i++) {
            JSONObject policy = all.getJSONObject(i);
            if (policy.getString("uid").equals(uid) && policy.getString("appid").equals(appid)) {
                return policy;
            }
        }
        return null;
    }
}
