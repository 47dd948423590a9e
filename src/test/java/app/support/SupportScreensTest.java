/*
 * Checks the settings, host, review and status screens of each signed-in role against a local
 * ApiServer started before and stopped after every test. show() swaps a fragment into
 * content_frame at once, and expireOnServer() drops a user's server token so the next call is
 * refused. waitForSessionExpired() then waits for the resulting dialog and checks its message.
 * Several tests load a screen once, expire the session, load it again and expect the dialog, so
 * the order of those steps matters.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wealthappdistributors.wealthapp.R;
import common.SessionManager;
import helper.ClientJsonHelper;
import lorvabex.activity.DomainActivity;
import lorvabex.admin.activity.AdminActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** The server forgets the user's session, as when it has expired there. */
    private void expireOnServer(String user) throws Exception {
        api.findUser(user).remove("token");
    }

    /**
     * commitNow runs the replace immediately, so the fragment is attached and its view made before
     * this returns; a plain commit would need the looper drained first.
     */
    private static <F extends Fragment> F show(FragmentActivity host, F fragment) {
        host.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
        return fragment;
    }

    private static void waitForSessionExpired() throws Exception {
        // Waits for any showing dialog, then checks it carries the session-expired message, which
        // tells it apart from other dialogs.
        testsupport.Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please login again to continue.", message.getText().toString());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void adminSettingsShowProfileAndDistributorAndLogOut() throws Exception {
        AdminActivity admin = home(api, AdminActivity.class, "admin@acme.test", "Admin@123");
        // Settings open from the admin's menu item; the looper is drained so the fragment is in
        // place before its view is read.
        admin.findViewById(R.id.settings_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View settings = admin.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Name and about are filled separately, so the wait needs both non-empty; the about text
        // is two lines joined by a newline.
        testsupport.Wait.until(() -> !text(settings, R.id.tvName).isEmpty() && !text(settings, R.id.tvAbout).isEmpty());
        assertEquals("Meera Iyer", text(settings, R.id.tvName));
        assertEquals("admin@acme.test", text(settings, R.id.tvEmail));
        assertEquals("Acme Wealth\nYour goals, our solutions", text(settings, R.id.tvAbout));

        settings.findViewById(R.id.tvLogout).performClick();
        // Logging out finishes the admin screen, starts DomainActivity, clears the local login and
        // removes the token on the server.
        testsupport.Wait.until(admin::isFinishing);
        assertEquals(DomainActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.getInstance(admin).isLoggedIn());
        assertFalse(api.findUser("admin@acme.test").has("token"));
    }

    @Test
    public void adminSettingsOfAnEndedSessionShowTheSessionExpiredDialog() throws Exception {
        AdminActivity admin = home(api, AdminActivity.class, "admin@acme.test", "Admin@123");
        // The token is removed before settings open, so the settings' first call is already
        // refused.
        expireOnServer("admin@acme.test");
        admin.findViewById(R.id.settings_menu).performClick();
        waitForSessionExpired();
        // the distributor's answer, which needs no session, comes in this test and not the next
        View settings = admin.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        testsupport.Wait.until(() -> !text(settings, R.id.tvAbout).isEmpty());
    }

    @Test
    public void hostFragmentShowsTheDistributorAndUserThenA401ShowsTheDialog() throws Exception {
        ClientActivity client = home(api, ClientActivity.class, "client@acme.test", "Client@123");
        HostFragment host = show(client, new HostFragment());
        // Both texts are filled by separate loads, so the wait needs both non-empty before
        // checking them.
        testsupport.Wait.until(() -> host.userText.length() > 0 && host.hostText.length() > 0);
        assertEquals("Asha Rao", host.userText.getText().toString());
        assertTrue(host.hostText.getText().toString().startsWith("Acme Wealth"));

        // A second HostFragment asks again after expiry, and this time the dialog shows.
        expireOnServer("client@acme.test");
        show(client, new HostFragment());
        waitForSessionExpired();
    }

    @Test
    public void brokerReviewsFillTheListAndAPickedDayFiltersIt() throws Exception {
        BrokerActivity broker = home(api, BrokerActivity.class, "broker@acme.test", "Broker@123");
        // the review was asked before, on a day not stored: the first load must not throw
        broker.prefsManager.preferences.edit().putBoolean("hasFirstTimeReviewShown", true).apply();
        BrokerReviewFragment reviews = show(broker, new BrokerReviewFragment());
        testsupport.Wait.until(() -> reviews.contentView.getVisibility() == View.VISIBLE);
        // The broker sees two reviews on the first load, which is counted as one app open, with
        // today's date stored as the day the review was shown.
        assertEquals(2, reviews.adapter.items.size());
        assertEquals(View.GONE, reviews.loadingView.getVisibility());
        assertEquals(1, broker.prefsManager.preferences.getInt("countOfAppOpen", 0));
        assertEquals(ClientJsonHelper.getTodayDate(), broker.prefsManager.preferences.getString("shownDateOfReview", ""));

        reviews.dateText.performClick();
        // The picker's month index 11 arrives as month 12, day first in dateText and year first in
        // date, and the list reloads for that day with one review.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("08-12-2026", reviews.dateText.getText().toString());
        assertEquals("2026-12-08", reviews.date);
        testsupport.Wait.until(() -> reviews.adapter.items.size() == 1);
        assertEquals("Kiran Das", reviews.adapter.items.get(0).getString("name"));
    }

    @Test
    public void clientReviewsCountTheOpenAndAnEmptyDayShowsTheEmptyView() throws Exception {
        ClientActivity client = home(api, ClientActivity.class, "client@acme.test", "Client@123");
        // The same BrokerReviewFragment serves a client, who sees one review and has the open
        // counted too.
        BrokerReviewFragment reviews = show(client, new BrokerReviewFragment());
        testsupport.Wait.until(() -> reviews.contentView.getVisibility() == View.VISIBLE);
        assertEquals(1, reviews.adapter.items.size());
        assertEquals(1, SessionManager.getInstance(client).preferences.getInt("countOfAppOpen", 0));

        // ResultCallback with index 0 hands the fragment a day-first date string, then load() asks
        // again; no review exists that day, so the empty view shows and the adapter is empty.
        new ResultCallback(reviews, 0).invoke("01-01-2020");
        reviews.load();
        testsupport.Wait.until(() -> reviews.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, reviews.adapter.items.size());
    }

    @Test
    public void brokerReviewsOfAnEndedSessionShowTheSessionExpiredDialog() throws Exception {
        BrokerActivity broker = home(api, BrokerActivity.class, "broker@acme.test", "Broker@123");
        expireOnServer("broker@acme.test");
        show(broker, new BrokerReviewFragment());
        waitForSessionExpired();
    }

    @Test
    public void statusShowsTheUserAndA401GoesToTheSessionExpiredDialog() throws Exception {
        AdminActivity admin = home(api, AdminActivity.class, "admin@acme.test", "Admin@123");
        StatusFragment status = show(admin, new StatusFragment());
        testsupport.Wait.until(() -> status.statusText.length() > 0);
        // Status shows the user's name followed by the role in brackets.
        assertEquals("Meera Iyer (admin)", status.statusText.getText().toString());

        // other statuses start nothing
        new ResultCallback(status, 1).invoke(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no dialog has been shown in this test at all, so a 500 answer opens neither
        // the session dialog nor any other.
        assertNull(ShadowDialog.getLatestDialog());

        expireOnServer("admin@acme.test");
        show(admin, new StatusFragment());
        waitForSessionExpired();
        // The positive button of the session dialog leads back to DomainActivity.
        Dialog expired = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) expired).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DomainActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
    }
}
