package handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import callbacks.SchemeErrorListener;

/**
 * Dispatches on kind: 13 is a ResetPasswordActivity's token check that failed; the spinner goes
 * and the failure sheet shows, as for a refused new password.
 */
public final class SchemeErrorHandler implements Response.ErrorListener {

    public final Object target;
    public final int kind;

    public SchemeErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                new SchemeErrorListener(7, target).onErrorResponse(error);
            }
        }
    }
}
