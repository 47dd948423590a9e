package mfu.purchase;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Dispatches on kind: 18 dismisses the progress dialog (if any) when a request fails.
 */
public final class DismissDialogErrorListener implements Response.ErrorListener {

    public final Object target;
    public final int kind;
    public final Dialog dialog;

    public DismissDialogErrorListener(Object target, int kind, Dialog dialog) {
        this.target = target;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
