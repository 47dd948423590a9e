/*
 * Restores a RegisterActivity's sign-up form after its request fails: it hides the progress view,
 * resets the button label and lets the window take touches again.
 */
package handlers;

import android.view.View;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.RegisterActivity;

/**
 * Dispatches on kind: 12 expects a RegisterActivity whose sign-up failed, and gives its form back.
 */
public final class ErrorHandler implements Response.ErrorListener {

    public final Object target;
    public final int kind;

    public ErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                // Any kind lands here, and a target other than a RegisterActivity throws
                // ClassCastException.
                RegisterActivity activity = (RegisterActivity) target;
                activity.binding.progressView.setVisibility(View.GONE);
                activity.binding.btnSignUp.setText(activity.getString(R.string.sign_up));
                // Clearing FLAG_NOT_TOUCHABLE ends the touch block; without it the screen stays
                // frozen.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }
}
