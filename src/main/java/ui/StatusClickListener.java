package ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import lorvabex.activity.LoginActivity;
import lorvabex.activity.ResetPasswordActivity;

/**
 * The button of the reset result sheet: after a change, back to sign-in for the same domain;
 * after a failure, the screen starts again and checks the token anew.
 */
public final class StatusClickListener implements View.OnClickListener {

    public final TextView button;
    public final boolean status;
    public final ResetPasswordActivity activity;
    public final String token;

    public StatusClickListener(TextView button, boolean status, ResetPasswordActivity activity, String token) {
        this.button = button;
        this.status = status;
        this.activity = activity;
        this.token = token;
    }

    @Override
    public void onClick(View view) {
        if (status) {
            Intent login = new Intent(activity, LoginActivity.class).putExtra("domain_name", activity.domainName);
            activity.startActivity(login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        } else {
            activity.recreate();
        }
    }
}
