/*
 * Robolectric tests of the client home screen and its drawer, run against a stub API server that
 * is started before each test and stopped after it. Tests reshape the stub's user records and
 * data, then sign in through the home helper, which waits until the sections list shows content.
 * They read the screen through texts, which idles the main looper and then collects visible
 * TextView texts depth-first. Clicks use performClick and drawer rows get synthetic touches. The
 * pin screens are built by typePin from the intents that the home or the launcher activity starts
 * for a result, and their result codes are delivered back by hand.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.signIn;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import calc.sipdelay.SipCalculatorFragment;

import common.SessionManager;

import core.ApiConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.lock.PinLockActivity;
import lorvabex.common.topscheme.TopSchemeActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import security.ChangeSecurityFragment;

import stubs.ApiServer;
import testsupport.Start;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ClientHome5Test {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
        // JUnit does not reset static fields between tests, so each test starts these from an
        // empty summary and false.
        AppApplication.portfolioSummaryResponse = "";
        ApiConstants.isPopupShown = false;
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Signs in and waits until the home shows its popular funds. */
    private ClientActivity home(String user, String password) throws Exception {
        ClientActivity home = Start.home(api, ClientActivity.class, user, password);
        // The list counts as ready once Popular Funds appears or it shows more than one text. The
        // non-short-circuit | evaluates both sides, so each poll idles and reads the list twice.
        Wait.until(() -> texts(home.findViewById(R.id.rvSections)).contains("Popular Funds") | texts(home.findViewById(R.id.rvSections)).size() > 1);
        return home;
    }

    /** Texts that the view shows, in screen order, once it is laid out. */
    private static List<String> texts(View view) {
        // Advances the paused main looper by 100 ms so that posted tasks, adapter binds and layout
        // run before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only a TextView's own visibility is checked, and ViewGroups are walked whatever their
        // visibility, so a visible TextView inside a hidden group is still collected. EditTexts
        // and Buttons count as TextViews.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void sectionsShowInPriorityOrderWithPortfolioAndPopularFunds() throws Exception {
        ClientActivity home = home("client5@acme.test", "Client5@123");
        Wait.until(() -> texts(home.findViewById(R.id.rvSections)).contains("Acme Tax Saver  18.90%"));
        List<String> shown = texts(home.findViewById(R.id.rvSections));
        List<String> titles = new ArrayList<>();
        // Titles are gathered in this array's order, not in screen order, so the assertion checks
        // which of the six appear: the first four must and the last two must not.
        for (String title : new String[] {"My Portfolio", "Invest by goal", "Calculators", "Popular Funds", "Planners", "Coming soon"}) {
            if (shown.contains(title)) {
                titles.add(title);
            }
        }
        assertEquals(List.of("My Portfolio", "Invest by goal", "Calculators", "Popular Funds"), titles);
        // 100 units at 62.50 and 50 at 48.20; 5000 + 2500 + 1000 paid, one folio under process
        assertEquals("Current value: ₹8660.00", ((TextView) home.findViewById(R.id.tvCurrentValue)).getText().toString());
        assertEquals("Purchase value: ₹8500.00", ((TextView) home.findViewById(R.id.tvPurchaseValue)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llFoliosUnderProcess).getVisibility());
        // NSE schemes open for transactions, best 1-year return first
        int first = shown.indexOf("Acme Tax Saver  18.90%");
        // The three schemes must follow one another in this order and be the last texts in the
        // list, as the next line checks.
        assertEquals(List.of("Acme Tax Saver  18.90%", "Acme Bluechip Fund  14.20%", "Acme Liquid Fund  7.10%"), shown.subList(first, first + 3));
        assertEquals(first + 3, shown.size());

        // The calculator tile replaces the fragment in content_frame; idling commits that
        // transaction before the check.
        home.findViewById(R.id.sip_cal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SipCalculatorFragment);
    }

    @Test
    public void theSignInsSipCalculatorSwitchHidesOrShowsThePlanners() throws Exception {
        // findUser gives the stub's live user record, so the value set here goes into the sign-in
        // response. Each home call signs in again, so the second sign-in sees 1.
        api.findUser("client5@acme.test").put("SIPCalculator", 0);
        assertFalse(texts(home("client5@acme.test", "Client5@123").findViewById(R.id.rvSections)).contains("Planners"));
        api.findUser("client5@acme.test").put("SIPCalculator", 1);
        assertTrue(texts(home("client5@acme.test", "Client5@123").findViewById(R.id.rvSections)).contains("Planners"));
    }

    @Test
    public void refreshReloadsThePortfolio() throws Exception {
        ClientActivity home = home("client5@acme.test", "Client5@123");
        Wait.until(() -> home.findViewById(R.id.ivRefresh) != null);
        // Adds 2 units at NAV 1000 bought for 1900. Current value becomes 8660 + 2000 = 10660 and
        // purchase value 8500 + 1900 = 10400.
        api.data.getJSONArray("holdings").put(new JSONObject().put("investorUid", "102").put("units", 2.0).put("nav", 1000.0)
                .put("previousNav", 1000.0).put("purchaseValue", 1900.0).put("purchaseDate", "2023-01-02"));
        home.findViewById(R.id.ivRefresh).performClick();
        Wait.until(() -> texts(home.findViewById(R.id.rvSections)).contains("Current value: ₹10660.00"));
        assertTrue(texts(home.findViewById(R.id.rvSections)).contains("Purchase value: ₹10400.00"));
    }

    @Test
    public void objectiveTileOpensTopSchemesWithItsId() throws Exception {
        ClientActivity home = home("client5@acme.test", "Client5@123");
        View tile = home.findViewById(R.id.imageView23);
        // The click is repeated on every poll until an activity start is recorded. peek leaves
        // that start queued for getNextStartedActivity below.
        Wait.until(() -> {
            tile.performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent top = shadowOf(home).getNextStartedActivity();
        assertEquals(TopSchemeActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("1", top.getStringExtra("objId"));
        // Builds the started screen from the captured intent to check that objId 1 gives it the
        // tax-saving title.
        TopSchemeActivity screen = Robolectric.buildActivity(TopSchemeActivity.class, top).setup().get();
        assertEquals(home.getString(R.string.dashboard_tax_saving), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void brokersObjectivesComeFromTheBrokerUrl() throws Exception {
        // The intent that signIn returns is discarded; the home below is built with no intent.
        signIn(api, "broker5@acme.test", "Broker5@123");
        // the client URL refuses a broker, so only the broker URL gives the tile its objectives
        ClientActivity home = Robolectric.buildActivity(ClientActivity.class).setup().get();
        Wait.until(() -> home.findViewById(R.id.imageView23) != null);
        Wait.until(() -> {
            home.findViewById(R.id.imageView23).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("objId"));
    }

    /** Opens the drawer and taps its row of the tag. */
    private static void tapDrawerRow(ClientActivity home, String tag) {
        home.findViewById(R.id.iv_nav_drawer).performClick();
        ViewGroup rows = home.findViewById(R.id.rvSidebar);
        // Idles the looper so the opened drawer list is laid out and its rows have positions and
        // sizes.
        texts(rows);
        View row = rows.findViewWithTag(tag);
        // A down and an up 50 ms apart, at the centre of the row as placed in its parent, make a
        // tap that goes through the RecyclerView's touch handling rather than performClick.
        long now = SystemClock.uptimeMillis();
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void drawersEmailRowStartsAnEmail() throws Exception {
        ClientActivity home = home("client5@acme.test", "Client5@123");
        tapDrawerRow(home, "email");
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:care@acme.test", mail.getDataString());
        RecyclerView rows = home.findViewById(R.id.rvSidebar);
        // The version text sits in the last row, which is bound only once it is scrolled to; texts
        // then idles so the scroll is laid out.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // The first argument lists every collected text as the failure message.
        assertTrue(texts(rows).toString(), texts(rows).contains("Version :1.0"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void drawersSettingsRowSetsAPinThatTheRestartedAppAsksFor() throws Exception {
        ClientActivity home = home("client5@acme.test", "Client5@123");
        tapDrawerRow(home, "setting");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ChangeSecurityFragment);
        home.findViewById(R.id.cl_radio_2).performClick();
        home.findViewById(R.id.btnContinue).performClick();
        // typePin builds the set-pin screen on its own, and receiveResult hands its result code to
        // the home, as the platform would on return.
        Intent setPin = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(setPin, shadowOf(typePin(setPin, "4321")).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the pin result arrives, the home puts its home fragment back into content_frame.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ClientHomeFragment2);

        // A fresh launcher activity must now ask for the pin before opening the home, so the pin
        // saved above outlives the first activity.
        DomainActivity restart = Robolectric.buildActivity(DomainActivity.class).setup().get();
        Intent lock = shadowOf(restart).getNextStartedActivityForResult().intent;
        assertEquals(PinLockActivity.class.getName(), lock.getComponent().getClassName());
        // A wrong pin leaves the lock screen open, with an error on the pin field.
        PinLockActivity wrong = typePin(lock, "1111");
        assertEquals(wrong.getString(R.string.txt_wrong_pin), ((EditText) wrong.findViewById(R.id.etPin)).getError().toString());
        assertFalse(wrong.isFinishing());
        shadowOf(restart).receiveResult(lock, shadowOf(typePin(lock, "4321")).getResultCode(), null);
        // The correct pin's result code lets the launcher go on to the client home.
        assertEquals(ClientActivity.class.getName(), shadowOf(restart).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the lock screen from the caller's intent, types the pin and submits it. The screen is
     * returned so the caller can read its result code or its field error.
     */
    private static PinLockActivity typePin(Intent lock, String pin) {
        PinLockActivity screen = Robolectric.buildActivity(PinLockActivity.class, lock).setup().get();
        ((EditText) screen.findViewById(R.id.etPin)).setText(pin);
        screen.findViewById(R.id.btnSetPin).performClick();
        return screen;
    }

    @Test
    public void noInvestmentsAndProfileStatus0ShowTheStartInvestingView() throws Exception {
        // put returns the record itself, so user is the stored client, now with profileStatus "0".
        // With the holdings also emptied, the home shows its start-investing view.
        JSONObject user = api.findUser("client5@acme.test").put("profileStatus", "0");
        api.data.put("holdings", new JSONArray());
        ClientActivity home = home(user.getString("userName"), "Client5@123");
        Wait.until(() -> home.findViewById(R.id.llNoInvestment).getVisibility() == View.VISIBLE);
        // Null, not hidden: the current-value view is absent from the hierarchy altogether.
        assertNull(home.findViewById(R.id.tvCurrentValue));
        assertFalse(texts(home.findViewById(R.id.rvSections)).contains("My Portfolio"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnStartInvesting).getVisibility());
    }
}
