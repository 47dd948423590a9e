/*
 * Receives the top trending funds for a DashboardFragment, hands them to setFunds and logs the GET
 * with the raw response and a timestamp.
 */
package requests;

import com.android.volley.Response;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dashboard.DashboardFragment;

/**
 * Kind 4: the top trending funds came; they are listed. The call is logged.
 */
public final class FundsResponseListener implements Response.Listener<JSONObject> {

    public final DashboardFragment target;
    public final int kind;
    public final String url;

    public FundsResponseListener(DashboardFragment target, int kind, String url) {
        this.target = target;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A reply that arrives after the fragment has left its activity is dropped, so nothing
        // touches a detached fragment.
        if (!target.isAdded()) {
            return;
        }
        target.setFunds(response);
        // Locale.US keeps the timestamp's digits in ASCII whatever the device locale is.
        target.logApiRequest(url, "GET", response.toString(), "", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
    }
}
