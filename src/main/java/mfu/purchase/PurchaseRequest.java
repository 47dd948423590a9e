package mfu.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import common.ResourceLookup;

import java.util.Map;

import org.json.JSONObject;

/**
 * A GET of the purchase screen's lists (ARNs, schemes, a scheme's detail) with the session's
 * headers; the cookies that the answer sets are kept.
 */
public final class PurchaseRequest extends JsonObjectRequest {

    private final AdditionalPurchaseFragment fragment;

    public PurchaseRequest(AdditionalPurchaseFragment fragment, String url, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        return ResourceLookup.buildHeaders(fragment.sessionUser);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        ResourceLookup.saveCookies(fragment.sessionUser, response, fragment.clientActivity);
        return super.parseNetworkResponse(response);
    }
}
