/*
 * Tests cover the invite-sharing screen in two ways. One starts from a broker's home tile, checks
 * the link it shows, and follows that link back through DomainActivity to sign-up. The other
 * starts the screen directly with a URL extra and checks the message, the share chooser and the
 * back button.
 */
package lorvabex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import lorvabex.broker.activity.BrokerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ApiServer;
import testsupport.Start;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ShareDeepLinkActivityTest {

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void theBrokersInviteTileSharesALinkThatLeadsToSignUpNamingTheBroker() throws Exception {
        // This test starts its own stub, and the finally block stops it even when an assert fails.
        ApiServer api = ApiServer.start();
        try {
            // inviteStatus "1" is set on the localhost domain before sign-in, because the test
            // depends on the invite tile being present on the home.
            api.data.getJSONObject("dashboard").getJSONObject("domainInfo").getJSONObject("localhost").put("inviteStatus", "1");
            BrokerActivity home = Start.home(api, BrokerActivity.class, "broker@acme.test", "Broker@123");
            RecyclerView tiles = home.findViewById(R.id.rvQuickActions);
            // Clicks the tile whose title matches dashboard_invite; if no tile matches, no intent
            // is started and the next lines fail.
            for (int i = 0; i < tiles.getChildCount(); i++) {
                if (((TextView) tiles.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals(home.getString(R.string.dashboard_invite))) {
                    tiles.getChildAt(i).performClick();
                }
            }
            Intent share = shadowOf(home).getNextStartedActivity();
            assertEquals(ShareDeepLinkActivity.class.getName(), share.getComponent().getClassName());
            // The expected link joins the stub's domain with the broker's uid 201 and level 1.
            String link = "https://" + api.domain() + "/invite?uid=201&levelNo=1";
            assertEquals(link, ((TextView) Robolectric.buildActivity(ShareDeepLinkActivity.class, share).setup().get().findViewById(R.id.tv_link)).getText().toString());

            DomainActivity launcher = Robolectric.buildActivity(DomainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
            Wait.until(() -> shadowOf(launcher).peekNextStartedActivity() != null);
            assertEquals(RegisterActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
            // Following the link records the inviting broker's uid on the application object,
            // where sign-up later reads it.
            assertEquals("201", ((AppApplication) launcher.getApplication()).referredByUid);
        } finally {
            api.stop();
        }
    }

    @Test
    public void showsTheLinkAndSharesIt() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("appName", "Acme Wealth").commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShareDeepLinkActivity.class)
                .putExtra("url", "https://acme.example/invite/42");
        ShareDeepLinkActivity activity = Robolectric.buildActivity(ShareDeepLinkActivity.class, start).setup().get();

        assertEquals("https://acme.example/invite/42", ((TextView) activity.findViewById(R.id.tv_link)).getText().toString());
        // The message ends with the stored app name, so "Acme Wealth" shows up in its last line.
        assertTrue(((TextView) activity.findViewById(R.id.tv_message)).getText().toString().endsWith("services\nof Acme Wealth"));

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose EXTRA_TEXT is the shared link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://acme.example/invite/42", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
