/*
 * Tests the client's insurance screen against a local ApiServer: the life and general tabs, the
 * date filter, the session-expired path, and document download and upload. open() signs in, shows
 * screen 21 and keeps the host and InsuranceHomeFragment in fields, so it must run before tab(),
 * row() or home are used. policy() finds a policy in the server's data by appid; tests edit it
 * before open() to shape the lists, or read it afterwards to see what an upload stored. Downloads
 * go to a content provider registered for MediaStore.AUTHORITY, whose rows and bytes the tests
 * inspect.
 */
package insurance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.client.activity.ClientActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

import stubs.ApiServer;
import testsupport.MediaStoreStandIn;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    private ApiServer api;
    private ClientActivity host;
    /**
     * Set by open(); null until then.
     */
    private InsuranceHomeFragment home;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Signs in as the client and opens insurance (21) as the home's tile does. */
    private void open(Bundle data) throws Exception {
        // Signing in happens here rather than in setUp, so a test can first change server data or
        // register a provider.
        host = home(api, ClientActivity.class, "client@acme.test", "Client@123");
        host.openFragment(21, data);
        shadowOf(Looper.getMainLooper()).idle();
        home = (InsuranceHomeFragment) host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private InsuranceListFragment tab(int index) {
        // Tabs come from the pager adapter by index: 0 is life, 1 is general.
        return (InsuranceListFragment) home.pagerAdapter.getItem(index);
    }

    private static String plans(InsuranceListFragment tab) {
        // Each plan name is followed by a semicolon, so two policies give "A;B;" and an empty tab
        // gives "".
        StringBuilder plans = new StringBuilder();
        for (JSONObject policy : tab.policies) {
            plans.append(policy.optString("planName")).append(';');
        }
        return plans.toString();
    }

    /** The list's row of the position, laid out as on screen. */
    private static RecyclerView.ViewHolder row(InsuranceListFragment tab, int position) {
        // measure(0, 0) passes UNSPECIFIED specs; the layout of 600 by 1200 then creates and binds
        // the visible holders.
        tab.list.measure(0, 0);
        tab.list.layout(0, 0, 600, 1200);
        return tab.list.findViewHolderForAdapterPosition(position);
    }

    private JSONObject policy(String appid) {
        JSONArray all = api.data.optJSONArray("insurancePolicies");
        // Linear search returning the first match, or null; the returned objects are the ones in
        // api.data's array, so put() on them changes the server's data.
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optString("appid").equals(appid)) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void lifeAndGeneralTabsListTheClientsPolicies() throws Exception {
        open(null);
        Wait.until(() -> tab(0).policies.size() == 2);
        // The life tab lists two policies in this order.
        assertEquals("Click 2 Protect;Jeevan Anand;", plans(tab(0)));

        home.viewPager.setCurrentItem(1);
        Wait.until(() -> tab(1).policies.size() == 1);
        assertEquals("Family Health Optima;", plans(tab(1)));
        assertEquals("Family Health Optima", ((TextView) row(tab(1), 0).itemView.findViewById(R.id.tvPlanName)).getText().toString());
    }

    @Test
    public void theGeneralTabOpensByItsName() throws Exception {
        Bundle general = new Bundle();
        general.putString("tabName", "generalInsurance");
        open(general);
        // tabName generalInsurance opens the pager on index 1.
        assertEquals(1, home.viewPager.getCurrentItem());
    }

    @Test
    public void previousMonthFiltersBothTabsByDate() throws Exception {
        // The 10th of the previous month lies inside the previous-month filter; it is written year
        // first with Locale.ROOT so the digits do not depend on the default locale.
        Calendar previous = Calendar.getInstance();
        previous.add(Calendar.MONTH, -1);
        previous.set(Calendar.DAY_OF_MONTH, 10);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(previous.getTime());
        policy("L1002").put("startDate", date);
        policy("G2001").put("startDate", date);
        open(null);
        Wait.until(() -> tab(0).policies.size() == 2);

        home.requireView().findViewById(R.id.filters).performClick();
        ((RadioGroup) home.requireView().findViewById(R.id.rdGroup)).check(R.id.rbPreviousMonth);
        // Applying the previous-month filter keeps one of the two life policies.
        home.requireView().findViewById(R.id.apply_btn).performClick();
        Wait.until(() -> tab(0).policies.size() == 1);
        assertEquals("Click 2 Protect;", plans(tab(0)));

        // the general tab takes the same filter when it comes on show
        policy("G2001").put("startDate", "2020-01-01");
        // G2001 is moved out of range before the general tab is first shown, so once the tab takes
        // the filter its list is empty and emptyView shows.
        home.viewPager.setCurrentItem(1);
        Wait.until(() -> tab(1).emptyView.getVisibility() == android.view.View.VISIBLE);
        assertEquals("", plans(tab(1)));
    }

    @Test
    public void anEndedSessionAsksOnceAndSendsTheListOnce() throws Exception {
        open(null);
        Wait.until(() -> tab(0).policies.size() == 2);
        api.findUser("client@acme.test").remove("token");
        // Requests are counted from here, so only those made by applying the filter are compared.
        int before = api.requested.size();
        home.requireView().findViewById(R.id.filters).performClick();
        ((RadioGroup) home.requireView().findViewById(R.id.rdGroup)).check(R.id.rbPreviousMonth);
        home.requireView().findViewById(R.id.apply_btn).performClick();
        // One refused load gives one session-expired dialog and one policies request, with no
        // repeat.
        assertEquals(1, Wait.expiredDialogs());
        assertEquals(java.util.List.of("/api/insurance/policies"), api.requested.subList(before, api.requested.size()));
    }

    @Test
    public void aDocumentIsSavedUnderTheServersName() throws Exception {
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        open(null);
        Wait.until(() -> tab(0).policies.size() == 2);
        row(tab(0), 1).itemView.findViewById(R.id.btnDownload).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The first inserted row has the display name built from the server's document and
        // IS_PENDING 0, so the entry is no longer pending; its bytes equal the decoded base64
        // content of policy L1001.
        ContentValues saved = media.rows.get(1L);
        assertEquals("WealthApp_LIC-9911.pdf", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(0, (int) saved.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertArrayEquals(Base64.getDecoder().decode(policy("L1001").getJSONObject("document").getString("content")), media.bytes(1));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .startsWith(host.getString(R.string.txt_insurance_download_successfully)));
    }

    @Test
    public void aDocumentThatCannotBeWrittenIsToldAndLeavesNoEntry() throws Exception {
        MediaStoreStandIn media = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // With full set the provider refuses the write, so the download shows the generic error
        // toast, leaves no row and shows no success dialog.
        media.full = true;
        open(null);
        Wait.until(() -> tab(0).policies.size() == 2);
        row(tab(0), 1).itemView.findViewById(R.id.btnDownload).performClick();
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(host.getString(R.string.txt_something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(media.rows.isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void anUploadReachesTheStandInWithItsBytes() throws Exception {
        File picked = new File(Files.createTempDirectory("picked").toFile(), "claim.pdf");
        // The file's bytes begin with a PDF header and are compared byte for byte after the
        // upload.
        byte[] bytes = "%PDF-1.4 claim form".getBytes();
        Files.write(picked.toPath(), bytes);
        open(null);
        Wait.until(() -> tab(0).policies.size() == 2);

        row(tab(0), 0).itemView.findViewById(R.id.btnUpload).performClick();
        // Upload starts a picker for a result with ACTION_GET_CONTENT; the test answers it with
        // RESULT_OK and the file's Uri.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The server's L1002 gains a document with the picked file name and the same bytes in
        // base64, and the list then flags its first policy with hasDocument.
        Wait.until(() -> policy("L1002").has("document"));
        JSONObject document = policy("L1002").getJSONObject("document");
        assertEquals("claim.pdf", document.getString("fileName"));
        assertArrayEquals(bytes, Base64.getDecoder().decode(document.getString("content")));
        Wait.until(() -> tab(0).policies.get(0).optBoolean("hasDocument"));
    }
}
