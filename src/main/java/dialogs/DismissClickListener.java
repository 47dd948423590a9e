package dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Dispatches on kind: 1 dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                dialog.dismiss();
        }
    }
}
