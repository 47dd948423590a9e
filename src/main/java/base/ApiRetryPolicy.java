package base;

import android.app.Activity;
import android.view.WindowManager;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import common.ResourceLookup;

/**
 * The retry policy of a screen's requests: each attempt waits up to 50 s. A failed attempt gives
 * the screen its touch back; a 401 shows the session-expired dialog and, like no answer at all,
 * ends the request.
 */
public final class ApiRetryPolicy implements RetryPolicy {

    public final Activity activity;

    public ApiRetryPolicy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // Volley calls this on its network thread: the window is touched on the UI thread
        activity.runOnUiThread(() -> activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE));
        if (error.networkResponse == null) {
            throw error;
        }
        if (error.networkResponse.statusCode == 401) {
            ResourceLookup.showExpired(activity);
            // shown once: the request ends here rather than being sent again on every 401
            throw error;
        }
    }
}
