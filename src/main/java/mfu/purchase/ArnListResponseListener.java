package mfu.purchase;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the broker's ARN spinner from the list that the server gave.
 */
public final class ArnListResponseListener implements Response.Listener<JSONObject> {

    private final AdditionalPurchaseFragment fragment;
    private final ProgressDialog progressDialog;

    public ArnListResponseListener(AdditionalPurchaseFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        JSONArray result = response.optJSONArray("result");
        fragment.arnList = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; result != null && i < result.length(); i++) {
            fragment.arnList.add(result.optJSONObject(i));
            labels.add(result.optJSONObject(i).optString("arnid") + " - " + result.optJSONObject(i).optString("name"));
        }
        AdditionalPurchaseFragment.populateArnSpinner(fragment, labels);
        fragment.arnLayout.setVisibility(View.VISIBLE);
    }
}
