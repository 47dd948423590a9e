package handlers;

import com.android.volley.Response;

import org.json.JSONObject;

import app.dashboard.DashboardFragment;
import core.ApiConstants;

/**
 * Kind 11: the market data came; its date is kept for the run and shown as the summary's as-on date.
 */
public final class MarketResponseListener implements Response.Listener<JSONObject> {

    public final int kind;
    public final DashboardFragment target;

    public MarketResponseListener(int kind, DashboardFragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject result = response.optJSONObject("result");
        if (result == null || !target.isAdded()) {
            return;
        }
        ApiConstants.asOnDate = result.optString("asOnDate");
        target.binding.content.tvAsOnDate.setText(ApiConstants.asOnDate);
    }
}
