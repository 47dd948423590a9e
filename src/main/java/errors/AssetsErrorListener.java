/*
 * Handles a failed Volley request for a ClientHomeFragment: it closes the shared loader and hands
 * the error to ResourceLookup.handleError with the fragment's session and activity.
 */
package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.home.ClientHomeFragment;
import common.ResourceLookup;
import core.LoadingHelper;

/**
 * Dispatches on kind: 26 expects a ClientHomeFragment; the loader closes and the error is told.
 */
public final class AssetsErrorListener implements Response.ErrorListener {

    public final int kind;
    public final Object target;

    public AssetsErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                // Every kind takes this branch, so target has to be a ClientHomeFragment or the
                // cast throws ClassCastException.
                ClientHomeFragment fragment = (ClientHomeFragment) target;
                LoadingHelper.hide();
                ResourceLookup.handleError(error, fragment.session, fragment.requireActivity(), "ignore");
            }
        }
    }
}
