package helper;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** The selected user as query parameters, "&uid=...&levelNo=...". */
    public static String getClientParams(SessionManager session) {
        JSONObject user = getSelectedUser(session);
        return "&uid=" + user.optString("uid") + "&levelNo=" + user.optString("levelNo");
    }

    public static String getSchemeId(JSONObject scheme) {
        return scheme.optString("schemeId");
    }
}
