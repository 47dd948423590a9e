/*
 * Robolectric tests drive the sign-up form against a stub API server, which is started before each
 * test and stopped after it. The form is reached in one of three ways: through sign-in's sign-up
 * link, through DomainActivity given an invite link, or through DomainActivity given a home
 * intent. fill types a PAN, waits for the server's verification message, and then fills the
 * remaining fields. The tests check field errors, password-rule colours, toasts, the user records
 * the stub stores, and whether the new account can sign in afterwards. Wait.until covers results
 * that do not appear at once after a click or text change.
 */
package lorvabex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.login;
import static testsupport.Start.signIn;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.client.activity.ClientActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.ApiServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * A new stub per test, because several tests change its data (added users, removed tokens) and
     * must not affect one another.
     */
    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        // Runs after every test, including failed ones, so the next test's ApiServer.start()
        // begins from a stopped server.
        api.stop();
    }

    /** The sign-up form, reached from sign-in's "Sign up" as a user reaches it. */
    private RegisterActivity openForm() throws Exception {
        // Signing in first gives a LoginActivity bound to the stub's domain, whose sign-up link
        // starts the form.
        LoginActivity login = login(api);
        login.findViewById(R.id.tv_sign_up).performClick();
        Intent register = shadowOf(login).getNextStartedActivity();
        // The form's intent must carry the domain as "domain_name"; RegisterActivity is then built
        // from that same intent, so it sees exactly what a user's tap would pass.
        assertEquals(api.domain(), register.getStringExtra("domain_name"));
        return Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
    }

    /**
     * setText goes through the field's text watchers as typing would, so checks triggered by input
     * still run.
     */
    private static void type(RegisterActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String panMessage(RegisterActivity form) {
        return ((TextView) form.findViewById(R.id.tv_error_pan)).getText().toString();
    }

    private static void fill(RegisterActivity form, String email, String password) throws Exception {
        type(form, R.id.et_pan, "NEWPN1234Q");
        // The PAN answer comes from the server after typing, so the other fields wait until
        // "NEWPN1234Q" is reported as verified.
        Wait.until(() -> panMessage(form).equals("PAN verified"));
        type(form, R.id.et_full_name, "Nina Das");
        type(form, R.id.et_email, email);
        type(form, R.id.et_mobile, "9123456780");
        type(form, R.id.et_password, password);
        type(form, R.id.et_confirm_password, password);
    }

    @Test
    public void signUpWalksAllThreeStepsAndTheNewUserSignsIn() throws Exception {
        RegisterActivity form = openForm();
        // "Nina@2026" contains "@", so the special-character rule shown at tv_rule2_special_char
        // turns marketGreen.
        fill(form, "nina@acme.test", "Nina@2026");
        TextView rule = form.findViewById(R.id.tv_rule2_special_char);
        assertEquals(ContextCompat.getColor(form, R.color.marketGreen), rule.getCurrentTextColor());
        type(form, R.id.et_confirm_password, "Nina@2027");
        form.findViewById(R.id.btn_sign_up).performClick();
        // String.valueOf turns a missing error into "null", so a missing error fails the assert
        // rather than throwing.
        assertEquals(form.getString(R.string.sign_up_error_password_mismatch), String.valueOf(((TextInputLayout) form.findViewById(R.id.til_confirm_password)).getError()));
        type(form, R.id.et_confirm_password, "Nina@2026");

        form.findViewById(R.id.btn_sign_up).performClick();
        // Submitting succeeds only after a server call, so the test waits until some activity has
        // been started before reading it.
        Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The stub keeps what was posted, so the stored password and the active flag show what
        // registration sent and completed.
        JSONObject user = api.findUser("nina@acme.test");
        assertEquals("Nina@2026", user.getString("password"));
        assertTrue(user.getBoolean("active"));
        assertEquals("Registration successful. Please sign in.", ShadowToast.getTextOfLatestToast());
        // Clears the success toast so later toast reads during signIn cannot pick it up.
        ShadowToast.reset();

        // signIn returns the intent of the home it opens; ClientActivity shows that a
        // self-registered user gets the client home.
        assertEquals(ClientActivity.class.getName(), signIn(api, "nina@acme.test", "Nina@2026").getComponent().getClassName());
    }

    @Test
    public void anEndedSessionStopsThePanCheckWithOneDialog() throws Exception {
        signIn(api, "client@acme.test", "Client@123");
        // Removing the stored token ends the session on the server side while the app still holds
        // it.
        api.findUser("client@acme.test").remove("token");
        RegisterActivity form = openForm();
        // Only requests made after the form opens are compared, so the count taken here excludes
        // sign-in traffic.
        int before = api.requested.size();
        type(form, R.id.et_pan, "NEWPN1234Q");
        assertEquals(1, Wait.expiredDialogs());
        // Exactly one request follows the PAN entry, the pan-check itself, and one expired dialog
        // appears; nothing is retried or repeated.
        assertEquals(List.of("/api/register/pan-check"), api.requested.subList(before, api.requested.size()));
    }

    @Test
    public void anInviteLinkLeadsToSignUpAndTheNewUserKeepsTheBrokerWhoInvited() throws Exception {
        // The invite names broker uid 201 at level 1; these are the values the stored user must
        // carry.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + api.domain() + "/invite?uid=201&levelNo=1"));
        DomainActivity launcher = Robolectric.buildActivity(DomainActivity.class, link).setup().get();
        Wait.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        Intent register = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        fill(form, "invited@acme.test", "Nina@2026");
        form.findViewById(R.id.btn_sign_up).performClick();
        Wait.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        JSONObject user = api.findUser("invited@acme.test");
        // The stub stores the referral fields as strings, so "201" and "1" are compared as text.
        assertEquals("201", user.getString("referredByUid"));
        assertEquals("1", user.getString("referredByLevelNo"));
    }

    @Test
    public void aUserWithoutStepTwoCannotSignIn() throws Exception {
        // The user is written straight into the stub with active false, as an account that never
        // finished registration.
        api.data.getJSONArray("users").put(new JSONObject().put("userName", "half@acme.test").put("password", "Half@2026").put("active", false));
        // signIn returns null when no home is started.
        assertEquals(null, signIn(api, "half@acme.test", "Half@2026"));
        assertEquals("Please complete your registration before signing in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takenEmailShowsTheServersMessage() throws Exception {
        RegisterActivity form = openForm();
        // The user count is taken before the attempt to prove that a rejected email adds no
        // record.
        int users = api.data.getJSONArray("users").length();
        fill(form, "client@acme.test", "Nina@2026");
        form.findViewById(R.id.btn_sign_up).performClick();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        // After the failure the button shows the sign_up label again, so the user can resubmit.
        assertEquals(form.getString(R.string.sign_up), ((TextView) form.findViewById(R.id.btn_sign_up)).getText().toString());
        assertEquals(users, api.data.getJSONArray("users").length());
    }

    @Test
    public void panEntryGuidesAndChecksAndAnEmptyNameShowsItsFieldError() throws Exception {
        RegisterActivity form = openForm();
        type(form, R.id.et_pan, "ABCDE");
        // Five letters complete the PAN's letter part, so the field switches to numeric input and
        // the message asks for the next four digits.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) form.findViewById(R.id.et_pan)).getInputType());
        assertEquals(form.getString(R.string.enter_next_4_digits_of_pan), panMessage(form));
        type(form, R.id.et_pan, "ABCDE1234F");
        // "ABCDE1234F" already belongs to a user in the stub, so the server's check rejects it.
        Wait.until(() -> panMessage(form).equals("This PAN is already registered"));
        type(form, R.id.et_pan, "NEWPN1234Q");
        // A verified PAN with an empty name stops at the name field's error, and no activity is
        // started.
        form.findViewById(R.id.btn_sign_up).performClick();
        assertEquals(form.getString(R.string.sign_up_error_full_name),
                ((TextInputLayout) form.findViewById(R.id.til_full_name)).getError().toString());
        assertFalse(shadowOf(form).peekNextStartedActivity() != null);
    }

    @Test
    public void signUpFromTheHomeGoesThroughTheDomainToTheForm() throws Exception {
        // The "Register" value of "login_come_from" makes DomainActivity continue to the form
        // instead of sign-in once the domain is accepted.
        Intent fromHome = new Intent(Intent.ACTION_MAIN).putExtra("login_come_from", "Register");
        DomainActivity launcher = Robolectric.buildActivity(DomainActivity.class, fromHome).setup().get();
        ((EditText) launcher.findViewById(R.id.et_domain)).setText(api.domain());
        launcher.findViewById(R.id.btn_continue).performClick();
        Wait.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(RegisterActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
