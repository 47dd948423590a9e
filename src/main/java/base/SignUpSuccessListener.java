package base;

import android.widget.Toast;

import com.android.volley.Response;

import handlers.ErrorHandler;

import lorvabex.activity.RegisterActivity;

import org.json.JSONObject;

/**
 * The answer to VALIDATE_USER: a new email and mobile go on to step one; otherwise the server's
 * message shows and the form is given back.
 */
public final class SignUpSuccessListener implements Response.Listener<JSONObject> {

    public final RegisterActivity activity;
    public final String email, mobileNo, name, cnfPassword;

    public SignUpSuccessListener(RegisterActivity activity, String email, String mobileNo, String name, String cnfPassword) {
        this.activity = activity;
        this.email = email;
        this.mobileNo = mobileNo;
        this.name = name;
        this.cnfPassword = cnfPassword;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (!refused(activity, response)) {
            activity.doStepOne(email, mobileNo, name, cnfPassword);
        }
    }

    /** True when the server refused a step: its message shows and the form is given back. */
    static boolean refused(RegisterActivity activity, JSONObject response) {
        if (response.optInt("status") == 0) {
            return false;
        }
        Toast.makeText(activity, response.optString("message"), Toast.LENGTH_LONG).show();
        new ErrorHandler(12, activity).onErrorResponse(null);
        return true;
    }
}
