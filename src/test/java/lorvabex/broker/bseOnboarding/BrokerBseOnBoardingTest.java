/*
 * Robolectric tests for the broker BSE onboarding flow, each run against a stub API server that is
 * started and signed into before every test and stopped after it. open builds the onboarding
 * activity from a JSON "result" extra and an optional "bseID" extra, then waits until a step
 * fragment is in the main container. step reports which fragment is showing, and profile fetches a
 * seeded record from the server's data by uccid. Each test clicks through the screen, then waits
 * on the UI or on what the server recorded (its bseProfiles and fatca arrays and its request log)
 * before asserting, because saves finish asynchronously.
 */
package lorvabex.broker.bseOnboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Start.signIn;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import broker.fatca.FatcaDetailsFragment;

import com.wealthappdistributors.wealthapp.R;

import onboarding.BankDetailsFragment;
import onboarding.NomineeDetailsFragment;
import onboarding.PanDetailsFragment;
import onboarding.PersonalDetailsFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ApiServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class BrokerBseOnBoardingTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
        // Signing in happens before any screen is built. The ended-session test later removes this
        // user's token to make the session fail.
        signIn(api, "broker@acme.test", "Broker@123");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * A null result starts a new onboarding, and bseId is added only when given, so tests can
     * compare the flow with and without it.
     */
    private BrokerBseOnBoardingActivity open(String result, String bseId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokerBseOnBoardingActivity.class).putExtra("result", result);
        if (bseId != null) {
            intent.putExtra("bseID", bseId);
        }
        // setup() takes the activity through create, start and resume, but the first step fragment
        // can arrive later, hence the wait below.
        BrokerBseOnBoardingActivity screen = Robolectric.buildActivity(BrokerBseOnBoardingActivity.class, intent).setup().get();
        // Callers check the fragment's type right after open, so they must not run before the
        // first fragment transaction lands.
        Wait.until(() -> step(screen) != null);
        return screen;
    }

    /**
     * Returns the fragment in fl_main_container, or null before one is added; tests use its class
     * to tell which onboarding step is showing.
     */
    private static Fragment step(BrokerBseOnBoardingActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    /**
     * Scans bseProfiles for a matching uccid and returns the stored JSONObject itself, so put
     * calls on the result change the server's record too. It returns null when no record matches,
     * and calling toString on that would throw.
     */
    private JSONObject profile(String uccid) throws Exception {
        for (int i = 0; i < api.data.getJSONArray("bseProfiles").length(); i++) {
            if (api.data.getJSONArray("bseProfiles").getJSONObject(i).getString("uccid").equals(uccid)) {
                return api.data.getJSONArray("bseProfiles").getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void storedStepResumesAndSavingItOpensTheNext() throws Exception {
        // The seeded UCC1002 record reopens on the nominee step, and the toolbar title is set to
        // that step's string.
        BrokerBseOnBoardingActivity screen = open(profile("UCC1002").toString(), null);
        assertTrue(step(screen) instanceof NomineeDetailsFragment);
        assertEquals(screen.getString(R.string.toolBar_title_on_boarding_nominee_details),
                ((TextView) screen.findViewById(R.id.tv_toolbar_on_boarding)).getText().toString());

        // Saving the nominee step should advance to bank details and raise the record's stepNo on
        // the server to 3.
        screen.findViewById(R.id.btn_save_step).performClick();
        Wait.until(() -> step(screen) instanceof BankDetailsFragment);
        assertEquals(3, profile("UCC1002").getInt("stepNo"));

        // back from the bank step goes to the nominee step in edit mode
        screen.findViewById(R.id.iv_back_on_boarding).performClick();
        Wait.until(() -> step(screen) instanceof NomineeDetailsFragment);
        assertEquals("editStep3", screen.getBundle().getString("actionType"));
    }

    @Test
    public void newOnboardingSavesTheTaxStatusAndGetsItsUccid() throws Exception {
        // The new record is expected to be appended, so it is read back at index before.
        int before = api.data.getJSONArray("bseProfiles").length();
        // A null result begins at the PAN step.
        BrokerBseOnBoardingActivity screen = open(null, null);
        assertTrue(step(screen) instanceof PanDetailsFragment);
        screen.findViewById(R.id.btn_save_step).performClick();
        Wait.until(() -> step(screen) instanceof PersonalDetailsFragment);
        JSONObject created = api.data.getJSONArray("bseProfiles").getJSONObject(before);
        // The activity's uccId field must hold the id the server gave the new record.
        assertEquals(created.getString("uccid"), screen.uccId);
        assertEquals("01", created.getString("taxStatusCode"));
    }

    @Test
    public void backFromThePersonalStepReturnsToPanOnlyWithABseId() throws Exception {
        // With stepNo 0 and a bseId, the screen opens on the personal step, and back returns to
        // PAN.
        BrokerBseOnBoardingActivity withBseId = open(new JSONObject().put("stepNo", 0).put("uccid", "UCC1001").toString(), "BSE77");
        assertTrue(step(withBseId) instanceof PersonalDetailsFragment);
        withBseId.onBackPressed();
        Wait.until(() -> step(withBseId) instanceof PanDetailsFragment);

        // With stepNo 1 and no bseId, the screen also opens on the personal step, but back
        // finishes the activity instead.
        BrokerBseOnBoardingActivity without = open(new JSONObject().put("stepNo", 1).put("uccid", "UCC1001").toString(), null);
        assertTrue(step(without) instanceof PersonalDetailsFragment);
        without.onBackPressed();
        assertTrue(without.isFinishing());
    }

    @Test
    public void uploadRowsShowWhetherSubmittedAndHandTheTapOn() throws Exception {
        BrokerBseOnBoardingActivity screen = open(profile("UCC1002").toString(), null);
        // The adapters are driven directly, and their rows are inflated into a throwaway parent.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(screen);
        java.util.ArrayList<JSONObject> banks = new java.util.ArrayList<>();
        banks.add(new JSONObject().put("uccid", "UCC1002").put("bankName", "Acme Bank").put("accountNo", "0042").put("isSubmitted", true));
        // A one-element array lets the listener lambdas record the tap, because captured locals
        // must be effectively final.
        String[] tapped = new String[1];
        // The listener joins position and uccId, so "0UCC1002" proves that both row position 0 and
        // the row's uccid are passed on.
        ChequeSigAdapter cheques = new ChequeSigAdapter(screen, banks, (position, uccId, bank) -> tapped[0] = position + uccId);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = cheques.onCreateViewHolder(parent, 0);
        cheques.onBindViewHolder(row, 0);
        assertEquals("Acme Bank", ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());
        // A bank with isSubmitted true shows the green check.
        assertEquals(R.drawable.check_green, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row.itemView.findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
        row.itemView.findViewById(R.id.iv_upload).performClick();
        assertEquals("0UCC1002", tapped[0]);

        java.util.ArrayList<JSONObject> people = new java.util.ArrayList<>();
        people.add(new JSONObject().put("uccid", "UCC1002").put("name", "Bina Kumar").put("pan", "BINPK1002Q"));
        NamePanAdapter names = new NamePanAdapter(screen, people, (position, uccId, person) -> tapped[0] = person.optString("pan"));
        row = names.onCreateViewHolder(parent, 0);
        names.onBindViewHolder(row, 0);
        // A person with no isSubmitted key shows the gray check.
        assertEquals(R.drawable.check_gray, org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row.itemView.findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId());
        row.itemView.findViewById(R.id.iv_upload).performClick();
        assertEquals("BINPK1002Q", tapped[0]);
    }

    @Test
    public void fatcaForOneOtherCountryPostsItsCodeTinAndDocumentWithTheInvestor() throws Exception {
        // Setting stepNo 5 and taxStatusCode "01" on the live record makes the screen open on the
        // FATCA step.
        JSONObject result = profile("UCC1005").put("stepNo", 5).put("taxStatusCode", "01");
        BrokerBseOnBoardingActivity screen = open(result.toString(), null);
        FatcaDetailsFragment fatca = (FatcaDetailsFragment) step(screen);
        View form = fatca.requireView();
        // The country field's adapter is set only after the fragment's data load, so filling the
        // form earlier would race it.
        Wait.until(() -> ((android.widget.AutoCompleteTextView) form.findViewById(R.id.countryInput1)).getAdapter() != null);

        // Submitting with place of birth empty must show its error text.
        form.findViewById(R.id.submitButton).performClick();
        TextView placeError = form.findViewById(R.id.placeOfBirthError);
        assertEquals(View.VISIBLE, placeError.getVisibility());
        assertEquals(screen.getString(R.string.error_place_of_birth), placeError.getText().toString());

        ((EditText) form.findViewById(R.id.placeOfBirthInput)).setText("Pune");
        // Answering yes reveals the rows for other tax residencies.
        form.findViewById(R.id.otherCountryRadioGroup).findViewById(R.id.yes_radio_button).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.otherCountryLayout).getVisibility());
        ((EditText) form.findViewById(R.id.countryInput1)).setText("United States of America");
        ((EditText) form.findViewById(R.id.tinInput1)).setText("912-34-5678");
        ((EditText) form.findViewById(R.id.docTypeInput1)).setText("Taxpayer Identification Number");
        form.findViewById(R.id.submitButton).performClick();

        // Waits for exactly one FATCA record on the server.
        Wait.until(() -> api.data.optJSONArray("fatca").length() == 1);
        JSONObject saved = api.data.getJSONArray("fatca").getJSONObject(0);
        // Name and PAN are not typed into the form; they come from the investor's record.
        assertEquals("Eshan Kumar", saved.getString("name"));
        assertEquals("ESHPK1005Q", saved.getString("pan"));
        assertEquals("Pune", saved.getString("placeOfBirth"));
        // The first filled residency row is stored under the key country2, not country1.
        JSONObject other = saved.getJSONObject("otherCountryReferences").getJSONObject("country2");
        // The typed country name and document type are sent as codes, not as the text entered.
        assertEquals("US", other.getString("countryCode"));
        assertEquals("912-34-5678", other.getString("taxPayerIdNo"));
        assertEquals("T", other.getString("idDocType"));
    }

    @Test
    public void fatcaSubmittedAgainWithItsThirdResidencyClearedSendsTwo() throws Exception {
        BrokerBseOnBoardingActivity screen = open(profile("UCC1005").put("stepNo", 5).put("taxStatusCode", "01").toString(), null);
        View form = step(screen).requireView();
        Wait.until(() -> ((android.widget.AutoCompleteTextView) form.findViewById(R.id.countryInput1)).getAdapter() != null);
        ((EditText) form.findViewById(R.id.placeOfBirthInput)).setText("Pune");
        form.findViewById(R.id.otherCountryRadioGroup).findViewById(R.id.yes_radio_button).performClick();
        // Each inner array holds one residency row's country, TIN and document-type field ids, in
        // that order.
        int[][] rows = {{R.id.countryInput1, R.id.tinInput1, R.id.docTypeInput1}, {R.id.countryInput2, R.id.tinInput2, R.id.docTypeInput2},
                {R.id.countryInput3, R.id.tinInput3, R.id.docTypeInput3}};
        String[] countries = {"United States of America", "United Kingdom", "Singapore"};
        for (int i = 0; i < 3; i++) {
            ((EditText) form.findViewById(rows[i][0])).setText(countries[i]);
            ((EditText) form.findViewById(rows[i][1])).setText("TIN-" + i);
            ((EditText) form.findViewById(rows[i][2])).setText("Passport");
        }
        form.findViewById(R.id.submitButton).performClick();
        Wait.until(() -> api.data.optJSONArray("fatca").length() == 1);
        // All three filled rows are sent: country2, country3 and country4.
        assertEquals(3, api.data.getJSONArray("fatca").getJSONObject(0).getJSONObject("otherCountryReferences").length());

        // Clearing every field of the third row drops it from the next submit.
        for (int id : rows[2]) {
            ((EditText) form.findViewById(id)).setText("");
        }
        form.findViewById(R.id.submitButton).performClick();
        // The second submit adds a second record instead of replacing the first.
        Wait.until(() -> api.data.optJSONArray("fatca").length() == 2);
        JSONObject others = api.data.getJSONArray("fatca").getJSONObject(1).getJSONObject("otherCountryReferences");
        assertEquals(2, others.length());
        // Row two's country still sits under country3: keys follow row positions, not a renumbered
        // count.
        assertEquals("GB", others.getJSONObject("country3").getString("countryCode"));
    }

    @Test
    public void fatcaWithNoOtherCountrySavesThePlaceOfBirthUnderTheRecordsBseId() throws Exception {
        JSONObject result = profile("UCC1005").put("stepNo", 3).put("taxStatusCode", "01");
        // Here the bseID extra, not the record, supplies the bseid stored with the FATCA data.
        BrokerBseOnBoardingActivity screen = open(result.toString(), "BSE1005");
        View form = ((FatcaDetailsFragment) step(screen)).requireView();
        Wait.until(() -> ((android.widget.AutoCompleteTextView) form.findViewById(R.id.countryInput1)).getAdapter() != null);

        form.findViewById(R.id.otherCountryRadioGroup).findViewById(R.id.no_radio_button).performClick();
        ((EditText) form.findViewById(R.id.placeOfBirthInput)).setText("Nashik");
        form.findViewById(R.id.submitButton).performClick();

        Wait.until(() -> api.data.optJSONArray("fatca").length() == 1);
        JSONObject saved = api.data.getJSONArray("fatca").getJSONObject(0);
        assertEquals("BSE1005", saved.getString("bseid"));
        assertEquals("Nashik", saved.getString("placeOfBirth"));
        // With no chosen, the otherCountryReferences key is left out entirely rather than sent
        // empty.
        assertFalse(saved.has("otherCountryReferences"));
    }

    @Test
    public void anEndedSessionSendsFatcaAndAStepSaveOnceEachWithOneDialog() throws Exception {
        // Removing the token makes the server reject this user's calls from now on.
        api.findUser("broker@acme.test").remove("token");
        // Marks where this test's requests begin in the server's request log.
        int before = api.requested.size();
        BrokerBseOnBoardingActivity screen = open(profile("UCC1005").put("stepNo", 3).put("taxStatusCode", "01").toString(), "BSE1005");
        View form = step(screen).requireView();
        form.findViewById(R.id.otherCountryRadioGroup).findViewById(R.id.no_radio_button).performClick();
        ((EditText) form.findViewById(R.id.placeOfBirthInput)).setText("Nashik");
        form.findViewById(R.id.submitButton).performClick();
        // A second onboarding screen saves a step on the same ended session, so two screens fail
        // at once.
        open(profile("UCC1002").toString(), null).findViewById(R.id.btn_save_step).performClick();
        // Waits for the four calls the two screens make; at least four, so one extra call would
        // still show up in the assertion below.
        Wait.until(() -> api.requested.size() - before >= 4);
        // Both screens fail, yet only one expired-session dialog may appear.
        assertEquals(1, Wait.expiredDialogs());
        // The paths are sorted because the two screens' calls have no fixed order. Each path must
        // appear exactly once, so nothing is retried.
        assertEquals(java.util.List.of("/api/onboarding/bse-status", "/api/onboarding/fatca-master-data", "/api/onboarding/save", "/api/onboarding/save-fatca"),
                api.requested.subList(before, api.requested.size()).stream().sorted().collect(java.util.stream.Collectors.toList()));
    }
}
