/*
 * Tests cover the path from the launcher's domain entry to sign-in and each user type's home. They
 * also check that bad input is refused, that an open session skips the launcher, what a second
 * sign-in keeps, and the screen shown for domains that have their own app. The stub API supplies
 * the domain's settings and the seeded client, broker and admin users, and it is restarted for
 * every test.
 */
package lorvabex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.enterDomain;
import static testsupport.Start.signIn;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;
import core.AccessType;

import lorvabex.admin.activity.AdminActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void domainThenSignInOpensTheHomeOfTheUsersType() throws Exception {
        // enterDomain returns the intent the launcher starts after accepting the domain, which
        // carries the domain forward as "domain_name".
        Intent login = enterDomain(api.domain());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(api.domain(), login.getStringExtra("domain_name"));
        // Accepting the domain stores the distributor's app name in the session, read here through
        // a separate activity context.
        assertEquals("Acme Wealth", SessionManager.getInstance(Robolectric.buildActivity(Activity.class).get()).getAppName());

        // Each seeded user type lands on its own home: client, broker and admin.
        assertEquals(ClientActivity.class.getName(), signIn(api, "client@acme.test", "Client@123").getComponent().getClassName());
        assertEquals(BrokerActivity.class.getName(), signIn(api, "broker@acme.test", "Broker@123").getComponent().getClassName());
        assertEquals(AdminActivity.class.getName(), signIn(api, "admin@acme.test", "Admin@123").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordAndEmptyDomainAreRefused() throws Exception {
        // A wrong password starts nothing (null) and shows the server's error toast.
        assertEquals(null, signIn(api, "client@acme.test", "wrong"));
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());

        DomainActivity launcher = Robolectric.buildActivity(DomainActivity.class).setup().get();
        ((EditText) launcher.findViewById(R.id.et_domain)).setText(" ");
        launcher.findViewById(R.id.btn_continue).performClick();
        assertEquals(launcher.getString(R.string.error_empty_domain), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aSignedInSessionWithoutALockReopensAtOnce() throws Exception {
        // With a session signed in and no app lock set, a fresh launcher forwards straight to the
        // client home.
        signIn(api, "client@acme.test", "Client@123");
        DomainActivity restart = Robolectric.buildActivity(DomainActivity.class).setup().get();
        assertEquals(ClientActivity.class.getName(), shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondSignInFromTheHomeKeepsTheDomainsValuesAndNoneOfTheFirstUsers() throws Exception {
        // The session is taken before both sign-ins so the same instance can be compared
        // afterwards.
        SessionManager session = SessionManager.getInstance(Robolectric.buildActivity(Activity.class).get());
        signIn(api, "broker@acme.test", "Broker@123");
        // The broker's grants include ADD on feature35; signing in as the client must drop them,
        // since the client has no such grant.
        assertTrue(ResourceLookup.hasPermission(session, "feature35", AccessType.ADD));
        assertEquals(ClientActivity.class.getName(), signIn(api, "client@acme.test", "Client@123").getComponent().getClassName());
        assertFalse(ResourceLookup.hasPermission(session, "feature35", AccessType.ADD));
        // The app name came from the domain, not the user, so it survives the change of user.
        assertEquals("Acme Wealth", session.getAppName());
    }

    @Test
    public void customAppDomainShowsThePlayStoreScreen() throws Exception {
        // A playStoreLink on the distributor makes domain entry show PlaystoreAppActivity instead
        // of sign-in.
        api.data.getJSONObject("distributors").getJSONObject("localhost").put("playStoreLink", "market://details?id=acme.wealth");
        Intent next = enterDomain(api.domain());
        assertEquals(PlaystoreAppActivity.class.getName(), next.getComponent().getClassName());
        PlaystoreAppActivity screen = Robolectric.buildActivity(PlaystoreAppActivity.class, next).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tvMessage)).getText().toString().startsWith("Custom App available for Acme Wealth."));
        assertEquals("https://" + api.domain() + "/logo.png", screen.logoPath);

        screen.findViewById(R.id.tvDownload).performClick();
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Download opens the stored market link as an ACTION_VIEW intent.
        assertEquals("market://details?id=acme.wealth", download.getDataString());

        screen.findViewById(R.id.tvSkip).performClick();
        Intent skip = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), skip.getComponent().getClassName());
        // Skip continues to sign-in and still passes the logo along.
        assertNotNull(skip.getStringExtra("logoPath"));

        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
