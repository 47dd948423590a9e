/*
 * Stand-in for the app's ads: the ad network can't be had here, so this shows none. The
 * calculators call it on each dial step, where the app would show an ad.
 */
package helpers;

import android.app.Activity;

public final class AdHelper {

    /** Where the app shows an ad; the stand-in shows none. */
    public void show(Activity activity) {
    }
}
