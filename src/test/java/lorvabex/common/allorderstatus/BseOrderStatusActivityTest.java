package lorvabex.common.allorderstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import java.net.URL;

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
public class BseOrderStatusActivityTest {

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
    public void theOrderShowsItsAuthLinkAndPayNowPaysItThroughTheRedirectPage() throws Exception {
        signIn(api, "client@acme.test", "Client@123");
        JSONObject order = api.data.getJSONArray("orders").getJSONObject(0);
        JSONObject result = new JSONObject().put("status", "success").put("orderNo", order.get("orderid"))
                .put("OrderId", order.get("orderid")).put("ClientCode", order.get("uccNumber")).put("txnType", order.get("subType"))
                .put("schemeName", order.get("schemeName")).put("date", order.get("createdAt")).put("email", order.get("email"));
        Intent intent = new Intent().putExtra("resultObject", result.toString()).putExtra("bseid", order.getString("bseid"))
                .putExtra("amount", order.getString("amount")).putExtra("PaymentType", "payNow");
        BseOrderStatusActivity screen = Robolectric.buildActivity(BseOrderStatusActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvOrders);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(screen.getString(R.string.bse_order_success), ((TextView) screen.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("Acme Midcap Fund - Growth", ((TextView) screen.findViewById(R.id.tvSchemeName)).getText().toString());
        assertEquals("BSE5001", ((TextView) screen.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("₹5,000.00", ((TextView) screen.findViewById(R.id.tvAmount)).getText().toString());
        View payNow = screen.findViewById(R.id.tvPayNow);
        assertEquals(View.VISIBLE, payNow.getVisibility());

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAuthenticate).performClick();
        Dialog authDialog = ShadowDialog.getLatestDialog();
        WebView auth = authDialog.findViewById(R.id.webview);
        assertEquals("https://" + api.domain() + "/api/bse/auth?orderid=BSE5001", shadowOf(auth).getLastLoadedUrl());
        assertEquals(screen.getString(R.string.txt_auth_order),
                ((TextView) authDialog.findViewById(R.id.heading)).getText().toString());
        authDialog.findViewById(R.id.ivClose).performClick();

        payNow.performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() != authDialog);
        Dialog gateway = ShadowDialog.getLatestDialog();
        WebView web = gateway.findViewById(R.id.webview);
        String link = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://" + api.domain() + "/api/bse/PurchaseRedirectPage.aspx?orderid=BSE5001", link);
        // the page loads as it would in the WebView, then the WebView tells that it finished
        new URL(link).openConnection().getInputStream().readAllBytes();
        shadowOf(web).getWebViewClient().onPageFinished(web, link);
        Wait.until(() -> payNow.getVisibility() == View.GONE);
        assertEquals("PAID", order.getString("paymentStatus"));
    }
}
