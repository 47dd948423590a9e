package mfu.purchase;

import android.view.View;

import com.android.volley.Response;
import com.wealthappdistributors.wealthapp.R;

import org.json.JSONObject;

/**
 * Shows the chosen scheme: its name, and its options (DP/DR) unless it is a growth ("G") scheme.
 */
public final class SchemeDetailResponseListener implements Response.Listener<JSONObject> {

    private final AdditionalPurchaseFragment fragment;
    public final String url;

    public SchemeDetailResponseListener(AdditionalPurchaseFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject scheme = response.optJSONObject("result");
        if (scheme == null) {
            return;
        }
        fragment.schemeNameView.setText(scheme.optString("schemeName"));
        boolean growth = scheme.optString("investmentType").equalsIgnoreCase("G");
        fragment.schemeType = growth ? "G" : "";
        fragment.schemeTypeGroup.setVisibility(growth ? View.GONE : View.VISIBLE);
        fragment.schemeTypeLabel.setVisibility(growth ? View.GONE : View.VISIBLE);
        // the payout and reinvest buttons, hidden while the folio's own scheme was a growth one
        fragment.schemeTypeGroup.findViewById(R.id.radioSchemeType2).setVisibility(growth ? View.GONE : View.VISIBLE);
        fragment.schemeTypeGroup.findViewById(R.id.radioSchemeType3).setVisibility(growth ? View.GONE : View.VISIBLE);
    }
}
