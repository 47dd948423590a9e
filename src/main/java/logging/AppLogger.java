package logging;

import android.util.Log;

/**
 * The app's log lines.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void i(String message) {
        Log.i("WealthApp", message);
    }
}
