/*
 * Tests open the password-reset screen the way a reset link does, through DomainActivity, with a
 * token that the stub treats as either valid or expired. A valid token lets a new password pass
 * the rule colours and the match check, and then shows a success sheet. After that, only the new
 * password signs in. An expired token shows a failure sheet as soon as the screen opens.
 */
package lorvabex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.client.activity.ClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** The reset screen as a reset link opened on the launcher opens it. */
    private ResetPasswordActivity open(String token) throws Exception {
        // The token travels as the link's "token" query parameter, which the launcher passes on to
        // ResetPasswordActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + api.domain() + "/reset-password?token=" + token));
        DomainActivity launcher = Robolectric.buildActivity(DomainActivity.class, link).setup().get();
        Wait.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent reset = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        return Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
    }

    private static Dialog sheet() throws Exception {
        // The result arrives after a server call, so the latest dialog is polled until it is a
        // BottomSheetDialog rather than an earlier dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void validTokenResetsThePassword() throws Exception {
        ResetPasswordActivity screen = open("reset-client-valid");
        ((EditText) screen.findViewById(R.id.etPassword1)).setText("abc");
        TextView length = screen.findViewById(R.id.tv_rule1_length_min);
        TextView lower = screen.findViewById(R.id.tv_rule3_lower_case);
        // "abc" is too short, so the length rule is shown in errorColor, while the lowercase rule
        // is already satisfied and shown in marketGreen.
        assertEquals(ContextCompat.getColor(screen, R.color.errorColor), length.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(screen, R.color.marketGreen), lower.getCurrentTextColor());
        ((EditText) screen.findViewById(R.id.etPassword1)).setText("Fresh@2026");
        ((EditText) screen.findViewById(R.id.etPassword2)).setText("Fresh@2027");
        screen.findViewById(R.id.changePsw).performClick();
        // A mismatch stops on the second field's error before any request is made.
        assertEquals(screen.getString(R.string.sign_up_error_password_mismatch), String.valueOf(((TextInputLayout) screen.findViewById(R.id.etPasswordLayout2)).getError()));
        ((EditText) screen.findViewById(R.id.etPassword2)).setText("Fresh@2026");
        screen.findViewById(R.id.changePsw).performClick();

        Dialog sheet = sheet();
        assertEquals(screen.getString(R.string.password_reset), ((TextView) sheet.findViewById(R.id.tvText1)).getText().toString());
        // The sheet reuses the id changePsw for its own button; clicking it leads on to
        // LoginActivity.
        sheet.findViewById(R.id.changePsw).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        assertEquals(ClientActivity.class.getName(), signIn(api, "client@acme.test", "Fresh@2026").getComponent().getClassName());
        // The old password now fails, which shows that the reset replaced it on the server rather
        // than adding a second password.
        assertEquals(null, signIn(api, "client@acme.test", "Client@123"));
    }

    @Test
    public void expiredTokenShowsTheFailureSheet() throws Exception {
        ResetPasswordActivity screen = open("reset-broker-expired");
        // The expired token is checked when the screen opens, so the failure sheet appears without
        // any input.
        Dialog sheet = sheet();
        assertEquals(screen.getString(R.string.request_unsuccessful), ((TextView) sheet.findViewById(R.id.tvText1)).getText().toString());
        // On failure the sheet's button offers to generate a new link instead of continuing.
        assertEquals(screen.getString(R.string.generate_again), ((TextView) sheet.findViewById(R.id.changePsw)).getText().toString());
    }
}
