/*
 * Shows a dialog of an image and a message built in code, holding at most one at a time: show
 * closes any earlier dialog before building a new one, and dismiss clears the field.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The loader that a screen shows while it saves: an image and a message that nobody can cancel.
 */
public final class LoaderDialog {

    public Dialog dialog;

    public void show(int drawableRes, Activity activity, String msg) {
        dismiss();
        LinearLayout layout = new LinearLayout(activity);
        ImageView image = new ImageView(activity);
        image.setImageResource(drawableRes);
        TextView text = new TextView(activity);
        text.setText(msg);
        layout.addView(image);
        layout.addView(text);
        dialog = new Dialog(activity);
        // Back presses and outside taps won't close it, so the owner has to call dismiss.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
