/*
 * A non-zero status is handled by SignUpSuccessListener.refused as in the earlier steps; on
 * success the server's message shows, LoginActivity opens and registration finishes.
 */
package base;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import lorvabex.activity.LoginActivity;
import lorvabex.activity.RegisterActivity;

import org.json.JSONObject;

/**
 * The answer to REGISTER_STEP_TWO: the user is active, and sign-in opens for the same domain.
 */
public final class StepTwoSuccessListener implements Response.Listener<JSONObject> {

    public final RegisterActivity activity;
    public final JSONObject data;
    public final String token, email;

    public StepTwoSuccessListener(RegisterActivity activity, JSONObject data, String token, String email) {
        this.activity = activity;
        this.data = data;
        this.token = token;
        this.email = email;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!SignUpSuccessListener.refused(activity, response)) {
            Toast.makeText(activity, response.optString("message"), Toast.LENGTH_LONG).show();
            // Copying the registration screen's own intent extras hands sign-in whatever that
            // screen was started with.
            activity.startActivity(new Intent(activity, LoginActivity.class).putExtras(activity.getIntent()));
            // Finishing takes the completed form off the back stack, so back from sign-in does not
            // return to it.
            activity.finish();
        }
    }
}
