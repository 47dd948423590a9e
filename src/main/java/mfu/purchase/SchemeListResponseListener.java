package mfu.purchase;

import android.app.ProgressDialog;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the schemes of the folio's fund and opens the change-scheme dialog on them.
 */
public final class SchemeListResponseListener implements Response.Listener<JSONObject> {

    private final AdditionalPurchaseFragment fragment;
    public final String url;
    private final ProgressDialog progressDialog;

    public SchemeListResponseListener(AdditionalPurchaseFragment fragment, String url, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.url = url;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        JSONArray result = response.optJSONArray("result");
        fragment.schemeList.clear();
        for (int i = 0; result != null && i < result.length(); i++) {
            fragment.schemeList.add(result.optJSONObject(i));
        }
        fragment.showChangeSchemeDialog();
    }
}
