package alerts;

import android.os.Bundle;
import android.view.View;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

/**
 * Dispatches on kind: 1 expects a BrokerBseOnBoardingActivity whose video KYC is put off: its
 * dialog closes.
 */
public final class LaterClickListener implements View.OnClickListener {

    public final BrokerBseOnBoardingActivity activity;
    public final int kind;
    public final Bundle userInputs;

    public LaterClickListener(BrokerBseOnBoardingActivity activity, int kind, Bundle userInputs) {
        this.activity = activity;
        this.kind = kind;
        this.userInputs = userInputs;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                activity.dialog.dismiss();
            }
        }
    }
}
