/*
 * Keeps at most one non-cancellable spinner dialog at a time in a static field, shown over the
 * given activity.
 */
package core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The one loading spinner that screens show while a request runs.
 */
public final class LoadingHelper {

    private static Dialog dialog;

    private LoadingHelper() {
    }

    public static void show(Activity activity) {
        // Dismisses any earlier spinner first, so repeated calls never stack dialogs.
        hide();
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
        dialog.show();
    }

    public static void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
