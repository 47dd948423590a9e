/*
 * Stand-in endpoints of the broker's onboarding, from stubs/seed-onboarding.json: pending BSE
 * profiles ("bseProfiles": listed, paged and sent for creation), the onboarding record of each
 * uccid saved step by step, the FATCA master data ("countries") and the FATCA details saved
 * ("fatca") after they are checked, and the nominee form's countries and states ("states").
 */
package stubs;

import com.sun.net.httpserver.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

final class OnboardingApi {

    /** BSE's FATCA address type, politically-exposed and identification document codes. */
    private static final List<String> ADDRESS_TYPES = Arrays.asList("1", "2", "3", "4", "5");
    private static final List<String> DOCUMENT_TYPES = Arrays.asList("A", "B", "C", "D", "E", "G", "H", "T", "X");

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
        if (path.equals("/api/onboarding/nominee-countries")) {
            return ApiServer.ok(api.data.getJSONArray("countries"));
        }
        if (path.equals("/api/onboarding/nominee-states")) {
            return ApiServer.ok(api.data.getJSONArray("states"));
        }
        if (path.equals("/api/onboarding/save")) {
            return save(user, profiles, request);
        }
        if (path.equals("/api/onboarding/fatca-master-data")) {
            return ApiServer.ok(new JSONObject().put("countries", api.data.getJSONArray("countries")));
        }
        if (path.equals("/api/onboarding/bse-status")) {
            for (int i = 0; i < profiles.length(); i++) {
                JSONObject profile = profiles.getJSONObject(i);
                if (profile.optString("bseid").equals(query.optString("bseid")) && profile.getString("brokerUid").equals(user.getString("uid"))) {
                    return ApiServer.ok(new JSONObject().put("bseid", profile.getString("bseid")).put("status", profile.getString("status")));
                }
            }
            return ApiServer.error("No BSE registration " + query.optString("bseid"));
        }
        if (path.equals("/api/onboarding/save-fatca")) {
            String fault = fatcaFault(api.data.getJSONArray("countries"), request);
            if (fault != null) {
                return ApiServer.error(fault);
            }
            api.data.getJSONArray("fatca").put(new JSONObject(request.toString()).put("brokerUid", user.getString("uid")));
            return new JSONObject().put("status", 0).put("message", "FATCA details saved");
        }
        return null;
    }

    /**
     * A step of the onboarding: a record without uccid is begun (its uccid and appid given here),
     * one with uccid gets the fields sent; the stepNo sent is where it resumes.
     */
    private static JSONObject save(JSONObject user, JSONArray profiles, JSONObject request) throws JSONException {
        JSONObject profile;
        if (request.optString("uccid").isEmpty()) {
            String number = String.format("%04d", 1001 + profiles.length());
            profile = new JSONObject().put("uccid", "UCC" + number).put("appid", "APP" + number)
                    .put("brokerUid", user.getString("uid")).put("status", "pending")
                    .put("createdAt", LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            profiles.put(profile);
        } else {
            profile = find(profiles, user, request.getString("uccid"));
            if (profile == null) {
                return ApiServer.error("No onboarding " + request.getString("uccid"));
            }
        }
        for (java.util.Iterator<String> keys = request.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("uccid")) {
                profile.put(key, request.get(key));
            }
        }
        return ApiServer.ok(new JSONObject().put("uccid", profile.getString("uccid")).put("appid", profile.getString("appid"))
                .put("stepNo", profile.optInt("stepNo")));
    }

    /** What is wrong with FATCA details, or null: each residency needs a known country, a TIN and a document. */
    private static String fatcaFault(JSONArray countries, JSONObject fatca) throws JSONException {
        if (fatca.optString("name").isEmpty() || fatca.optString("pan").isEmpty()) {
            return "Investor name and PAN are required";
        }
        if (fatca.optString("placeOfBirth").isEmpty()) {
            return "Place of birth is required";
        }
        if (!ADDRESS_TYPES.contains(fatca.optString("addressType"))) {
            return "Unknown address type";
        }
        JSONObject others = fatca.optJSONObject("otherCountryReferences");
        for (java.util.Iterator<String> keys = others == null ? new JSONObject().keys() : others.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject other = others.getJSONObject(key);
            boolean known = false;
            for (int i = 0; i < countries.length(); i++) {
                known |= countries.getJSONObject(i).getString("code").equals(other.optString("countryCode"));
            }
            if (!known || other.optString("taxPayerIdNo").isEmpty() || !DOCUMENT_TYPES.contains(other.optString("idDocType"))) {
                return "Country, TIN and document are required for " + key;
            }
        }
        return null;
    }

    /** The user's profiles of the status asked, searched, ordered and cut to the page asked. */
    private static JSONObject profilePage(JSONObject user, JSONArray profiles, JSONObject query) throws JSONException {
        String search = ApiServer.filters(query).optString("searchFor").toLowerCase();
        JSONArray rows = new JSONArray();
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject profile = profiles.getJSONObject(i);
            if (profile.getString("brokerUid").equals(user.getString("uid")) && profile.getString("status").equals(query.optString("status"))
                    && (profile.optString("name").toLowerCase().contains(search) || profile.optString("pan").toLowerCase().contains(search))) {
                rows.put(profile);
            }
        }
        JSONArray sorted = ApiServer.sorted(rows, query.optString("orderBy", "createdAt"), query.optBoolean("orderByDesc"));
        return new JSONObject().put("status", 0).put("totalCount", sorted.length()).put("data", ApiServer.page(sorted, query));
    }

    private static JSONObject find(JSONArray profiles, JSONObject user, String uccid) throws JSONException {
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject profile = profiles.getJSONObject(i);
            if (profile.getString("uccid").equals(uccid) && profile.getString("brokerUid").equals(user.getString("uid"))) {
                return profile;
            }
        }
        return null;
    }
}
