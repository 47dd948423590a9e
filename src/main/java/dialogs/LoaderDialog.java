package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with an image and a message, shown while a request runs.
 */
public final class LoaderDialog {

    private Dialog dialog;

    public void show(int drawable, Activity activity, String message) {
        LinearLayout content = new LinearLayout(activity);
        ImageView image = new ImageView(activity);
        image.setImageResource(drawable);
        content.addView(image);
        TextView text = new TextView(activity);
        text.setText(message);
        content.addView(text);
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(content);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
