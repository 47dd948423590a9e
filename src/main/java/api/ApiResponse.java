package api;

import com.android.volley.NetworkResponse;

import org.json.JSONObject;

/**
 * An answer of the API: the network response (status, headers) and its JSON body.
 */
public final class ApiResponse {

    public final NetworkResponse networkResponse;
    public final JSONObject body;

    public ApiResponse(NetworkResponse networkResponse, JSONObject body) {
        this.networkResponse = networkResponse;
        this.body = body;
    }
}
