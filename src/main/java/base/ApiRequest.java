package base;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import common.ResourceLookup;
import common.SessionManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * A request to the API with a JSON answer: a POST of the body given, or a GET when there is none,
 * carrying the session's headers.
 */
public class ApiRequest extends JsonObjectRequest {

    public final Activity activity;

    public ApiRequest(String url, JSONObject body, Activity activity, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ResourceLookup.buildHeaders(SessionManager.getInstance(activity));
    }
}
