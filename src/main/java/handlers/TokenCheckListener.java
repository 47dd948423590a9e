package handlers;

import com.android.volley.Response;

import core.LoadingHelper;

import listeners.SuccessListener;

import org.json.JSONObject;

/**
 * Dispatches on kind: 6 is the answer to a ResetPasswordActivity's token check; the spinner goes,
 * and a token that the server refused shows the failure sheet, as a refused new password does.
 */
public final class TokenCheckListener implements Response.Listener<JSONObject> {

    public final Object target;
    public final int kind;

    public TokenCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            default: {
                if (response.optInt("status") != 0) {
                    new SuccessListener(7, target).onResponse(response);
                } else {
                    LoadingHelper.hide();
                }
            }
        }
    }
}
