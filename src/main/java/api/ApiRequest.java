package api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GET whose answer goes to onResponse as an ApiResponse, and whose failure goes to onError as
 * the HTTP status (0 without one). It is not resent.
 */
public final class ApiRequest extends Request<ApiResponse> {

    private final Map<String, String> headers;
    private final Function1<ApiResponse, ?> onResponse;

    public ApiRequest(String url, Map<String, String> headers, Function1<ApiResponse, ?> onResponse, Function1<Integer, ?> onError) {
        super(Method.GET, url, error -> onError.invoke(error.networkResponse == null ? 0 : error.networkResponse.statusCode));
        this.headers = headers;
        this.onResponse = onResponse;
        setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1));
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject body = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
            return Response.success(new ApiResponse(response, body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(ApiResponse response) {
        onResponse.invoke(response);
    }
}
