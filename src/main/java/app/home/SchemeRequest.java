/*
 * Builds a plain GET for ClientHomeFragment2 whose headers come from that fragment's session when
 * the request is sent; the answer reaches the listener as a string.
 */
package app.home;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import common.ResourceLookup;

/**
 * A GET request of ClientHomeFragment2, sent with the session's headers.
 */
public final class SchemeRequest extends StringRequest {

    private final ClientHomeFragment2 fragment;

    public SchemeRequest(String url, ClientHomeFragment2 fragment, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Called when the request goes out, so the fragment's session at that moment supplies the
        // headers.
        return ResourceLookup.buildHeaders(fragment.getUserSession());
    }
}
