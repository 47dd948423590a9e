/*
 * Fetches a response body as raw bytes through Volley, passing the given map as form parameters,
 * and hands the bytes unchanged to the listener while exposing the headers statically.
 */
package core;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;


/**
 * A request for a file: the response's bytes as they came, and its headers (Content-Disposition
 * names the file) kept in responseHeaders.
 */
public class FileRequest extends Request<byte[]> {

    /**
     * Shared by every instance; each parsed response replaces it, so it holds only the most recent
     * response's headers.
     */
    public static Map<String, String> responseHeaders = new HashMap<>();

    private final Response.Listener<byte[]> listener;
    private final Map<String, String> params;

    public FileRequest(int method, String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // Set before success is returned, so the headers are in place when deliverResponse runs.
        responseHeaders = response.headers;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
