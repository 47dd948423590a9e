/*
 * These are Robolectric tests of the contact screens of ClientActivity, each run against an
 * ApiServer started before the test and stopped after it. A test may first edit the server's user
 * or dashboard data, then sign in and open contact us. The main looper is idled so the fragment
 * attaches. tap clicks a view, idles again and returns the next activity the host started. The
 * checks cover the broker's details, the address line, the tab count, social and page links, and
 * the dial and mail intents.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.WebViewActivity;
import lorvabex.client.activity.ClientActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {

    private ApiServer api;
    private ClientActivity host;

    @Before
    public void startApi() throws Exception {
        // No one is signed in here: each test picks its own user, and some edit the server's data
        // before the screen opens.
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Signs in and opens contact us (39) as the home's contact tile does. */
    private Fragment openContact(String user, String password) throws Exception {
        // home signs the given user in and returns the ClientActivity it lands on; tap later reads
        // from this host field.
        host = home(api, ClientActivity.class, user, password);
        host.openFragment(39, null);
        // Idling runs the pending fragment transaction, so findFragmentById can see the new
        // fragment in content_frame.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent tap(View screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so each tap reads only the activity it started itself.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void contactShowsTheBrokerAndDialsTheBroker() throws Exception {
        View screen = openContact("investor@acme.test", "Investor@123").requireView();
        assertEquals("Ravi Shah", text(screen, R.id.tvLevelCname));
        assertEquals("9876500001", text(screen, R.id.tvLevelCphone));
        assertEquals("broker@acme.test", text(screen, R.id.tvLevelCemail));
        assertEquals("Your goals, our solutions", text(screen, R.id.tvSlogan));
        // Facebook, Instagram and WhatsApp: empty and "null" links are left out
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvSocialLinks)).getAdapter().getItemCount());

        // Tapping the phone number opens the dialer with a tel: URI rather than placing a call.
        Intent dial = tap(screen, R.id.tvLevelCphone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500001", dial.getDataString());

        // Terms open in WebViewActivity, with the link carried in the url extra.
        Intent terms = tap(screen, R.id.relTerm);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://acme.test/terms", terms.getStringExtra("url"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.relGrievance).getVisibility());
        Intent grievance = tap(screen, R.id.relGrievance);
        assertEquals("https://acme.test/grievance", grievance.getStringExtra("url"));
        assertEquals("Grievance Redressal", grievance.getStringExtra("title"));
    }

    @Test
    public void businessAddressWithoutASecondLineShowsTheOtherParts() throws Exception {
        // The server's data is edited before sign-in, so the screen reads the changed business
        // details.
        api.findUser("investor@acme.test").getJSONObject("brokerDetails").put("userBusinessDetails", new JSONObject()
                .put("address1", "12 Marine Drive").put("address2", "").put("city", "Mumbai").put("state", "Maharashtra").put("country", "India"));
        View screen = openContact("investor@acme.test", "Investor@123").requireView();
        // The empty second line is dropped, with no doubled comma between the other parts.
        assertEquals("12 Marine Drive, Mumbai, Maharashtra, India", text(screen, R.id.tvAddress));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvAddress).getVisibility());
    }

    @Test
    public void withoutLinksTheMoreTabIsHidden() throws Exception {
        // The three page links are removed from the localhost domain's broker details before this
        // client signs in.
        JSONObject details = api.data.getJSONObject("dashboard").getJSONObject("domainInfo").getJSONObject("localhost").getJSONObject("brokerDetails");
        details.remove("termsAndConditionsLink");
        details.remove("aboutUsURL");
        details.remove("privacyPolicyURL");
        View screen = openContact("client@acme.test", "Client@123").requireView();
        // With all three links gone, only two tabs remain.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void moreTabCardsAndSocialLinksOpenTheirPages() throws Exception {
        JSONObject investor = api.findUser("investor@acme.test");
        // homeLayout is removed from the investor's data before the screen opens; with it gone,
        // the screen has three tabs.
        investor.remove("homeLayout");
        Fragment contact = openContact("investor@acme.test", "Investor@123");
        View screen = contact.requireView();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("More", tabs.getTabAt(2).getText().toString());

        // the first social item is Facebook: not installed here, so its page opens under its name
        RecyclerView social = screen.findViewById(R.id.socialRecycler);
        // The list is measured and laid out by hand, so its first view holder exists to be
        // clicked.
        social.measure(0, 0);
        social.layout(0, 0, 600, 200);
        social.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent facebook = shadowOf(host).getNextStartedActivity();
        assertEquals("Facebook", facebook.getStringExtra("title"));
        assertEquals("https://facebook.com/acmewealth", facebook.getStringExtra("url"));

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // MoreFragment is found by its type among the contact fragment's children, not by its
        // position.
        View more = contact.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoreFragment).findFirst().get().requireView();
        // The privacy card is hidden, while the commission card below still opens its page.
        assertEquals(View.GONE, more.findViewById(R.id.cvPrivacy).getVisibility());
        Intent commission = tap(more, R.id.cvCommission);
        assertEquals(WebViewActivity.class.getName(), commission.getComponent().getClassName());
        assertEquals("https://acme.test/commission", commission.getStringExtra("url"));
    }

    @Test
    public void homesContactIconShowsTheDistributorsPhoneAndEmailAndDialsAndMailsThem() throws Exception {
        // Here contact opens through the home's icon instead of openFragment, and the screen is
        // the view of its first child fragment.
        host = home(api, ClientActivity.class, "client@acme.test", "Client@123");
        host.findViewById(R.id.iv_contact_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment contact = host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        View screen = contact.getChildFragmentManager().getFragments().get(0).requireView();
        // the domain's, not the signed-in client's own address
        assertEquals("02240001234", text(screen, R.id.phone));
        assertEquals("support@acme.test", text(screen, R.id.email));

        // The phone row dials. The email row starts a chooser whose EXTRA_INTENT holds the
        // ACTION_SEND intent addressed to the domain's support mail.
        assertEquals("tel:02240001234", tap(screen, R.id.phone_layout).getDataString());
        Intent chooser = tap(screen, R.id.email_layout);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("support@acme.test", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
