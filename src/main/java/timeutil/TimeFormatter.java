package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the API log shows them.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** e.g. "16-12-2026 03:21:05 PM". */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date(millis));
    }
}
