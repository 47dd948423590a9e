/*
 * Each edit runs two steps in order: onTextChanged clears the password field's error, then
 * afterTextChanged passes the finished text to the activity's validatePassword.
 */
package base;

import android.text.Editable;
import android.text.TextWatcher;

import lorvabex.activity.RegisterActivity;

/**
 * Colours the password rules of the sign-up form as the password is typed.
 */
public final class PasswordTextWatcher implements TextWatcher {

    public final RegisterActivity activity;

    public PasswordTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.binding.tilPassword.setError("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // By this point the edit is applied, so the whole password is checked, not just the
        // changed range.
        activity.validatePassword(s.toString());
    }
}
