package lorvabex.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.RequestQueue;
import com.squareup.picasso.Picasso;

import common.SessionManager;

/**
 * The app's Application: it starts Picasso and owns the session-expired dialog.
 */
public class AppApplication extends Application {

    /** The broker summary that the API last sent, as JSON text ("" until then). */
    public static String brokerSummaryResponse = "";
    /** The user whose referral link opened the app, if any; sign-up passes them on. */
    public String referredByUid = "";
    public String referredByLevelNo = "";
    /** The client's summaries as the API last sent them; "" until they are fetched. */
    public static String allAssetsResponse = "", investmentSummaryResponse = "", portfolioSummaryResponse = "";
    /** The session key under which the feature data is kept. */
    public static String featureKey = "featureData";

    public long lastSwipeRefreshTime, lastRefreshTime;
    public boolean showOneDayChange = true;
    /** The session-expired dialog last shown: a retry policy and its request's error listener both tell it. */
    private AlertDialog expiredDialog;
    /** The one request queue of the app's screens (ResourceLookup.queue). */
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // a new process holds no summaries yet
        allAssetsResponse = investmentSummaryResponse = portfolioSummaryResponse = "";
        // Picasso's own ContentProvider gives it a context on a device; here the app does.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // A process has one Picasso; the first Application's stays.
        }
    }

    /** Forgets the signed-in user. */
    public void logout() {
        SessionManager.getInstance(this).logout();
    }

    /**
     * Tells that the session has ended; OK logs out and starts again at DomainActivity. Of another
     * type than "sessionExpired" (e.g. "message") it only shows the message.
     */
    public void showSessionExpiredDialog(final Activity activity, String title, String message, String type) {
        // retry policies call this from Volley's network thread: the dialog is built on the UI thread
        activity.runOnUiThread(() -> {
            if ("sessionExpired".equals(type) && expiredDialog != null && expiredDialog.isShowing()) {
                return;
            }
            AlertDialog shown = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (!"sessionExpired".equals(type)) {
                            return;
                        }
                        logout();
                        Intent intent = new Intent(activity, DomainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    })
                    .show();
            expiredDialog = "sessionExpired".equals(type) ? shown : expiredDialog;
        });
    }
}
