/*
 * Keeps the activity, payload and email from when step one was sent; a non-zero status goes
 * through SignUpSuccessListener.refused, which shows the message and gives the form back, so only
 * a success reaches doStepTwo.
 */
package base;

import com.android.volley.Response;

import lorvabex.activity.AppApplication;
import lorvabex.activity.RegisterActivity;

import org.json.JSONObject;

/**
 * The answer to REGISTER_STEP_ONE: the token of the stored user goes on to step two.
 */
public final class StepOneSuccessListener implements Response.Listener<JSONObject> {

    public final RegisterActivity activity;
    public final AppApplication application;
    public final JSONObject payload;
    public final String email;

    public StepOneSuccessListener(RegisterActivity activity, AppApplication application, JSONObject payload, String email) {
        this.activity = activity;
        this.application = application;
        this.payload = payload;
        this.email = email;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!SignUpSuccessListener.refused(activity, response)) {
            // A status-0 answer must carry a result object, since its token is read without a
            // check.
            activity.doStepTwo(response.optJSONObject("result").optString("token"), email, payload);
        }
    }
}
