/*
 * Robolectric tests of the client home's portfolio figures and the eye toggle that masks them.
 * They also cover quick reports saved to the public Downloads folder, pull-to-refresh, calculator
 * tiles and the no-holdings layout, all against a stub API server started and stopped around each
 * test. Before each test the client's appConfig turns the investment summary on. openHome and
 * restart set the home field through showHome, which waits until assets and overall gain have
 * text. The text, digits and tap helpers read that field, so one of those must run first. The last
 * test builds its home through Start.home and waits on assets itself.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;
import static testsupport.Start.signIn;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wealthappdistributors.wealthapp.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import lorvabex.activity.DomainActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.debugmode.db.ApiDataBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ClientHomeFragmentTest {

    private ApiServer api;
    private ClientActivity home;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
        // appConfig is stored as a JSON string, not as a nested object.
        api.findUser("client@acme.test").put("appConfig", "{\"showInvestmentSummary\":\"1\"}");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private void openHome() throws Exception {
        showHome(signIn(api, "client@acme.test", "Client@123"));
    }

    /** The home that the app, started again, reopens for the signed-in client. */
    private void restart() throws Exception {
        // The new launcher activity decides what a launch opens. Building the home from the intent
        // it starts makes state saved by the previous home, such as the eye setting, be read
        // again.
        showHome(shadowOf(Robolectric.buildActivity(DomainActivity.class).setup().get()).getNextStartedActivity());
    }

    private void showHome(Intent start) throws Exception {
        home = Robolectric.buildActivity(ClientActivity.class, start).setup().get();
        // Waits for both figures, not just one, before any test reads them.
        testsupport.Wait.until(() -> !text(R.id.tvOverallGain).isEmpty() && !text(R.id.tvAssets).isEmpty());
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** The text without its grouping (Android groups rupees as 1,12,500; the JVM as 112,500). */
    private String digits(int id) {
        return text(id).replace(",", "");
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the list
     * must be shown with that position on screen.
     */
    private void tap(int list, int position) {
        ((RecyclerView) home.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The report saved last whose name ends as the server named it. */
    private File saved(String name) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Example_Reports");
        // The check looks only at the first entry of the listing, which is the report when it is
        // the folder's single file.
        testsupport.Wait.until(() -> dir.list() != null && dir.list().length > 0 && dir.list()[0].endsWith("_" + name));
        return dir.listFiles()[0];
    }

    @Test
    public void homeShowsTheFiguresOfTheHoldingsAndTheEyeHidesThem() throws Exception {
        openHome();
        // 1000 x 52.5 + 20 x 2500 + 500 x 20 now, 40000 + 48000 + 9000 invested; 580 up on the day
        assertEquals("₹112500", digits(R.id.tvAssets));
        assertEquals("₹15500", digits(R.id.tvOverallGain));
        assertTrue(text(R.id.tvOverallGainInPercentage).endsWith("%"));
        // 580 against roughly 112000 of value rounds to 0.52%.
        assertEquals("₹580 (0.52%)", text(R.id.tvOneDayChange));
        // A rise on the day is coloured market green.
        assertEquals(home.getColor(R.color.marketGreen), ((TextView) home.findViewById(R.id.tvOneDayChange)).getCurrentTextColor());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivGainLoss).getVisibility());

        home.findViewById(R.id.ivEye).performClick();
        assertEquals("*****", text(R.id.tvAssets));
        assertEquals("*****", text(R.id.tvOverallGain));
        assertEquals(View.GONE, home.findViewById(R.id.ivGainLoss).getVisibility());
        // The mask survives a relaunch, and the eye removes it again.
        restart();
        assertEquals("*****", text(R.id.tvAssets));
        home.findViewById(R.id.ivEye).performClick();
        assertEquals("₹112500", digits(R.id.tvAssets));

        // the all-assets request is in the API log
        SQLiteDatabase log = ApiDataBase.getInstance(home).getReadableDatabase();
        // Requests are logged with a componentId; the wait passes once a row exists for the
        // all-assets loader.
        testsupport.Wait.until(() -> DatabaseUtils.queryNumEntries(log, "api_log", "componentId = ?", new String[]{"allAssetLoader"}) > 0);
    }

    @Test
    public void valuationReportIsSavedUnderItsName() throws Exception {
        openHome();
        tap(R.id.rvQuickReport, 0);
        // LocalDate.toString gives yyyy-MM-dd, so today's date in that form is part of the
        // expected name.
        File report = saved("Portfolio_Valuation_" + LocalDate.now() + ".pdf");
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as a string.
        String pdf = new String(Files.readAllBytes(report.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.contains("Total: invested 97000.00, value 112500.00, gain 15500.00"));
        // The dialog shown after saving ends its message with the saved file's name.
        TextView told = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(told.getText().toString().endsWith(report.getName()));
    }

    @Test
    public void aReportSentWithoutAFileNameIsSavedUnderAGeneratedName() throws Exception {
        // The stub now sends the report with no file name, so the app makes one:
        // portfolio_valuation, then digits, then .pdf.
        api.data.put("namedReports", false);
        openHome();
        tap(R.id.rvQuickReport, 0);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Example_Reports");
        testsupport.Wait.until(() -> dir.list() != null && dir.list().length > 0);
        assertTrue(dir.list()[0], dir.list()[0].matches("portfolio_valuation\\d+\\.pdf"));
        assertTrue(new String(Files.readAllBytes(dir.listFiles()[0].toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-1.4"));
    }

    @Test
    public void aReportAskedOfAnEndedSessionShowsOneSessionExpiredDialog() throws Exception {
        openHome();
        // With the user's token dropped, the report request meets an ended session, and exactly
        // one expired dialog must appear.
        api.findUser("client@acme.test").remove("token");
        tap(R.id.rvQuickReport, 0);
        assertEquals(1, testsupport.Wait.expiredDialogs());
    }

    @Test
    public void performanceReportOfACustomPeriodHoldsThePeriodsHoldings() throws Exception {
        openHome();
        tap(R.id.rvQuickReport, 1);
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // radio1 picks a custom period. DatePickerDialog months count from 0, so 0 is January and
        // 11 is December.
        filter.findViewById(R.id.radio1).performClick();
        pick(filter.findViewById(R.id.tvSTartp), 2024, 0, 1);
        pick(filter.findViewById(R.id.tvEndp), 2024, 11, 31);
        filter.findViewById(R.id.apply_btnP).performClick();
        // The file name carries the chosen start and end dates; 48000 invested against 50000 now
        // is the one 2024 holding's own figures.
        String pdf = new String(Files.readAllBytes(saved("Portfolio_Performance_2024-01-01_2024-12-31.pdf").toPath()), StandardCharsets.ISO_8859_1);
        // only the liquid fund was bought in 2024
        assertTrue(pdf.contains("Total: invested 48000.00, value 50000.00, gain 2000.00"));
        assertTrue(!pdf.contains("Bluechip"));
    }

    private void pick(View field, int year, int month, int day) {
        // Opens the field's picker, sets the date, confirms it and idles so the field shows the
        // chosen date.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullToRefreshShowsTheNewFigures() throws Exception {
        openHome();
        JSONObject bluechip = api.data.getJSONArray("holdings").getJSONObject(0);
        // Raising the NAV from 52.5 to 60 on 1000 units adds 7500: assets become 120000, and with
        // 97000 still invested the gain is 23000.
        bluechip.put("nav", 60.0);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_layout);
        long now = SystemClock.uptimeMillis();
        // A down near the top, moves every 30 px down to 600 and then an up form a drag long
        // enough to start the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(swipe.isRefreshing());
        // The spinner's animation tells the listener when it ends, on a drawn frame; Robolectric
        // draws none, so the listener that the gesture would reach is called here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field, so reflection has to open it before it can be read.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // 1000 x 60 + 50000 + 10000
        testsupport.Wait.until(() -> digits(R.id.tvAssets).equals("₹120000") && digits(R.id.tvOverallGain).equals("₹23000"));
    }

    @Test
    public void calculatorTileOpensItsCalculatorAndViewAllTheList() throws Exception {
        openHome();
        tap(R.id.rvCalculators, 2);
        // The third tile (position 2) starts its activity with calculator extra 6; 0 would mean
        // the extra was missing.
        assertEquals(6, shadowOf(home).getNextStartedActivity().getIntExtra("calculator", 0));
        home.findViewById(R.id.tvViewAllCalculators).performClick();
        assertEquals(lorvabex.common.calculator.CalculatorsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clientWithoutHoldingsSeesNoSummaryAndNoGainWithoutTheConfig() throws Exception {
        // With no holdings and an appConfig that lacks showInvestmentSummary, the summary and
        // graph cards are gone. The since-inception gain row keeps its space but is invisible.
        api.data.put("holdings", new org.json.JSONArray());
        api.findUser("client@acme.test").put("appConfig", "{}");
        home = home(api, ClientActivity.class, "client@acme.test", "Client@123");
        testsupport.Wait.until(() -> !text(R.id.tvAssets).isEmpty());
        assertEquals(View.GONE, home.findViewById(R.id.cvSummary).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cv_graph).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.llGianSinceInception).getVisibility());
    }
}
