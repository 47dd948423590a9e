package buttons;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

/**
 * Dispatches on kind: 1 expects an Activity and opens a new BSE onboarding (create profile; also
 * the add button of BrokerBse_ProfileBrokerActivity).
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, BrokerBseOnBoardingActivity.class));
            }
        }
    }
}
