package handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import callbacks.PasswordRequestErrorListener;

/**
 * Dispatches on kind: 13 is a ResetPasswordActivity's token check that failed; the spinner goes
 * and the failure sheet shows, as for a refused new password.
 */
public final class TokenCheckErrorListener implements Response.ErrorListener {

    public final Object target;
    public final int kind;

    public TokenCheckErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                new PasswordRequestErrorListener(7, target).onErrorResponse(error);
            }
        }
    }
}
