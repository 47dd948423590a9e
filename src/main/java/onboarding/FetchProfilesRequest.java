/*
 * Sends a JSON request to the url held in ref.element, which is read once when the request is
 * built, with headers that ResourceLookup.buildHeaders makes from the app's SessionManager. Each
 * response goes first to ResourceLookup.saveCookies and only then to JsonObjectRequest's parsing.
 * The public constructor always sends a GET, and the protected one lets a subclass pick the
 * method.
 */
package onboarding;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import common.ResourceLookup;
import common.SessionManager;

import java.util.Map;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/** GET of the url that ref holds, with the session's headers; the cookies it sets are kept. */
public class FetchProfilesRequest extends JsonObjectRequest {

    public final SessionManager session;
    public final Activity activity;

    public FetchProfilesRequest(Ref.ObjectRef<String> ref, Activity activity, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) {
        this(Method.GET, ref, activity, listener, errorListener);
    }

    protected FetchProfilesRequest(int method, Ref.ObjectRef<String> ref, Activity activity,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null body means the request carries no JSON payload.
        super(method, ref.element, null, listener, errorListener);
        this.activity = activity;
        this.session = SessionManager.getInstance(activity);
    }

    @Override
    public Map<String, String> getHeaders() {
        return ResourceLookup.buildHeaders(session);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // Cookies are stored before parsing, so they are kept even when the body turns out not to
        // be valid JSON.
        ResourceLookup.saveCookies(session, response, activity);
        return super.parseNetworkResponse(response);
    }
}
