/*
 * Handles a tap on the proceed button of the dialog that BrokerBseOnBoardingActivity keeps in its
 * dialog field: the dialog closes and redirectUrl opens through an ACTION_VIEW intent.
 */
package onboarding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lorvabex.broker.bseOnboarding.BrokerBseOnBoardingActivity;

/** The video KYC dialog's proceed: the dialog closes and the KYC page that the server named opens. */
public final class ProceedClickListener implements View.OnClickListener {

    public final BrokerBseOnBoardingActivity activity;
    public final String email;
    public final String mobile;
    public final String text;
    public final String index;
    public final String redirectUrl;
    public final String resultData;

    public ProceedClickListener(BrokerBseOnBoardingActivity activity, String email, String mobile, String text,
                                String index, String redirectUrl, String resultData) {
        this.activity = activity;
        this.email = email;
        this.mobile = mobile;
        this.text = text;
        this.index = index;
        this.redirectUrl = redirectUrl;
        this.resultData = resultData;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the new screen starts, so it is no longer showing when
        // the user comes back.
        activity.dialog.dismiss();
        // Uri.parse does not validate the text; the system picks an app that can view the parsed
        // URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
    }
}
