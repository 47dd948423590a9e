/*
 * Click handler that asks for confirmation before a PIN reset, showing a yes/no dialog whose
 * button presses go to ResetPinDialogListener for the same PinLockActivity.
 */
package security;

import android.view.View;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.common.lock.PinLockActivity;

import dialog.LockDialogBuilder;

public final class ResetPinClickListener implements View.OnClickListener {

    /**
     * Screen used for string lookup and passed on to the dialog listener.
     */
    public final PinLockActivity activity;

    public ResetPinClickListener(PinLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new LockDialogBuilder(new ResetPinDialogListener(activity))
                .show(activity, activity.getString(R.string.alert_dialog_confirmation_header_txt),
                activity.getString(R.string.dialog_message_reset_pin), activity.getString(R.string.alert_dialog_yes_btn_txt),
                activity.getString(R.string.alert_dialog_btn_no_txt), true, true);
    }
}
