package helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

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

    /** The uid of the investor that the requests are made for: the selected user's. */
    public static String getInvestorUid(SessionManager session) {
        return getSelectedUser(session).optString("uid");
    }

    /** The scheme id ("schid") of a scheme or folio object. */
    public static String getSchemeId(JSONObject scheme) {
        return scheme.optString("schid");
    }

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
            "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen",
            "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy",
            "Eighty", "Ninety"};

    /**
     * An amount in Indian words (crore, lakh, thousand), e.g. "1500" gives "One Thousand Five
     * Hundred Rupees Only"; an empty amount gives "". Text that is not a number throws.
     */
    public static String amountInWords(String amount) {
        if (amount.isEmpty()) {
            return "";
        }
        long rupees = (long) Double.parseDouble(amount);
        return rupees == 0 ? "Zero Rupees Only" : words(rupees).trim() + " Rupees Only";
    }

    private static String words(long n) {
        if (n >= 10000000) {
            return words(n / 10000000) + " Crore " + words(n % 10000000);
        } else if (n >= 100000) {
            return words(n / 100000) + " Lakh " + words(n % 100000);
        } else if (n >= 1000) {
            return words(n / 1000) + " Thousand " + words(n % 1000);
        } else if (n >= 100) {
            return words(n / 100) + " Hundred " + words(n % 100);
        }
        return n < 20 ? ONES[(int) n] : (TENS[(int) n / 10] + " " + ONES[(int) n % 10]).trim();
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** An API date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as "dd MMM yyyy"; other text as it is. */
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                    new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** An order type code as a word: "NRP" (new purchase) is "Purchase", "SIP" is "Sip", "redeem" "Redeem". */
    public static String formatOrderType(String type) {
        if (type.equalsIgnoreCase("NRP") || type.isEmpty()) {
            return type.isEmpty() ? "" : "Purchase";
        }
        return type.substring(0, 1).toUpperCase(Locale.ENGLISH) + type.substring(1).toLowerCase(Locale.ENGLISH);
    }

    /** Each word with a capital first letter: "PENDING" is "Pending", "asha rao" "Asha Rao". */
    public static String formatLabel(String text) {
        StringBuilder label = new StringBuilder();
        for (String word : text.split(" ")) {
            if (!word.isEmpty()) {
                label.append(label.length() == 0 ? "" : " ").append(word.substring(0, 1).toUpperCase(Locale.ENGLISH))
                        .append(word.substring(1).toLowerCase(Locale.ENGLISH));
            }
        }
        return label.toString();
    }
}
