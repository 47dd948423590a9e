package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;
import lorvabex.utils.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A BSE onboarding step in its plainest form: it names the step and saves it through the host's
 * saveDetails with the profile's uccid and the stepNo to resume at (the host reads 4 and above as
 * one less), and the host's listener opens the next step.
 */
public abstract class StepFragment extends BaseFragment {

    /** The step's index in the host's showStep. */
    public abstract int step();

    public abstract int title();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_onboarding_step, container, false);
        ((TextView) view.findViewById(R.id.tv_step_title)).setText(title());
        view.findViewById(R.id.btn_save_step).setOnClickListener(v -> {
            try {
                save((BrokerBseOnBoardingActivity) requireActivity());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return view;
    }

    protected void save(BrokerBseOnBoardingActivity activity) throws JSONException {
        int next = step() + 1;
        activity.saveDetails(new JSONObject().put("uccid", activity.uccId).put("stepNo", next <= 3 ? next : next + 1));
    }
}
