package alerts;

import android.content.DialogInterface;

/**
 * Dispatches on kind: 0 (BrokerBseOnBoardingActivity's video KYC dialog) and 1 (its message
 * dialog) need nothing more once the dialog is gone.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            default: {
            }
        }
    }
}
