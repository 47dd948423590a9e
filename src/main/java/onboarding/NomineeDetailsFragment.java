package onboarding;

import com.wealthappdistributors.wealthapp.R;

/** Step 2 of the BSE onboarding in its plainest form (see StepFragment). */
public final class NomineeDetailsFragment extends StepFragment {

    @Override
    public int step() {
        return 2;
    }

    @Override
    public int title() {
        return R.string.toolBar_title_on_boarding_nominee_details;
    }
}
