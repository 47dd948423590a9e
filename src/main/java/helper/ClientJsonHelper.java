package helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import common.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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
        } catch (ParseException e) {
            return date;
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

    /** Hides the soft keyboard of the view that has the focus. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The insurances other than life and general that sign-in named ("otherInsurances"). */
    public static List<JSONObject> getOtherInsurances(SessionManager session) {
        List<JSONObject> insurances = new ArrayList<>();
        JSONArray list = new JSONArray();
        try {
            list = new JSONArray(session.preferences.getString("otherInsurances", "[]"));
        } catch (JSONException ignored) {
        }
        for (int i = 0; i < list.length(); i++) {
            insurances.add(list.optJSONObject(i));
        }
        return insurances;
    }

    /** An amount in rupees with Indian grouping and no decimals, e.g. ₹12,34,568. */
    public static void setAmount(TextView view, double amount, Context context) {
        NumberFormat rupees = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        rupees.setMaximumFractionDigits(0);
        view.setText(rupees.format(amount));
    }

    /** A percentage with two decimals, e.g. 12.35%. */
    public static void setPercentage(TextView view, double percent, Context context) {
        view.setText(String.format(Locale.US, "%.2f%%", percent));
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

    /** An order type code as a word: "NRP" (new purchase) is "Purchase", "SIP" is "Sip", "redeem" "Redeem". */
    public static String formatOrderType(String type) {
        if (type.equalsIgnoreCase("NRP") || type.isEmpty()) {
            return type.isEmpty() ? "" : "Purchase";
        }
        return type.substring(0, 1).toUpperCase(Locale.ENGLISH) + type.substring(1).toLowerCase(Locale.ENGLISH);
    }

}
