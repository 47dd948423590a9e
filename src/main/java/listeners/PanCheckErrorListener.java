/*
 * Closes the given LoaderDialog when a Volley request fails, whatever the kind.
 */
package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import dialogs.LoaderDialog;

/**
 * Dispatches on kind: 3 is a failed PAN check; the loader closes.
 */
public final class PanCheckErrorListener implements Response.ErrorListener {

    public final LoaderDialog loader;
    public final int kind;
    public final Object target;

    public PanCheckErrorListener(LoaderDialog loader, int kind, Object target) {
        this.loader = loader;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                // dismiss closes the dialog only if it is showing, then clears it, so a loader
                // that was never shown or is already closed is left as it is.
                loader.dismiss();
            }
        }
    }
}
