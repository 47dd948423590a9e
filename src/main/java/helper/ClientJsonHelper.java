package helper;

import org.json.JSONException;
import org.json.JSONObject;

import common.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * JSON helpers around the user that the requests are made for.
 */
public final class ClientJsonHelper {

    private ClientJsonHelper() {
    }

    /** Today as "dd-MM-yyyy". */
    public static String getTodayDate() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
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
