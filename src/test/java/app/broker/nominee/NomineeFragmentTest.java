/*
 * These are Robolectric tests of the nominee step of BrokerNseOnBoardingActivity, each run against
 * an ApiServer that is started before the test and stopped after it. Setup signs in as a broker
 * and opens the activity with onboarding data. Helpers open the add form of a list slot, fill its
 * fields by setting text, and read a row's text. The tests drive the nominee switch, the count
 * radios, form saves and the next and previous buttons. They then check the rows, the current step
 * and the nominees JSON in the step bundle.
 */
package app.broker.nominee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.Start.signIn;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class NomineeFragmentTest {

    private ApiServer api;
    private BrokerNseOnBoardingActivity host;
    private RecyclerView list;

    @Before
    public void openTheNomineeStep() throws Exception {
        // The server must be running before signIn, which is handed it.
        api = ApiServer.start();
        signIn(api, "broker@acme.test", "Broker@123");
        // With an empty nominee1Name the step starts with no prefilled nominee, unlike the prefill
        // test at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokerNseOnBoardingActivity.class)
                .putExtra("result", new JSONObject().put("nominee1Name", "").toString()).putExtra("clientId", "101");
        host = Robolectric.buildActivity(BrokerNseOnBoardingActivity.class, intent).setup().get();
        // The list is not guaranteed to exist right after setup(), so the test waits before
        // looking it up.
        Wait.until(() -> host.findViewById(R.id.rvNomineeList) != null);
        list = host.findViewById(R.id.rvNomineeList);
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Taps the add row of the slot and waits for the form with the server's countries and states. */
    private View openForm(int slot) throws Exception {
        // A slot's view holder exists only once the adapter has bound and laid it out; before that
        // the click would hit null.
        Wait.until(() -> list.findViewHolderForAdapterPosition(slot) != null);
        list.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.llAddNominee).performClick();
        // The form is the newest dialog. Its root view is reached through the title so that every
        // field in the dialog layout can be found from one view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View form = dialog.findViewById(R.id.tvNomineeTitle).getRootView();
        // fill types into the state and country fields, so both of their adapters must be set
        // before the form is returned.
        Wait.until(() -> ((AutoCompleteTextView) form.findViewById(R.id.acNomineeCountry)).getAdapter() != null
                && ((AutoCompleteTextView) form.findViewById(R.id.acNomineeState)).getAdapter() != null);
        return form;
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Relation, state and country are always the same fixed values; only the name, share and date
     * of birth vary, with dates typed as dd-MM-yyyy.
     */
    private static void fill(View form, String name, String percent, String dob) {
        type(form, R.id.etNomineeName, name);
        type(form, R.id.acNomineeRelation, "Spouse");
        type(form, R.id.etNomineePercent, percent);
        type(form, R.id.etNomineeDob, dob);
        type(form, R.id.acNomineeState, "Karnataka");
        type(form, R.id.acNomineeCountry, "India");
    }

    private String row(int slot, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(slot).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void twoNomineesAddedThroughTheFormGoToTheNextStepWithSqlDates() throws Exception {
        // The switch turns nominees on and radio2 picks two of them, giving one list slot per
        // nominee; hence the wait for two items.
        host.findViewById(R.id.switch_btn_nominees).performClick();
        host.findViewById(R.id.radio2).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        View form = openForm(0);
        assertEquals("First Nominee", ((TextView) form.findViewById(R.id.tvNomineeTitle)).getText().toString());
        // 60 here and 40 for the second nominee add up to 100, the total that lets next proceed.
        fill(form, "Meena Shah", "60", "05-03-1990");
        form.findViewById(R.id.btnSave).performClick();

        form = openForm(1);
        fill(form, "Kabir Shah", "40", "17-08-2015");
        // Ticking minor shows the guardian fields, which is checked before they are filled.
        form.findViewById(R.id.cbMinor).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.llMinor).getVisibility());
        type(form, R.id.etNomineeMinorGuardain, "Ravi Shah");
        // A PAN is five letters, four digits and a letter; ABCDE12345 ends in a digit, so the
        // guardian PAN error shows and the save below leaves the form open.
        type(form, R.id.etGuardianPan, "ABCDE12345");
        assertEquals(host.getString(R.string.error_guardian_pan), String.valueOf(((TextInputLayout) form.findViewById(R.id.tilGuardianPan)).getError()));
        form.findViewById(R.id.btnSave).performClick();
        // The form still being visible shows that the save was refused while the PAN was invalid.
        assertEquals(View.VISIBLE, form.getVisibility());
        // A well-formed PAN plus a guardian relation let the second save go through.
        type(form, R.id.etGuardianPan, "BROKR1234K");
        type(form, R.id.acGuardianRelation, "Father");
        form.findViewById(R.id.btnSave).performClick();

        // The row may be rebound after the click returns, so the test waits until the second row
        // shows the saved name.
        Wait.until(() -> list.findViewHolderForAdapterPosition(1) != null && row(1, R.id.tvName).equals("Kabir Shah"));
        assertEquals("60%", row(0, R.id.tvPercentage));
        assertEquals("40%", row(1, R.id.tvPercentage));
        assertEquals("Guardian: Ravi Shah", row(1, R.id.tvGaurdian));

        // Next moves from step 3 to step 4 once the shares total 100.
        host.findViewById(R.id.btn_next_nominee).performClick();
        assertEquals(4, host.getCurrentStep());
        JSONArray nominees = new JSONArray(host.getStepBundle().getString("nominees"));
        // A date typed as 05-03-1990 leaves in the yyyy-MM-dd form.
        assertEquals("1990-03-05", nominees.getJSONObject(0).getString("dob"));
        assertEquals("2015-08-17", nominees.getJSONObject(1).getString("dob"));
        // The relation typed as Father is sent as the code F.
        assertEquals("F", nominees.getJSONObject(1).getString("guardianRelation"));
    }

    @Test
    public void sharesNotMakingAHundredStayOnTheStepAndDeleteEmptiesTheSlot() throws Exception {
        host.findViewById(R.id.switch_btn_nominees).performClick();
        // radio1 picks a single nominee, so only slot 0 is used.
        host.findViewById(R.id.radio1).performClick();
        View form = openForm(0);
        fill(form, "Meena Shah", "50", "05-03-1990");
        form.findViewById(R.id.btnSave).performClick();
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null && row(0, R.id.tvName).equals("Meena Shah"));

        host.findViewById(R.id.btn_next_nominee).performClick();
        // A lone 50% share falls short of 100, so next keeps the step at 3 and a dialog appears;
        // only the dialog's presence is checked, not its text.
        assertEquals(3, host.getCurrentStep());
        assertNotNull(ShadowDialog.getLatestDialog());

        // Deleting the nominee turns its row back into the add row, which is why the test waits
        // for llAddNominee to become visible.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llAddNominee).getVisibility() == View.VISIBLE);

        // Previous works even with the slot empty and returns to step 2.
        host.findViewById(R.id.btn_prev_nominee).performClick();
        assertEquals(2, host.getCurrentStep());
    }

    @Test
    public void nomineesOfTheOnboardingDataArePrefilled() throws Exception {
        // The data holds the date as yyyy-MM-dd, with a 100 percent share.
        JSONObject data = new JSONObject().put("nominee1Name", "Meena Shah").put("nominee1Relation", "Spouse")
                .put("nominee1Percent", "100").put("nominee1Dob", "1990-03-05").put("nominee1Type", "N");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokerNseOnBoardingActivity.class).putExtra("result", data.toString());
        // A new activity replaces the one from setup; the server and sign-in from setup stay in
        // place.
        host = Robolectric.buildActivity(BrokerNseOnBoardingActivity.class, intent).setup().get();
        Wait.until(() -> host.findViewById(R.id.rvNomineeList) != null);
        list = host.findViewById(R.id.rvNomineeList);
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Meena Shah", row(0, R.id.tvName));
        // The row turns the stored date back into dd-MM-yyyy behind a DOB prefix.
        assertEquals("DOB: 05-03-1990", row(0, R.id.tvDob));
        // One nominee in the data gives exactly one row, unlike the two slots radio2 creates.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
