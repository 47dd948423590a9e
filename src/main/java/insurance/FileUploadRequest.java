package insurance;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import common.ResourceLookup;

import helper.ClientJsonHelper;

import network.VolleyMultipartRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Request class for File Upload
 **/

public final class FileUploadRequest extends VolleyMultipartRequest {

    public final InsuranceListFragment fragment;
    public final String fileName;
    public final byte[] fileBytes;


    /**
     * Constructor for FileUploadRequest.
     */
    public FileUploadRequest(InsuranceListFragment fragment, String url, Response.ErrorListener errorListener, Response.Listener<NetworkResponse> responseListener, String fileName, byte[] fileBytes) {
        super(url, errorListener, responseListener);
        this.fragment = fragment;
        this.fileName = fileName;
        this.fileBytes = fileBytes;
    }

    /**
     * Returns the files to upload in the request.
     *
     * @return A map containing the file parameter name and the corresponding DataPart object.
     */
    @Override
    public Map<String, DataPart> getFiles() {

        Map<String, DataPart> files = new HashMap<>();
        files.put("file", new DataPart(fileName, fileBytes));
        return files;
    }

    /**
     * Provides headers for the file upload request.
     *
     * @return A map containing the request headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        fragment.requireContext();
        return ResourceLookup.buildHeaders(fragment.helper);
    }

    /**
     * Provides parameters for the file upload request.
     *
     * @return A map containing the request parameters.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // fileHandle and isExternal are always "1". appid is empty when userDetails lacks it,
        // because optString returns "" for a missing key.
        params.put("fileHandle", "1");
        params.put("appid", fragment.userDetails.optString("appid"));
        params.put("isExternal", "1");
        // The selected user is sent as its JSON text.
        params.put("selectedUser", ClientJsonHelper.getSelectedUser(fragment.helper).toString());
        return params;
    }

    /**
     * Hands the network response to the session helper before parsing it.
     *
     * @param response The network response received for the request.
     * @return The parsed response.
     */
    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        ResourceLookup.saveCookies(fragment.helper, response, fragment.requireActivity());
        return super.parseNetworkResponse(response);
    }
}
