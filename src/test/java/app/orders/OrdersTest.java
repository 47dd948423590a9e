/*
 * Drives the client's order screens under Robolectric against a local ApiServer, which each test
 * starts, signs in to and stops afterwards. Tests reach the orders list through orders(), which
 * opens it, optionally fills the date range with pick() and presses search; row() and text() then
 * read bound rows of a RecyclerView. Other tests open BseOrderStatusActivity, from a list row or
 * through orderResult(), and follow its web dialog, checking both the screen and the orders the
 * server then holds. Checks on loaded data poll with Wait.until before asserting, while the main
 * looper is drained by hand after clicks and fragment changes.
 */
package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.io.InputStream;
import java.net.URL;

import lorvabex.client.activity.ClientActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;

import org.json.JSONArray;
import org.json.JSONObject;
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
public class OrdersTest {

    /**
     * Started fresh before every test and stopped after it, so server-side edits such as a removed
     * token never carry over into another test.
     */
    private ApiServer api;
    /**
     * The signed-in client screen that shows the order fragment in R.id.content_frame and starts
     * the details activity.
     */
    private ClientActivity client;

    @Before
    public void signInClient() throws Exception {
        // The server must be up before home() signs in against it with the client's credentials.
        api = ApiServer.start();
        client = home(api, ClientActivity.class, "client@acme.test", "Client@123");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** My orders (screen 20) with the type of the bundle, or without one from home 3's "My Orders"; from and to picked when given. */
    private OrdersFragment orders(Bundle data, int[] from, int[] to) {
        // With no bundle the list is reached as a user would, by tapping the quick-report tile at
        // adapter position 3; a bundle instead goes straight to screen 20, with its type.
        if (data == null) {
            ((RecyclerView) client.findViewById(R.id.rvQuickReport)).findViewHolderForAdapterPosition(3).itemView.performClick();
        } else {
            client.openFragment(20, data);
        }
        // Fragment transactions run on the main looper, so it is drained before the fragment is
        // looked up in content_frame.
        shadowOf(Looper.getMainLooper()).idle();
        OrdersFragment orders = (OrdersFragment) client.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // to is picked only alongside from, so callers pass both dates or neither.
        if (from != null) {
            pick(orders.binding.form.fromDateField, from);
            pick(orders.binding.form.toDateField, to);
        }
        // Search is pressed even without picked dates, so the list loads with whatever range the
        // fragment already holds.
        orders.binding.form.btnSearch.performClick();
        return orders;
    }

    /**
     * Opens the field's DatePickerDialog by clicking the field, sets year, zero-based month and
     * day, confirms with the positive button, then drains the looper so the field shows the
     * choice.
     */
    private static void pick(View field, int[] date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date[0], date[1], date[2]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates view holders only after measure and layout, so the list is given an
     * exact 1080 by 1920 pixel size first; without it findViewHolderForAdapterPosition returns
     * null.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads the text of a TextView inside the row at the position, after the same layout pass.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    @Test
    public void ordersOfAPickedRangeListWithStatusSchemeAndAmount() throws Exception {
        // Month indexes count from zero, so index 10 comes back as month 11: the field shows the
        // day first, while toDate keeps the year-first form.
        OrdersFragment orders = orders(null, new int[]{2026, 10, 1}, new int[]{2026, 10, 30});
        assertEquals("01-11-2026", orders.binding.form.fromDateField.getText().toString());
        assertEquals("2026-11-30", orders.toDate);
        RecyclerView list = orders.binding.rvOrders;
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        // The picked range holds two orders, and the progress view is hidden once they are bound.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, orders.binding.progress.getVisibility());
        assertEquals("SUCCESS", text(list, 0, R.id.tvStatus));
        assertEquals("Acme Bluechip Fund - Growth", text(list, 0, R.id.tvSchemeName));
        // Amounts in this list use Indian digit grouping with a rupee sign and no decimals.
        assertEquals("₹5,000", text(list, 0, R.id.tvAmount));
        assertEquals("05-Nov-2026 12:00 AM", text(list, 0, R.id.tvDate));
        assertEquals("Allotted", text(list, 0, R.id.tvRemarks));
        // a zero amount shows the units
        assertEquals("Unit", text(list, 1, R.id.tvLevel));
        assertEquals("12.50", text(list, 1, R.id.tvAmount));
        // The same row names its transaction type as Redeem.
        assertEquals("Redeem", text(list, 1, R.id.tvTransType));
        // details show and hide the remarks
        row(list, 0, R.id.llAuth).performClick();
        // One tap on llAuth hides the remarks that row 0 showed before.
        assertEquals(View.GONE, row(list, 0, R.id.tvRemarks).getVisibility());
    }

    @Test
    public void anOrdersDetailsShowItsSummaryAndStatus() throws Exception {
        // A purchase-typed bundle opens screen 20 on purchase orders, with no date pick.
        Bundle purchases = new Bundle();
        purchases.putString("type", "purchase");
        RecyclerView list = orders(purchases, null, null).binding.rvOrders;
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0, R.id.llAuth).performClick();
        // Tapping the row starts an activity rather than a fragment, so the recorded Intent is
        // taken from the client and a BseOrderStatusActivity is built and set up with it.
        BseOrderStatusActivity details = Robolectric.buildActivity(BseOrderStatusActivity.class, shadowOf(client).getNextStartedActivity()).setup().get();
        assertEquals("Order Summary", ((TextView) details.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("PURCHASE", ((TextView) details.findViewById(R.id.tvOrderType)).getText().toString());
        // The details write the day as digits, day first, and the amount with two decimals, unlike
        // the list row.
        assertEquals("05-11-2026", ((TextView) details.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("₹5,000.00", ((TextView) details.findViewById(R.id.tvAmount)).getText().toString());
        // the status rows of the order's bseid
        RecyclerView status = details.findViewById(R.id.rvOrders);
        // Exactly one status row loads for the order.
        Wait.until(() -> status.getAdapter().getItemCount() == 1);
        assertEquals("Acme Bluechip Fund - Growth", text(status, 0, R.id.tvSchemeName));
    }

    @Test
    public void anOrderTypeListsInItsOwnRowShape() throws Exception {
        Bundle purchases = new Bundle();
        purchases.putString("type", "purchase");
        RecyclerView list = orders(purchases, null, null).binding.rvOrders;
        Wait.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Purchase rows use their own layout, with an order number field and a digit-only date, as
        // row 1 shows.
        assertEquals("Pending", text(list, 1, R.id.tvStatus));
        assertEquals("01-12-2026", text(list, 1, R.id.tvDate));
        assertEquals("BSE1003", text(list, 1, R.id.tvOrderNo));
        assertEquals("₹2,500", text(list, 1, R.id.tvAmount));
    }

    @Test
    public void aRangeWithNoOrdersShowsTheEmptyText() throws Exception {
        // Month index 0 is the first month; the server holds no orders in this range, so tvNoData
        // becomes visible and the adapter stays empty.
        OrdersFragment orders = orders(null, new int[]{2025, 0, 1}, new int[]{2025, 0, 31});
        Wait.until(() -> orders.binding.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, orders.binding.rvOrders.getAdapter().getItemCount());
    }

    @Test
    public void anEndedSessionShowsTheSessionExpiredDialog() throws Exception {
        // Removing the stored token makes the server refuse the next call as if the session had
        // ended; no dates are picked before the search.
        api.findUser("client@acme.test").remove("token");
        OrdersFragment orders = orders(null, null, null);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please login again to continue.", message.getText().toString());
        // The progress view is hidden after the refusal too, so the screen does not stay loading
        // behind the dialog.
        Wait.until(() -> orders.binding.progress.getVisibility() == View.GONE);
    }

    /** BseOrderStatusActivity as screen 38 opens it, with the extras given. */
    private BseOrderStatusActivity orderResult(Bundle extras) {
        // Screen 38 starts BseOrderStatusActivity, whose recorded Intent is replayed into a built
        // activity.
        client.openFragment(38, extras);
        Intent intent = shadowOf(client).getNextStartedActivity();
        return Robolectric.buildActivity(BseOrderStatusActivity.class, intent).setup().get();
    }

    private static WebView webDialog() throws Exception {
        // The wait passes only once the latest dialog holds R.id.webview, so an earlier dialog
        // without one is never returned.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.webview) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.webview);
    }

    @Test
    public void anOrderResultShowsTheOrderAndPayNowEndsPaid() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("PaymentType", "payNow");
        extras.putString("payNowOptionType", "Net Banking");
        // resultObject carries the placed order as a JSON string inside the extras.
        extras.putString("resultObject", new JSONObject().put("orderid", "BSE1003").put("ClientCode", "UCC101")
                .put("txnType", "purchase").put("schemeName", "Acme Midcap Fund - Growth").put("date", "2026-12-01")
                .put("status", "success").put("email", "client@acme.test").toString());
        BseOrderStatusActivity result = orderResult(extras);
        assertEquals("Order placed successfully", ((TextView) result.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Acme Midcap Fund - Growth", ((TextView) result.findViewById(R.id.tvSchemeName)).getText().toString());
        assertEquals("PURCHASE", ((TextView) result.findViewById(R.id.tvOrderType)).getText().toString());
        assertEquals("01-12-2026", ((TextView) result.findViewById(R.id.tvDate)).getText().toString());
        View payNow = result.findViewById(R.id.tvPayNow);
        // With PaymentType payNow the pay-now link is visible before payment.
        assertEquals(View.VISIBLE, payNow.getVisibility());

        payNow.performClick();
        WebView web = webDialog();
        // Robolectric's WebView fetches nothing; getLastLoadedUrl reports the URL the dialog asked
        // it to load.
        String link = shadowOf(web).getLastLoadedUrl();
        assertTrue(link, link.endsWith("/PurchaseRedirectPage.aspx?orderid=BSE1003"));
        // the gateway's browser reaches the page, then the page finishes in the dialog
        try (InputStream page = new URL(link).openStream()) {
            page.readAllBytes();
        }
        // The shadow WebView runs no page, so the client's onPageFinished is called by hand with
        // the link; afterwards pay now must disappear.
        shadowOf(web).getWebViewClient().onPageFinished(web, link);
        Wait.until(() -> payNow.getVisibility() == View.GONE);
        JSONArray stored = api.data.getJSONArray("orders");
        // Only index 2 of the stored orders becomes paid; index 0 keeps its earlier status.
        assertEquals("paid", stored.getJSONObject(2).getString("status"));
        assertEquals("SUCCESS", stored.getJSONObject(0).getString("status"));
    }

    @Test
    public void anOrdersAuthLinkOpensInTheWebDialog() throws Exception {
        Bundle extras = new Bundle();
        // comingFrom orderHistory together with a bseid makes the activity load and list the
        // status rows of that bseid.
        extras.putString("comingFrom", "orderHistory");
        extras.putString("bseid", "B-3");
        extras.putString("resultObject", new JSONObject().put("orderid", "BSE1003").put("subType", "purchase").toString());
        BseOrderStatusActivity result = orderResult(extras);
        RecyclerView list = result.findViewById(R.id.rvOrders);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Acme Midcap Fund - Growth", text(list, 0, R.id.tvSchemeName));
        row(list, 0, R.id.llAuth).performClick();
        WebView web = webDialog();
        // The auth link carries the order number, and the dialog's heading names the
        // authentication step.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/authorize?orderNo=BSE1003"));
        assertEquals("Authenticate Order", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.heading)).getText().toString());
        // the web view's page, which carries no app token, authorises the order
        try (InputStream page = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page.readAllBytes();
        }
        // Fetching the page alone sets authorized on stored order index 2.
        assertTrue(api.data.getJSONArray("orders").getJSONObject(2).getBoolean("authorized"));
    }
}
