package helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /** The selected user as query parameters, "&uid=...&levelNo=...". */
    public static String getClientParams(SessionManager session) {
        JSONObject user = getSelectedUser(session);
        return "&uid=" + user.optString("uid") + "&levelNo=" + user.optString("levelNo");
    }

    /** Each word with a capital first letter: "SUCCESS" gives "Success", "switch in" gives "Switch In". */
    public static String formatLabel(String text) {
        StringBuilder label = new StringBuilder();
        for (String word : text.toLowerCase(Locale.US).split(" ")) {
            if (label.length() > 0) label.append(' ');
            label.append(word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
        }
        return label.toString();
    }

    /** A date that starts "yyyy-MM-dd" as "dd-MM-yyyy"; other text as it is. */
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    public static String getSchemeId(JSONObject scheme) {
        return scheme.optString("schemeId");
    }

    /** Hides the soft keyboard of the view that has the focus. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
