/*
 * Listens to the calculator panel's animation and, when it ends, sets the reveal layout to GONE so
 * the closed panel takes no layout space.
 */
package app.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the calculator panel when its collapse ends.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final DashboardFragment target;

    public RevealAnimatorListener(DashboardFragment target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.binding.calculators.revealLayout.setVisibility(View.GONE);
    }
}
