package request;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.ClientHomeFragment2;

/**
 * Dispatches on kind: 11 expects a ClientHomeFragment2 and keeps the objectives that the response
 * lists, which its tiles open.
 */
public final class ObjectivesListener implements Response.Listener<String> {

    public final Object target;
    public final int kind;
    public final String url;

    public ObjectivesListener(Object target, int kind, String url) {
        this.target = target;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            default:
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optInt("status") == ClientHomeFragment2.ZERO && json.optJSONArray("result") != null) {
                        ((ClientHomeFragment2) target).setObjectives(json.getJSONArray("result"));
                    }
                } catch (JSONException ignored) {
                    // not JSON: the objectives stay as they were
                }
        }
    }
}
