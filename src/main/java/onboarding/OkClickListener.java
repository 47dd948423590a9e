package onboarding;

import android.content.DialogInterface;

/**
 * Dispatches on kind: 0 (BrokerBseOnBoardingActivity) and 2 (NomineeFragment) close the message
 * dialog that the button belongs to.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public OkClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default: {
                dialog.dismiss();
            }
        }
    }
}
