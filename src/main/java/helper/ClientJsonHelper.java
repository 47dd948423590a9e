package helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /** Hides the soft keyboard of the view that has the focus. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The app's configuration that the session holds, or an empty object. */
    public static JSONObject getAppConfig(SessionManager session) {
        try {
            return session.getAppConfig().isEmpty() ? new JSONObject() : new JSONObject(session.getAppConfig());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
