/*
 * These are Robolectric tests of the dashboard home of BrokerActivity on a tall screen, each run
 * against its own started ApiServer. Static values of the app are reset before each test. Helpers
 * give either a signed-in broker's home or a guest's home reached through sign-in's skip. They
 * also read texts, collect a RecyclerView's row titles, tap drawer rows with touch events and wait
 * for the popup. The tests check the broker summary figures, the quick action tiles, the drawer
 * links and settings, and the top funds and objective tiles. A subclass that swaps the subdomain
 * string drives the message bar and popup tests.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;
import static testsupport.Start.login;
import static testsupport.Start.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import app.contact.ContactFragment2;

import common.SessionManager;

import core.ApiConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lorvabex.activity.AppApplication;
import lorvabex.activity.LoginActivity;
import lorvabex.activity.WebViewActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.topscheme.TopSchemeActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import security.ChangeSecurityFragment;

import stubs.ApiServer;

import testsupport.Wait;

/**
 * titles reads only rows laid out as children, so this 400 by 1600 dp screen decides which rows
 * the helpers can see.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DashboardFragmentTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
        // what a run of the app keeps: a new run starts without them
        AppApplication.brokerSummaryResponse = "";
        // Without these resets, a test could read a summary, date or popup flag left over from an
        // earlier test in the same process.
        ApiConstants.asOnDate = "";
        ApiConstants.isPopupShown = false;
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private BrokerActivity brokerHome() throws Exception {
        // home signs in this broker and returns the BrokerActivity it opens.
        return home(api, BrokerActivity.class, "broker@acme.test", "Broker@123");
    }

    /** A guest's home: the domain, then sign-in's skip. */
    private static BrokerActivity guestHome(ApiServer api, Class<? extends BrokerActivity> host) throws Exception {
        // login opens the sign-in screen for the server's domain, and skip then starts the home
        // without signing in.
        LoginActivity login = login(api);
        login.findViewById(R.id.tvSkip).performClick();
        // The intent started by skip builds whichever host class is asked for, so a subclass such
        // as OwnBuildBrokerActivity receives the same extras.
        return Robolectric.buildActivity(host, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity screen, int id) {
        // Searching the window's decor view also finds views that lie outside the content area.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The titles of a list's rows as they show. */
    private static List<String> titles(RecyclerView list, int id) {
        List<String> titles = new ArrayList<>();
        // getChildCount counts only views attached to the list, so off-screen rows are left out
        // and each index matches getChildAt.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), id));
        }
        return titles;
    }

    @Test
    public void brokerSummaryShowsTheTotalsOfTheBrokersClients() throws Exception {
        BrokerActivity home = brokerHome();
        // The as-on date is the value waited on as the sign that the summary has been shown.
        Wait.until(() -> !text(home, R.id.tvAsOnDate).isEmpty());
        // equity 1000 x 52.40 + 500 x 88.10 + 250 x 40, non-equity 40 x 2500; broker 202's left out
        assertEquals("206450", text(home, R.id.tvTotalAum).replaceAll("[^0-9]", ""));
        assertEquals("3", text(home, R.id.tvInvestors));
        assertEquals("2", text(home, R.id.tvSipCount));
        // 5000 a month and 3000 a quarter; the cancelled SIP is left out
        assertEquals("6000", text(home, R.id.tvSipAmount).replaceAll("[^0-9]", ""));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvFoliosUnderProcess).getVisibility());
        // The same date shows as yyyy-MM-dd in the summary and as day, short month and year in the
        // as-on line.
        assertEquals("2026-12-15", text(home, R.id.tvSummaryDate));
        assertEquals("15 Dec 2026", text(home, R.id.tvAsOnDate));
        assertEquals(View.GONE, home.findViewById(R.id.llGuest).getVisibility());
    }

    @Test
    public void summaryRefusedShowsTheServersMessage() throws Exception {
        // With no holdings and no SIPs the summary is refused; the server's message appears as a
        // toast and the total AUM stays empty.
        api.data.getJSONObject("dashboard").put("holdings", new JSONArray()).put("sips", new JSONArray());
        BrokerActivity home = brokerHome();
        // ShadowToast gives null until a toast is shown, so the wait ends at the first toast.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No investors are mapped to you yet", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(home, R.id.tvTotalAum));
    }

    @Test
    public void calculatorPanelOpensAndATileOpensItsCalculator() throws Exception {
        BrokerActivity home = brokerHome();
        View panel = home.findViewById(R.id.revealLayout);
        assertEquals(View.GONE, panel.getVisibility());
        RecyclerView tiles = home.findViewById(R.id.rvQuickActions);
        // The calculator tile is found by its title and then clicked through its index among the
        // laid-out rows.
        tiles.getChildAt(titles(tiles, R.id.tvTitle).indexOf(home.getString(R.string.dashboard_calc))).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        home.findViewById(R.id.education_cal).performClick();
        Intent calculator = shadowOf(home).getNextStartedActivity();
        assertEquals(CalculatorsActivity.class.getName(), calculator.getComponent().getClassName());
        // The education_cal button passes 7 as the calculator extra.
        assertEquals(7, calculator.getIntExtra("calculator", 0));
    }

    @Test
    public void drawerShowsEachPolicyLinkOnce() throws Exception {
        BrokerActivity home = brokerHome();
        // The drawer is opened first so that its menu rows are laid out.
        home.findViewById(R.id.iv_nav_drawer).performClick();
        List<String> rows = titles(home.findViewById(R.id.rvMenu), R.id.tvTitle);
        for (String policy : new String[] {"Policies & Agreements", "Grievance Redressal", "Legal & Regulatory"}) {
            // Each policy title must appear exactly once, whatever other rows the menu holds.
            assertEquals(policy, 1, Collections.frequency(rows, policy));
        }
        // only the three known policies are listed
        assertEquals(0, Collections.frequency(rows, "Careers"));

        // a tap on a row opens its link
        tapMenuRow(home, "Grievance Redressal");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://acme.example/grievance", page.getStringExtra("url"));
    }

    /** Taps the drawer's row of the title. */
    private static void tapMenuRow(BrokerActivity home, String title) {
        RecyclerView menu = home.findViewById(R.id.rvMenu);
        View row = menu.getChildAt(titles(menu, R.id.tvTitle).indexOf(title));
        // The tap is made of touch events at the row's centre rather than performClick, so the
        // menu's own touch handling sees a down and then an up 10 ms later.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work the tap posted, such as a fragment change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawersSettingsSavesTheAppLockChosenAndFaqShowsContactUs() throws Exception {
        BrokerActivity home = brokerHome();
        home.findViewById(R.id.iv_nav_drawer).performClick();
        tapMenuRow(home, "Settings");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ChangeSecurityFragment);
        // The third lock option followed by Continue saves the lock type as "nothing" in the
        // session.
        home.findViewById(R.id.cl_radio_3).performClick();
        home.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("nothing", SessionManager.getInstance(home).getAppLockType());

        tapMenuRow(home, "FAQ");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ContactFragment2);
    }

    @Test
    public void topFundsAreSortedByReturnAndAFundOpensItsFactSheet() throws Exception {
        BrokerActivity home = brokerHome();
        RecyclerView funds = home.findViewById(R.id.rvPopularFunds);
        Wait.until(() -> funds.getAdapter().getItemCount() > 0);
        // A short idle lets the list lay out its rows once the adapter has filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the best 1-year return of the funds open to transactions on NSE
        View first = funds.getChildAt(0);
        assertEquals("Acme Emerging Fund - Growth", text(first, R.id.tvSchemeName));
        assertEquals("22.7%", text(first, R.id.tvReturn));
        assertEquals(4, funds.getAdapter().getItemCount());

        first.performClick();
        Intent factSheet = shadowOf(home).getNextStartedActivity();
        assertEquals(FactSheetActivity.class.getName(), factSheet.getComponent().getClassName());
        assertEquals("1002", factSheet.getStringExtra("schemeId"));
        assertEquals("Acme Emerging Fund - Growth", factSheet.getStringExtra("SchemeName"));

        // an objective tile opens the top schemes of its objective once the objectives came
        Wait.until(() -> {
            home.findViewById(R.id.imageView23).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent schemes = shadowOf(home).getNextStartedActivity();
        assertEquals(TopSchemeActivity.class.getName(), schemes.getComponent().getClassName());
        assertEquals("14", schemes.getStringExtra("objId"));
        assertEquals(home.getString(R.string.dashboard_tax_saving), schemes.getStringExtra("toolBarTitle"));
    }

    @Test
    public void theThreeObjectiveTilesOpenTheTopSchemesOfTheirObjectives() throws Exception {
        BrokerActivity home = brokerHome();
        // Only the first tile needs the retry; once it starts an activity, the objectives have
        // arrived and the other two tiles respond at once.
        Wait.until(() -> {
            home.findViewById(R.id.iv_tax_saving).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        assertEquals("11", shadowOf(home).getNextStartedActivity().getStringExtra("objId"));
        home.findViewById(R.id.iv_high_return).performClick();
        Intent largeCap = shadowOf(home).getNextStartedActivity();
        assertEquals(TopSchemeActivity.class.getName(), largeCap.getComponent().getClassName());
        assertEquals("12", largeCap.getStringExtra("objId"));
        assertEquals(home.getString(R.string.dashboard_top_companies), largeCap.getStringExtra("toolBarTitle"));
        home.findViewById(R.id.iv_fd).performClick();
        // The three tiles pass objIds 11, 12 and 13 in turn.
        assertEquals("13", shadowOf(home).getNextStartedActivity().getStringExtra("objId"));
    }

    @Test
    public void theMintBuildShowsNoMessageBar() throws Exception {
        BrokerActivity home = brokerHome();
        // With the default subdomain string, the message bar stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.llSpecialMessage).getVisibility());
    }

    @Test
    public void guestSeesOnlyTheFlaggedQuickActionsAndCanSignInOrUp() throws Exception {
        BrokerActivity home = guestHome(api, BrokerActivity.class);
        RecyclerView tiles = home.findViewById(R.id.rvQuickActions);
        // The guest sees only the tiles flagged for guests, in this order; the list is compared
        // whole.
        assertEquals(List.of(home.getString(R.string.nfo), home.getString(R.string.dashboard_top_sip_title),
                home.getString(R.string.menu_market_update), home.getString(R.string.dashboard_calc)), titles(tiles, R.id.tvTitle));
        assertEquals(View.GONE, home.findViewById(R.id.llBrokerSummary).getVisibility());
        // topSchemes is not "1" for this domain
        assertEquals(View.GONE, home.findViewById(R.id.llTopFunds).getVisibility());

        home.findViewById(R.id.tv_login).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The sign-in intent carries Dashboard as its login_come_from extra.
        assertEquals("Dashboard", login.getStringExtra("login_come_from"));

        home.findViewById(R.id.tv_sign_up).performClick();
        Intent register = shadowOf(home).getNextStartedActivity();
        // RegisterActivity is matched by its class name, and the server's domain is passed on as
        // domain_name.
        assertEquals("lorvabex.activity.RegisterActivity", register.getComponent().getClassName());
        assertEquals(api.domain(), register.getStringExtra("domain_name"));
    }

    @Test
    public void detailsThatDoNotParseGiveTheGuestTheUnflaggedQuickActions() throws Exception {
        // The brokerDetails string lacks its closing brace, so it does not parse, and the guest
        // gets only the two tiles that need no flag.
        api.data.getJSONObject("dashboard").getJSONObject("domainInfo").getJSONObject("localhost").put("brokerDetails", "{\"NFO\": \"1\"");
        BrokerActivity home = guestHome(api, BrokerActivity.class);
        assertEquals(List.of(home.getString(R.string.menu_market_update), home.getString(R.string.dashboard_calc)),
                titles(home.findViewById(R.id.rvQuickActions), R.id.tvTitle));
    }

    /** The same home in a distributor's own build, whose flavour string subdomain is not "mint". */
    public static class OwnBuildBrokerActivity extends BrokerActivity {
        private Resources ownBuild;

        @Override
        public Resources getResources() {
            // The Resources object is built once and cached, so every call to getResources returns
            // the same object.
            if (ownBuild == null) {
                Resources base = super.getResources();
                // This subclass answers only the subdomain string with another value and leaves
                // every other lookup to the base resources.
                ownBuild = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.subdomain ? "acme" : super.getString(id);
                    }
                };
                // framework drawables are made by the app's class loader, as in Android's own Resources
                ReflectionHelpers.setField(ownBuild, "mClassLoader", getClassLoader());
            }
            return ownBuild;
        }
    }

    /** The home's popup, once its image came: Picasso hands it on after a delay, so the clock moves. */
    private static Dialog popupOf(BrokerActivity home) throws Exception {
        // The cast assumes the home's current fragment is the DashboardFragment.
        DashboardFragment dashboard = (DashboardFragment) home.currentFragment;
        Wait.until(() -> {
            // Each try moves the main looper's clock forward by 200 ms, so delayed posts get to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return dashboard.getPopupDialog() != null && dashboard.getPopupDialog().isShowing();
        });
        return dashboard.getPopupDialog();
    }

    @Test
    public void ownBuildShowsThePopupEveryTimeToGuestsAndOnceToBrokers() throws Exception {
        // The popup image points at the server's own logo, so the image load can finish.
        api.data.getJSONObject("dashboard").getJSONObject("domainInfo").getJSONObject("localhost")
                .getJSONObject("brokerDetails").put("popupImagePath", api.domain() + "/logo.png");
        BrokerActivity guest = guestHome(api, OwnBuildBrokerActivity.class);
        // In this build the guest sees the message bar.
        assertEquals(View.VISIBLE, guest.findViewById(R.id.llSpecialMessage).getVisibility());
        assertEquals("Markets are closed on 25 December.", text(guest, R.id.tvMessage));
        Dialog popup = popupOf(guest);
        assertEquals("Start a SIP this month and pay no entry load.", text(popup.findViewById(android.R.id.content), R.id.tvMessage));
        // Tapping ivClose dismisses the popup, as the next line checks.
        popup.findViewById(R.id.ivClose).performClick();
        assertTrue(!popup.isShowing());
        // A second guest home shows the popup again, which is then dismissed.
        popupOf(Robolectric.buildActivity(OwnBuildBrokerActivity.class).setup().get()).dismiss();

        // signIn returns the intent of the signed-in home, and two homes are built from it in
        // turn.
        Intent home = signIn(api, "broker@acme.test", "Broker@123");
        popupOf(Robolectric.buildActivity(OwnBuildBrokerActivity.class, home).setup().get()).dismiss();
        BrokerActivity again = Robolectric.buildActivity(OwnBuildBrokerActivity.class, home).setup().get();
        // The second home from the same sign-in has no popup dialog at all.
        assertNull(((DashboardFragment) again.currentFragment).getPopupDialog());
        RecyclerView funds = again.findViewById(R.id.rvPopularFunds);
        // The wait confirms that the second home still loads its top funds.
        Wait.until(() -> funds.getAdapter().getItemCount() > 0);
    }
}
