/*
 * A TextWatcher that keeps the RegisterActivity it was made for and acts only in onTextChanged;
 * the other two callbacks do nothing.
 */
package base;

import android.text.Editable;
import android.text.TextWatcher;

import lorvabex.activity.RegisterActivity;

/**
 * Clears the confirm-password error of the sign-up form as the field is typed.
 */
public final class ConfirmPasswordTextWatcher implements TextWatcher {

    public final RegisterActivity activity;

    public ConfirmPasswordTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so an error that validation set stays only until the next edit.
        activity.binding.tilConfirmPassword.setError("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
