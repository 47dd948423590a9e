package onboarding;

import com.wealthappdistributors.wealthapp.R;

/** Step 3 of the BSE onboarding in its plainest form (see StepFragment). */
public final class BankDetailsFragment extends StepFragment {

    @Override
    public int step() {
        return 3;
    }

    @Override
    public int title() {
        return R.string.toolBar_title_on_boarding_bank_details;
    }
}
