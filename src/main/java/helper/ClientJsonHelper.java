package helper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import common.SessionManager;

/**
 * JSON helpers around the user that the requests are made for.
 */
public final class ClientJsonHelper {

    private ClientJsonHelper() {
    }

    /** The selected user, {"uid", "levelNo"}: the signed-in user. */
    public static JSONObject getSelectedUser(SessionManager session) {
        try {
            return new JSONObject().put("uid", session.getUid()).put("levelNo", session.getLevelNo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app config that sign-in sent (empty when none or not JSON). */
    public static JSONObject getAppConfig(SessionManager session) {
        return parse(session.getAppConfig());
    }

    /** The client that a broker picked, empty when none. */
    public static JSONObject getClientObject(SessionManager session) {
        return parse(session.preferences.getString("clientObject", ""));
    }

    /** The app config's custom sections. */
    public static List<JSONObject> getCustomSections(SessionManager session) {
        List<JSONObject> sections = new ArrayList<>();
        JSONArray list = getAppConfig(session).optJSONArray("CustomSectionList");
        for (int i = 0; list != null && i < list.length(); i++) {
            sections.add(list.optJSONObject(i));
        }
        return sections;
    }

    /** The query parameter that tells the API the user's type. */
    public static String getUserTypeParams(SessionManager session) {
        return session.getUserType().isEmpty() ? "" : "&userType=" + session.getUserType();
    }

    private static JSONObject parse(String json) {
        try {
            return json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
