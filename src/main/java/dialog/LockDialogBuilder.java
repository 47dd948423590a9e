/*
 * Builds and shows a two-button AlertDialog from the dialog_lock layout, giving both buttons one
 * handler that dismisses the dialog and passes the tapped Button to the listener.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.wealthappdistributors.wealthapp.R;

/**
 * A confirm dialog of two buttons, btDone and btCancel; the listener is told which was tapped.
 */
public final class LockDialogBuilder {

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(Button clickedView);
    }

    public final OnDialogButtonClickListener listener;

    public LockDialogBuilder(OnDialogButtonClickListener listener) {
        this.listener = listener;
    }

    public void show(Context context, String title, String message, String positive, String negative,
                     boolean showNegative, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lock, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
        // With cancelable false, back and outside taps do nothing, so only a button closes it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create();
        // One loop wires both buttons; the label is chosen by id, and the text is set even on a
        // cancel button that is then hidden.
        for (int id : new int[]{R.id.btDone, R.id.btCancel}) {
            Button button = view.findViewById(id);
            button.setText(id == R.id.btDone ? positive : negative);
            button.setOnClickListener(v -> {
                // Dismisses before notifying, so the listener can open another dialog without this
                // one still on screen.
                dialog.dismiss();
                listener.onDialogButtonClick(button);
            });
        }
        view.findViewById(R.id.btCancel).setVisibility(showNegative ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
