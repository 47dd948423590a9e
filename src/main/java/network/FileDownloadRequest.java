package network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import common.NetworkUtils;

/**
 * A GET whose answer is a file: its bytes go to the listener, and its headers (with the
 * Content-Disposition that names the file) to NetworkUtils.responseHeaders.
 */
public class FileDownloadRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;

    public FileDownloadRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        NetworkUtils.responseHeaders = response.headers;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        listener.onResponse(response);
    }
}
