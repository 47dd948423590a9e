package common;

import android.content.Context;
import android.content.pm.PackageManager;

/** Questions about the device that screens ask. */
public final class AppUtils {

    private AppUtils() {
    }

    /** True when the app of the package is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
