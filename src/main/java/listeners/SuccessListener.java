package listeners;

import com.android.volley.Response;

import core.LoadingHelper;

import lorvabex.activity.ResetPasswordActivity;

import org.json.JSONObject;

/**
 * Dispatches on kind: 7 is the answer to a ResetPasswordActivity's new password; the spinner goes
 * and the sheet tells whether it was taken.
 */
public final class SuccessListener implements Response.Listener<JSONObject> {

    public final Object target;
    public final int kind;

    public SuccessListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            default: {
                ResetPasswordActivity activity = (ResetPasswordActivity) target;
                LoadingHelper.hide();
                activity.showResultDialog(activity.token, response.optInt("status") == 0);
            }
        }
    }
}
