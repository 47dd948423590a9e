package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import core.LoadingHelper;

import handlers.ErrorHandler;

import lorvabex.activity.ResetPasswordActivity;

/**
 * Dispatches on kind: 6 expects a RegisterActivity whose step one failed, and gives its form back;
 * 7 expects a ResetPasswordActivity whose new password was not taken, and shows the failure.
 */
public final class PasswordRequestErrorListener implements Response.ErrorListener {

    public final Object target;
    public final int kind;

    public PasswordRequestErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 6: {
                new ErrorHandler(12, target).onErrorResponse(error);
                return;
            }
            default: {
                ResetPasswordActivity activity = (ResetPasswordActivity) target;
                LoadingHelper.hide();
                activity.showResultDialog(activity.token, false);
            }
        }
    }
}
