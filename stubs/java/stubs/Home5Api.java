/*
 * Client home 5's endpoints of the stand-in API server: objectives and top schemes, from the
 * seed's objectives and schemes (stubs/seed-home5.json; its holdings are summed by HomeApi).
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


final class Home5Api {

    private Home5Api() {
    }

    static JSONObject answer(ApiServer api, String path, JSONObject query, JSONObject request, Headers headers) throws JSONException {
        switch (path) {
            case "/api/home/objectives":
                break;
            case "/api/top-schemes":
                if (!api.data.getJSONObject("distributors").has(query.optString("domain").split(":")[0])) {
                    return ApiServer.error("Domain not found");
                }
                break;
            case "/api/client/objectives":
            case "/api/client/top-schemes":
                if (selectedUid(api, query, headers) == null || api.signedIn(query, headers).optString("userType").equals("broker")) {
                    return ApiServer.error("Not allowed");
                }
                break;
            case "/api/home/broker-objectives":
            case "/api/broker/top-schemes":
                JSONObject user = api.signedIn(query, headers);
                if (user == null || !user.optString("userType").equals("broker")) {
                    return ApiServer.error("Not allowed");
                }
                break;
            default:
                return null;
        }
        if (path.endsWith("objectives")) {
            return ApiServer.ok(ApiServer.sorted(api.data.getJSONArray("objectives"), query.optString("orderBy"),
                    query.optBoolean("orderByDesc")));
        }
        return topSchemes(api, query);
    }

    /**
     * The uid of the selectedUser that the request names, when the signed-in user may see it: the
     * user itself, or any user for a broker; null otherwise.
     */
    private static String selectedUid(ApiServer api, JSONObject query, Headers headers) throws JSONException {
        JSONObject user = api.signedIn(query, headers);
        String uid = ApiServer.selectedUid(query, "");
        if (user == null || !(user.optString("uid").equals(uid) || user.optString("userType").equals("broker"))) {
            return null;
        }
        return uid;
    }

    /** Schemes that pass the filters, sorted by orderBy and cut to the page asked for. */
    private static JSONObject topSchemes(ApiServer api, JSONObject query) throws JSONException {
        JSONObject filters = ApiServer.filters(query);
        JSONArray found = new JSONArray();
        JSONArray schemes = api.data.getJSONArray("schemes");
        for (int i = 0; i < schemes.length(); i++) {
            JSONObject scheme = schemes.getJSONObject(i);
            boolean keep = scheme.optString("schemeName").toLowerCase().contains(filters.optString("schemeNameLike").toLowerCase())
                    && (filters.optString("objectiveid").isEmpty() || filters.optString("objectiveid").equals(scheme.optString("objectiveid")))
                    && (filters.optString("fundid").isEmpty() || filters.optString("fundid").equals(scheme.optString("fundid")))
                    && (!filters.optBoolean("hasNseCode") || !scheme.optString("nseCode").isEmpty())
                    && (!filters.optBoolean("hasBseCode") || !scheme.optString("bseCode").isEmpty())
                    && (!filters.optBoolean("hasMfuCode") || !scheme.optString("mfuCode").isEmpty())
                    && (!query.optString("isTransactionAllowed").equals("1") || scheme.optInt("isTransactionAllowed") == 1);
            if (keep) {
                found.put(scheme);
            }
        }
        JSONArray sorted = ApiServer.sorted(found, query.optString("orderBy"), query.optBoolean("orderByDesc"));
        return ApiServer.ok(ApiServer.page(sorted, query)).put("totalRecords", sorted.length());
    }
}
