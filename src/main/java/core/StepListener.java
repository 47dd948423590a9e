package core;

import android.os.Bundle;

/**
 * The host of an onboarding's steps: shows the step asked with its bundle.
 */
public interface StepListener {

    void showStep(int step, Bundle bundle);

    /** Back to the step before; a host whose back key walks its steps itself leaves it out. */
    default void previousScreen() {
    }
}
