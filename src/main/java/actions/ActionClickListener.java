package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Dispatches on kind: 4 expects an Activity and opens a new BSE onboarding (create profile).
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent().setClassName(activity, "lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity"));
            }
        }
    }
}
