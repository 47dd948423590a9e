package network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import common.NetworkUtils;
import core.FileRequest;

/**
 * A GET whose answer is a file: its bytes go to the listener, and its headers (with the
 * Content-Disposition that names the file) to NetworkUtils.responseHeaders.
 */
public class FileDownloadRequest extends FileRequest {

    public FileDownloadRequest(String url, Response.Listener<byte[]> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, listener, errorListener, null);
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        NetworkUtils.responseHeaders = response.headers;
        return super.parseNetworkResponse(response);
    }
}
