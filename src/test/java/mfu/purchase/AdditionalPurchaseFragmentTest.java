/*
 * Robolectric tests for the additional purchase fragment, opened inside the client activity with a
 * seeded folio's JSON as its arguments. transact fills the amount, picks a payment radio and taps
 * transact. The tests then follow the order into the server's orders array, the payment page, the
 * order status activity or a dialog. logged counts this screen's rows in the app's API log
 * database, which outlives a test, so counts are always compared with the value read before an
 * action.
 */
package mfu.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.PaymentActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.debugmode.db.ApiDataBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import stubs.ApiServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class AdditionalPurchaseFragmentTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Signs in as the user, opens the host and the purchase into the seeded folio of that index. */
    private AdditionalPurchaseFragment open(String user, String password, int folio) throws Exception {
        // home signs the user in and returns the built host activity.
        ClientActivity host = home(api, ClientActivity.class, user, password);
        Bundle args = new Bundle();
        // The folio is passed whole as oldObject, and tranJsonObject carries only its
        // investmentType.
        JSONObject oldObject = api.data.getJSONArray("folios").getJSONObject(folio);
        args.putString("oldObject", oldObject.toString());
        args.putString("tranJsonObject", new JSONObject().put("investmentType", oldObject.getString("investmentType")).toString());
        args.putString("transactionType", "purchase");
        host.openFragment(36, args);
        // Idling the main looper commits the fragment transaction, so findFragmentById can see the
        // new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return (AdditionalPurchaseFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * From these tests, radio1 (pay now) opens the payment page, and radio2 starts the order
     * status activity.
     */
    private static void transact(AdditionalPurchaseFragment purchase, String amount, int payment) {
        ((EditText) purchase.requireView().findViewById(R.id.amount)).setText(amount);
        purchase.requireView().findViewById(payment).performClick();
        purchase.requireView().findViewById(R.id.transact_btn).performClick();
    }

    /** The purchases in the API log (it outlives a test, as the app's database does a screen). */
    private static int logged(AdditionalPurchaseFragment purchase) {
        SQLiteDatabase db = ApiDataBase.getInstance(purchase.requireContext()).getWritableDatabase();
        db.beginTransaction(); // on the connection that the log is written on
        // The screen name is matched exactly, including its trailing space.
        try (Cursor log = db.rawQuery("SELECT url FROM api_log WHERE screen = 'Additional Purchase '", null)) {
            return log.getCount();
        } finally {
            // No changes are made, so ending the transaction without marking it successful loses
            // nothing.
            db.endTransaction();
        }
    }

    @Test
    public void payNowPurchaseIsStoredAndPaidOnItsPageThenTheDashboardReturnsHome() throws Exception {
        AdditionalPurchaseFragment purchase = open("client@acme.test", "Client@123", 0);
        View form = purchase.requireView();
        assertEquals("Asha Rao", ((TextView) form.findViewById(R.id.user_name)).getText().toString());
        assertEquals("7710223/45", ((TextView) form.findViewById(R.id.tvFolio)).getText().toString());
        // radioGroup2 is hidden for this folio.
        assertEquals(View.GONE, form.findViewById(R.id.radioGroup2).getVisibility());
        ((EditText) form.findViewById(R.id.amount)).setText("251500");
        // 251500 is spelled out in the Indian system: two lakh, fifty-one thousand, five hundred.
        assertEquals("Two Lakh Fifty One Thousand Five Hundred Rupees Only", ((TextView) form.findViewById(R.id.tvWordAmount)).getText().toString());

        // Taken before transacting, so the wait below expects exactly one new log row.
        int logged = logged(purchase);
        transact(purchase, "1500", R.id.radio1);
        Wait.until(() -> shadowOf(purchase.requireActivity()).peekNextStartedActivity() != null);
        // The newest order is the last entry in the server's array.
        JSONObject order = api.data.getJSONArray("orders").getJSONObject(api.data.getJSONArray("orders").length() - 1);
        assertEquals("SCH11", order.getString("schid"));
        assertEquals("F101", order.getString("folioid"));
        assertEquals(1500.0, order.getDouble("amount"), 0);
        Intent pay = shadowOf(purchase.requireActivity()).getNextStartedActivity();
        // The payment intent carries the server's pay URL for this order in raw_data.
        assertEquals("https://" + api.domain() + "/api/mfu/pay?orderid=" + order.getString("orderid"), pay.getStringExtra("raw_data"));
        Wait.until(() -> logged(purchase) == logged + 1);

        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(pay.getStringExtra("raw_data"), shadowOf(web).getLastLoadedUrl());
        String dashboard = "https://" + api.domain() + "/app/#/client/dashboard";
        web.loadUrl(dashboard);
        // Robolectric's WebView loads no pages, so onPageFinished is called by hand. Reaching the
        // dashboard must return to a cleared ClientActivity task and finish the page.
        shadowOf(web).getWebViewClient().onPageFinished(web, dashboard);
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(ClientActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theSamePurchaseAgainAsksBeforeASecondOrder() throws Exception {
        AdditionalPurchaseFragment purchase = open("client@acme.test", "Client@123", 0);
        // After the duplicate is confirmed, the server should hold two more orders than this
        // count.
        int seeded = api.data.getJSONArray("orders").length();
        transact(purchase, "2000", R.id.radio2);
        Wait.until(() -> shadowOf(purchase.requireActivity()).peekNextStartedActivity() != null);
        assertEquals(BseOrderStatusActivity.class.getName(), shadowOf(purchase.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // Reopening the same folio with the same amount and payment choice must ask before placing
        // another order.
        AdditionalPurchaseFragment again = open("client@acme.test", "Client@123", 0);
        transact(again, "2000", R.id.radio2);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btDone) != null
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(again.getString(R.string.alert_dialog_order_exist_message_txt),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        // Confirming with btDone places the second order anyway.
        ShadowDialog.getLatestDialog().findViewById(R.id.btDone).performClick();
        Wait.until(() -> api.data.optJSONArray("orders").length() == seeded + 2);
    }

    @Test
    public void anAmountBelowTheSchemesMinimumShowsTheServersMessage() throws Exception {
        AdditionalPurchaseFragment purchase = open("client@acme.test", "Client@123", 0);
        int seeded = api.data.getJSONArray("orders").length();
        // 500 is below the scheme's minimum of 1000, so the server's message is shown as is and no
        // order is stored.
        transact(purchase, "500", R.id.radio1);
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The minimum amount for Acme Bluechip Fund - Growth is 1000",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(seeded, api.data.getJSONArray("orders").length());
    }

    @Test
    public void changeSchemeListsTheFundsSchemesAndShowsTheChosenOne() throws Exception {
        AdditionalPurchaseFragment purchase = open("client@acme.test", "Client@123", 0);
        purchase.requireView().findViewById(R.id.ivEdit).performClick();
        // The spinner has one more entry than schemeList, so position 2 is the second scheme.
        Wait.until(() -> purchase.schemeList.size() == 2 && ShadowDialog.getLatestDialog().findViewById(R.id.scheme) != null);
        Spinner schemes = ShadowDialog.getLatestDialog().findViewById(R.id.scheme);
        assertEquals(3, schemes.getCount());
        // The selection listener is called directly to choose position 2.
        schemes.getOnItemSelectedListener().onItemSelected(schemes, null, 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_btn).performClick();
        Wait.until(() -> purchase.schemeNameView.getText().toString().equals("Acme Bluechip Fund - IDCW"));
        assertEquals(View.VISIBLE, purchase.schemeTypeGroup.getVisibility());
        // an IDCW scheme is bought with its payout or reinvest option
        View payout = purchase.requireView().findViewById(R.id.radioSchemeType2);
        assertEquals(View.VISIBLE, payout.getVisibility());
        assertEquals(View.VISIBLE, purchase.requireView().findViewById(R.id.radioSchemeType3).getVisibility());
        // Choosing the payout option must reach the order as its schemeType code.
        payout.performClick();
        transact(purchase, "2000", R.id.radio2);
        Wait.until(() -> shadowOf(purchase.requireActivity()).peekNextStartedActivity() != null);
        JSONObject order = api.data.getJSONArray("orders").getJSONObject(api.data.getJSONArray("orders").length() - 1);
        assertEquals("Acme Bluechip Fund - IDCW", order.getString("schemeName"));
        assertEquals("DP", order.getString("schemeType"));
    }

    @Test
    public void payNowOnAPayLaterOrdersResultOpensItsPaymentPage() throws Exception {
        AdditionalPurchaseFragment purchase = open("client@acme.test", "Client@123", 0);
        transact(purchase, "3000", R.id.radio2);
        Wait.until(() -> shadowOf(purchase.requireActivity()).peekNextStartedActivity() != null);
        // The started intent is built into the real order status activity to reach its pay now
        // link.
        BseOrderStatusActivity result = Robolectric.buildActivity(BseOrderStatusActivity.class,
                shadowOf(purchase.requireActivity()).getNextStartedActivity()).setup().get();
        View payNow = result.findViewById(R.id.tvPayNow);
        assertEquals(View.VISIBLE, payNow.getVisibility());
        payNow.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.webview) != null);
        // The dialog's web view loads the same pay URL used by the pay-now route.
        String link = shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview)).getLastLoadedUrl();
        JSONObject order = api.data.getJSONArray("orders").getJSONObject(api.data.getJSONArray("orders").length() - 1);
        assertEquals("https://" + api.domain() + "/api/mfu/pay?orderid=" + order.getString("orderid"), link);
        // the page that the web view opens takes the payment
        try (InputStream page = new URL(link).openStream()) {
            page.readAllBytes();
        }
        // order was read before the fetch, so this relies on the server updating that same object
        // in api.data.
        assertEquals("SUCCESS", order.getString("status"));
    }

    @Test
    public void aBrokerPicksAnArnFromTheServersList() throws Exception {
        // A broker user opens the seeded folio at index 1, which shows the ARN picker.
        AdditionalPurchaseFragment purchase = open("broker@acme.test", "Broker@123", 1);
        Wait.until(() -> purchase.arnList != null);
        Spinner arns = purchase.requireView().findViewById(R.id.spArn);
        assertEquals(View.VISIBLE, purchase.requireView().findViewById(R.id.llArn).getVisibility());
        // Each ARN entry shows as "code - name"; position 2 is checked against the server's list.
        assertEquals("ARN-20954 - Acme Wealth", arns.getItemAtPosition(2).toString());
    }
}
