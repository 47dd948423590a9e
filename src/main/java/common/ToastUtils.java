package common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers of the screens' values.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** A picked "dd-MM-yyyy" date as the API takes it, "yyyy-MM-dd" ("" when it is no date). */
    public static String convert(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
