package app.dashboard;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

import common.ResourceLookup;

/**
 * The dashboard's GET requests (broker summary, objectives, top funds, market data), sent with the
 * session's headers.
 */
public final class BrokerRequest extends JsonObjectRequest {

    private final DashboardFragment fragment;

    public BrokerRequest(String url, DashboardFragment fragment, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ResourceLookup.buildHeaders(fragment.getUserSession());
    }
}
