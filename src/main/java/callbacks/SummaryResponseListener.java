package callbacks;

import com.android.volley.Response;

import org.json.JSONObject;

import app.dashboard.DashboardFragment;
import core.ApiConstants;
import core.LoadingHelper;
import lorvabex.activity.AppApplication;

/**
 * Kind 18: the broker summary came. It is kept for the run and shown, with its date; the market
 * data's as-on date is asked for when none came yet. A refusal shows its message.
 */
public final class SummaryResponseListener implements Response.Listener<JSONObject> {

    public final int kind;
    public final DashboardFragment target;

    public SummaryResponseListener(int kind, DashboardFragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        LoadingHelper.hide();
        if (!target.isAdded()) {
            return;
        }
        JSONObject result = response.optJSONObject("result");
        boolean ok = response.optInt("status") == 0 && result != null;
        if (ok) {
            target.getUserSession().setSummaryDate(result.optString("asOnDate"));
        }
        AppApplication.brokerSummaryResponse = response.toString();
        target.setBrokerSummary();
        if (!ok) {
            // a refusal is shown, not kept: the next visit asks again
            AppApplication.brokerSummaryResponse = "";
            return;
        }
        if (ApiConstants.asOnDate.isEmpty()) {
            target.loadMarketData();
        }
    }
}
