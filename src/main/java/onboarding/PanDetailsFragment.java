package onboarding;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

import org.json.JSONObject;

/**
 * Step 0 of the BSE onboarding in its plainest form (see StepFragment): it saves the profile's
 * tax status ("taxStatusCode" of the "result" argument, "01" for an individual when it has none).
 */
public final class PanDetailsFragment extends StepFragment {

    @Override
    public int step() {
        return 0;
    }

    @Override
    public int title() {
        return R.string.toolBar_title_on_boarding_pan;
    }

    @Override
    protected void save(BrokerBseOnBoardingActivity activity) {
        String taxStatusCode = activity.getOnboardingData().optString("taxStatusCode", "01");
        activity.saveTaxStatus(taxStatusCode, activity.uccId, new JSONObject());
    }
}
