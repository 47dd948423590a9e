/*
 * Of the three TextWatcher callbacks, only onTextChanged does any work. The before and after
 * callbacks are empty, so nothing runs before an edit or after the Editable settles.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import lorvabex.activity.ResetPasswordActivity;

/**
 * Clears the confirm-password error of the reset screen as the field is typed.
 */
public final class ConfirmNewPasswordWatcher implements TextWatcher {

    public final ResetPasswordActivity activity;

    public ConfirmNewPasswordWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on each edit, so an error set on etPasswordLayout2 lasts only until the user
        // next changes the field.
        activity.binding.etPasswordLayout2.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
