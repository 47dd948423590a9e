package base;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.wealthappdistributors.wealthapp.R;

import kotlin.jvm.internal.Ref;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import onboarding.NomineeDetailsFragment;
import onboarding.PanDetailsFragment;
import onboarding.PersonalDetailsFragment;

import org.json.JSONObject;

/**
 * Dispatches on kind: 1 (the tax status saved) and 3 (a step's details saved) expect a
 * BrokerBseOnBoardingActivity. The loader goes; on success the record's uccid and appid that the
 * server tells are kept in the step bundle and the step after the one showing opens, otherwise
 * the server's message is told.
 */
public final class ResponseListener implements Response.Listener<JSONObject> {

    public final BrokerBseOnBoardingActivity activity;
    public final Ref.ObjectRef<String> saveUrl;
    public final JSONObject request;
    public final int kind;

    public ResponseListener(BrokerBseOnBoardingActivity activity, Ref.ObjectRef<String> saveUrl, JSONObject request, int kind) {
        this.activity = activity;
        this.saveUrl = saveUrl;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            default: {
                activity.getLoader().dismiss();
                JSONObject result = response.optJSONObject("result");
                if (response.optInt("status") != 0 || result == null) {
                    Toast.makeText(activity, response.optString("message", activity.getString(R.string.txt_something_went_wrong)), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    activity.uccId = result.optString("uccid");
                    activity.getOnboardingData().put("uccid", activity.uccId).put("appid", result.optString("appid"));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                activity.getBundle().putString("result", activity.getOnboardingData().toString());
                activity.getBundle().putString("appid", result.optString("appid"));
                Fragment step = activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
                int next = step instanceof PanDetailsFragment ? 1 : step instanceof PersonalDetailsFragment ? 2
                        : step instanceof NomineeDetailsFragment ? 3 : 4;
                activity.showStep(next, activity.getBundle());
            }
        }
    }
}
