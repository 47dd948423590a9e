/*
 * Passes a response's "data" array to a DashboardFragment's setTopSchemes, then logs the call as a
 * GET with the response body and the local time.
 */
package handlers;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dashboard.DashboardFragment;

/**
 * Kind 7: the objectives came; the objective tiles look them up. The call is logged.
 */
public final class ObjectivesResponseListener implements Response.Listener<JSONObject> {

    public final DashboardFragment target;
    public final int kind;
    public final String url;

    public ObjectivesResponseListener(DashboardFragment target, int kind, String url) {
        this.target = target;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray objectives = response.optJSONArray("data");
        // A missing or non-array "data" becomes an empty array, so setTopSchemes is never given
        // null.
        target.setTopSchemes(objectives == null ? new JSONArray() : objectives);
        // Locale.US keeps the timestamp's digits ASCII whatever the device locale.
        target.logApiRequest(url, "GET", response.toString(), "", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
    }
}
