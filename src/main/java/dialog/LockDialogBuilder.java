package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

/**
 * A question with a confirm (btDone) and a cancel (btCancel) button; either closes it and is
 * handed to the listener.
 */
public final class LockDialogBuilder {

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(Button button);
    }

    private final OnDialogButtonClickListener listener;

    public LockDialogBuilder(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    /** showCancel shows the second button; cancelable lets back close the dialog. */
    public Dialog show(Context context, String title, String message, String done, String cancel,
            boolean showCancel, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_lock);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
        Button doneButton = dialog.findViewById(R.id.btDone);
        Button cancelButton = dialog.findViewById(R.id.btCancel);
        doneButton.setText(done);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        View.OnClickListener click = view -> {
            dialog.dismiss();
            listener.onDialogButtonClick((Button) view);
        };
        doneButton.setOnClickListener(click);
        cancelButton.setOnClickListener(click);
        dialog.show();
        return dialog;
    }
}
