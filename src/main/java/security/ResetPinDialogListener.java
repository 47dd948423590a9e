/*
 * Handles the PIN reset confirmation dialog: only the done button acts, logging the user out
 * through the application object and restarting the app at DomainActivity in a fresh task.
 */
package security;

import android.content.Intent;
import android.widget.Button;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;
import lorvabex.common.lock.PinLockActivity;

import dialog.LockDialogBuilder;

public final class ResetPinDialogListener implements LockDialogBuilder.OnDialogButtonClickListener {

    public final PinLockActivity activity;

    public ResetPinDialogListener(PinLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(Button clickedView) {
        // Any button other than btDone falls through and leaves the PIN screen as it is.
        switch (clickedView.getId()) {

            case R.id.btDone:
                ((AppApplication) activity.getApplication()).logout();
                restartAtDomainActivity();
                break;
        }
    }

    private void restartAtDomainActivity() {
        final Intent intent = new Intent(activity.getApplicationContext(),
                DomainActivity.class);
        // Clearing the task and starting a new one removes every earlier screen, so back cannot
        // return to the logged-out session; finish then ends this PIN screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        activity.finish();
    }
}
