package onboarding;

import com.wealthappdistributors.wealthapp.R;

/** Step 1 of the BSE onboarding in its plainest form (see StepFragment). */
public final class PersonalDetailsFragment extends StepFragment {

    @Override
    public int step() {
        return 1;
    }

    @Override
    public int title() {
        return R.string.toolBar_title_on_boarding_personal;
    }
}
