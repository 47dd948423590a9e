package mfu.purchase;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog.
 */
public final class CloseDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
