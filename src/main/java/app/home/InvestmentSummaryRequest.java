/*
 * Sends a GET for the investment summary. Its headers come from the fragment's session each time
 * it is sent, and the response's cookies are stored before the body becomes a String.
 */
package app.home;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import common.ResourceLookup;

/**
 * GET of the investment summary with the session's headers; the cookies that it sets are kept.
 */
public final class InvestmentSummaryRequest extends StringRequest {

    public final ClientHomeFragment fragment;

    public InvestmentSummaryRequest(ClientHomeFragment fragment, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The headers are built anew on each call, so they follow the session as it is when Volley
        // sends the request.
        return ResourceLookup.buildHeaders(fragment.session);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // This runs on Volley's network thread before the body is decoded, so the cookies are
        // stored before the listener receives the text.
        ResourceLookup.saveCookies(fragment.session, response, fragment.activity);
        return super.parseNetworkResponse(response);
    }
}
