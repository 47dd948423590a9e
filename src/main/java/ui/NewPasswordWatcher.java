/*
 * Two TextWatcher callbacks serve the reset screen. onTextChanged clears the first password
 * layout's error on each edit, and afterTextChanged passes the finished text to the activity's
 * static rule check.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import lorvabex.activity.ResetPasswordActivity;

/**
 * Colours the password rules of the reset screen as the new password is typed.
 */
public final class NewPasswordWatcher implements TextWatcher {

    public final ResetPasswordActivity activity;

    public NewPasswordWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The error is cleared during the change, before afterTextChanged runs for the same edit.
        activity.binding.etPasswordLayout1.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole Editable is turned into a String, so the rule check sees the full current text
        // and not just the changed span.
        ResetPasswordActivity.applyPasswordRules(activity, s.toString());
    }
}
