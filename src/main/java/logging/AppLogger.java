package logging;

import android.util.Log;

/**
 * The app's log of what it requests.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void i(String message) {
        Log.i("AppLogger", message);
    }
}
