package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.signIn;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.databinding.OrderItemBinding;

import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import lorvabex.client.activity.ClientActivity;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;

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
public class OrdersFragmentTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private OrdersFragment open() throws Exception {
        ClientActivity host = Robolectric.buildActivity(ClientActivity.class, signIn(api, "client@acme.test", "Client@123")).setup().get();
        host.openFragment(36, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (OrdersFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Picks the date on the picker that the field opens (month from 0, as the picker counts). */
    private static void pick(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OrderItemBinding row(OrdersFragment orders, int position) {
        orders.binding.rvOrders.measure(0, 0);
        orders.binding.rvOrders.layout(0, 0, 1000, 5000);
        return ((OrderListAdapter.OrderViewHolder) orders.binding.rvOrders.findViewHolderForAdapterPosition(position)).binding;
    }

    private static void search(OrdersFragment orders, int count) throws InterruptedException {
        orders.binding.btnSearch.performClick();
        Wait.until(() -> orders.binding.progress.getVisibility() == View.GONE && orders.adapter.getItemCount() == count);
    }

    @Test
    public void theOrdersOfARangeListWithTheirStatusSchemeAndAmount() throws Exception {
        OrdersFragment orders = open();
        pick(orders.binding.form.fromDateField, 2026, 10, 1);
        pick(orders.binding.form.toDateField, 2026, 10, 15);
        assertEquals("01-11-2026", orders.binding.form.fromDateField.getText().toString());
        assertEquals("2026-11-15", orders.toDate);

        search(orders, 2);
        OrderItemBinding first = row(orders, 0);
        assertEquals("PENDING", first.statusText.getText().toString());
        assertEquals("Acme Midcap Fund - Growth", first.schemeName.getText().toString());
        assertEquals("₹5,000", first.amountText.getText().toString());
        assertEquals("Purchase", first.transactionType.getText().toString());
        OrderItemBinding redeem = row(orders, 1);
        assertEquals("12.50", redeem.amountText.getText().toString());
        assertEquals(orders.getString(R.string.unit), redeem.amountLabel.getText().toString());

        pick(orders.binding.form.toDateField, 2026, 10, 30);
        ((View) orders.binding.getRoot().findViewById(R.id.rbBseOrders)).performClick();
        search(orders, 2);
        assertEquals("Success", row(orders, 1).statusText.getText().toString());
        row(orders, 0).detailsButton.performClick();
        Intent details = shadowOf(orders.requireActivity()).getNextStartedActivity();
        assertEquals(BseOrderStatusActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("orderHistory", details.getStringExtra("comingFrom"));
        assertEquals("B9001", details.getStringExtra("bseid"));
    }

    @Test
    public void aRangeWithNoOrdersListsNone() throws Exception {
        OrdersFragment orders = open();
        pick(orders.binding.form.fromDateField, 2025, 0, 1);
        pick(orders.binding.form.toDateField, 2025, 11, 31);
        search(orders, 0);
    }

    @Test
    public void anEndedSessionShowsTheSessionExpiredDialog() throws Exception {
        OrdersFragment orders = open();
        SessionManager.getInstance(orders.requireContext()).preferences.edit().putString("token", "ended").apply();
        orders.binding.btnSearch.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(orders.getString(R.string.txt_please_login_again_for_continue),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
