/*
 * Robolectric tests for the broker's list of pending BSE profiles, run against a stub API server
 * that is restarted for each test. open signs in and only then builds the list activity, so a test
 * can first change the user's permissions or the seeded profiles. The tests check paging (20 rows,
 * then more on scrolling to the last row), newest-first order, opening and submitting a row,
 * search, the empty state, and how permissions hide the create buttons. Results are read both from
 * the screen and from the server's bseProfiles data and request log.
 */
package lorvabex.broker.bseOnboarding;

import static org.junit.Assert.assertEquals;
import static testsupport.Start.signIn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.ApiServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class BrokerBseProfileTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private BrokerBse_ProfileBrokerActivity open() throws Exception {
        // Signing in here, not in @Before, lets permission changes made earlier in a test apply to
        // this session.
        signIn(api, "broker@acme.test", "Broker@123");
        return Robolectric.buildActivity(BrokerBse_ProfileBrokerActivity.class).setup().get();
    }

    @Test
    public void pendingProfilesPageOnScrollAndSubmitSendsOneForCreation() throws Exception {
        BrokerBse_ProfileBrokerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_on_board_bse_profile);
        // The first page holds 20 rows, and the shimmer placeholder is hidden once they load.
        Wait.until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, screen.findViewById(R.id.shimmer_view_container_on_board_bse_profile).getVisibility());

        list.scrollToPosition(19);
        // Scrolling to row 19, the last of the page, loads the next page; the 25 seeded pending
        // profiles fill it to 20 + 5.
        Wait.until(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(View.GONE, screen.binding.emptyState.getRoot().getVisibility());

        list.scrollToPosition(0);
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // newest first: the last seeded pending profile heads the list
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Arjun Kumar", ((android.widget.TextView) first.findViewById(R.id.tv_profile_name)).getText().toString());
        // Tapping a row starts onboarding, with that record's JSON as the "result" extra.
        first.performClick();
        android.content.Intent onboarding = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(BrokerBseOnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("UCC1025", new JSONObject(onboarding.getStringExtra("result")).getString("uccid"));
        // Submitting sends the record for creation: the list reloads its first page, and the
        // record's status becomes created.
        first.findViewById(R.id.tv_profile_submit).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 20 && profile("UCC1025").optString("status").equals("created"));
        list.scrollToPosition(19);
        // Paging again now reaches 24, one fewer, because the created record is no longer pending.
        Wait.until(() -> list.getAdapter().getItemCount() == 24);
    }

    @Test
    public void withoutAddPermissionTheCreateButtonsAreHiddenAndNoProfilesShowTheEmptyState() throws Exception {
        // A feature35 entry holding only VIEW is what withholds the add right in these tests.
        api.findUser("broker@acme.test").put("permissions", new JSONObject().put("feature35", new JSONArray().put("VIEW")));
        JSONArray profiles = api.data.getJSONArray("bseProfiles");
        // With nothing pending, the list must end up empty and show the empty state.
        for (int i = 0; i < profiles.length(); i++) {
            profiles.getJSONObject(i).put("status", "created");
        }
        BrokerBse_ProfileBrokerActivity screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_add_profile).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_create_profile).getVisibility());
        Wait.until(() -> screen.binding.emptyState.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_on_board_bse_profile)).getAdapter().getItemCount());
    }

    @Test
    public void aRecordBegunAtThePanStepHeadsThePendingList() throws Exception {
        BrokerBse_ProfileBrokerActivity screen = open();
        screen.binding.addProfileButton.performClick();
        // The intent that the add button starts is built into a real onboarding activity.
        BrokerBseOnBoardingActivity onboarding = Robolectric.buildActivity(BrokerBseOnBoardingActivity.class,
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        Wait.until(() -> onboarding.getSupportFragmentManager().findFragmentById(R.id.fl_main_container) != null);
        onboarding.findViewById(R.id.btn_save_step).performClick();
        // Saving the PAN step creates the server record that the list should now show.
        Wait.until(() -> onboarding.getSupportFragmentManager().findFragmentById(R.id.fl_main_container) instanceof onboarding.PersonalDetailsFragment);

        // A fresh list screen reloads from the server, so the new record must come first.
        BrokerBse_ProfileBrokerActivity again = Robolectric.buildActivity(BrokerBse_ProfileBrokerActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.rv_on_board_bse_profile);
        Wait.until(() -> list.getAdapter().getItemCount() == 20 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent resumed = org.robolectric.Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(onboarding.uccId, new JSONObject(resumed.getStringExtra("result")).getString("uccid"));
    }

    @Test
    public void onTheMpRouteWithoutAddPermissionLoadedProfilesLeaveTheCreateButtonHidden() throws Exception {
        api.findUser("broker@acme.test").put("permissions", new JSONObject().put("feature35", new JSONArray().put("VIEW")));
        signIn(api, "broker@acme.test", "Broker@123");
        // The "mp" route extra selects another path through the screen; even with rows loaded, the
        // add button stays hidden there.
        android.content.Intent mp = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), BrokerBse_ProfileBrokerActivity.class)
                .putExtra("route", "mp");
        BrokerBse_ProfileBrokerActivity screen = Robolectric.buildActivity(BrokerBse_ProfileBrokerActivity.class, mp).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_on_board_bse_profile);
        Wait.until(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, screen.binding.addProfileButton.getVisibility());
    }

    @Test
    public void aSearchWithAnAmpersandFindsTheProfileNamedSo() throws Exception {
        // An extra pending profile whose name contains an ampersand, which the search must still
        // match as typed.
        api.data.getJSONArray("bseProfiles").put(new JSONObject().put("uccid", "UCC1099").put("appid", "APP1099").put("brokerUid", "201")
                .put("name", "Shah & Sons HUF").put("pan", "SHAPS1099Q").put("stepNo", 1).put("status", "pending").put("createdAt", "2026-10-01T10:00:00"));
        BrokerBse_ProfileBrokerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_on_board_bse_profile);
        Wait.until(() -> list.getAdapter().getItemCount() == 20);
        // The search view is reached through secondaryButton, so it is pressed before the query is
        // set.
        screen.binding.secondaryButton.performClick();
        ((androidx.appcompat.widget.SearchView) screen.findViewById(R.id.etSearchView)).setQuery("Shah & Sons", true);
        // Exactly one row must match, so the ampersand is not matching broader results.
        Wait.until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Shah & Sons HUF", ((android.widget.TextView) first.findViewById(R.id.tv_profile_name)).getText().toString());
    }

    @Test
    public void aLaterPageThatComesBackEmptyKeepsTheRowsShown() throws Exception {
        BrokerBse_ProfileBrokerActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.rv_on_board_bse_profile);
        Wait.until(() -> list.getAdapter().getItemCount() == 20);
        // meanwhile every pending profile was sent for creation elsewhere
        JSONArray profiles = api.data.getJSONArray("bseProfiles");
        // Every profile is marked created after the first page has loaded, so the next page
        // request gets nothing back.
        for (int i = 0; i < profiles.length(); i++) {
            profiles.getJSONObject(i).put("status", "created");
        }
        list.scrollToPosition(19);
        // Waits for the second list request to finish, shown by the load-more indicator hiding
        // again.
        Wait.until(() -> api.requested.stream().filter("/api/onboarding/bse-profiles"::equals).count() == 2
                && screen.binding.loadMoreLayout.loadMoreContainer.getVisibility() == View.GONE);
        // An empty later page must not clear the rows already shown or switch to the empty state.
        assertEquals(View.GONE, screen.binding.emptyState.getRoot().getVisibility());
        assertEquals(View.VISIBLE, screen.binding.addProfileButton.getVisibility());
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /**
     * Returns an empty JSONObject when nothing matches, so optString("status") in a wait yields ""
     * instead of throwing.
     */
    private JSONObject profile(String uccid) {
        JSONArray profiles = api.data.optJSONArray("bseProfiles");
        for (int i = 0; i < profiles.length(); i++) {
            if (profiles.optJSONObject(i).optString("uccid").equals(uccid)) {
                return profiles.optJSONObject(i);
            }
        }
        return new JSONObject();
    }
}
