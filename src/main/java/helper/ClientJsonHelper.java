package helper;

import org.json.JSONException;
import org.json.JSONObject;

import common.SessionManager;

/**
 * JSON helpers around the user that the requests are made for.
 */
public final class ClientJsonHelper {

    /** The codes of the FATCA master data's countries, in its order, once it is read (null before). */
    public static String[] countryCodes;

    /** Place-of-birth codes: none are sent by the server, the place of birth is typed. */
    public static String[] placeOfBirthCodes = new String[0];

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
}
