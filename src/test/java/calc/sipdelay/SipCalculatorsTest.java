/*
 * Exercises the SIP calculators of a signed-in client: codes 1 and 3, and the cost-of-delay
 * calculator under code 5. open() shows one and returns its view, turn() drags a dial by one step,
 * and type() enters a value and returns the message shown after the one-second debounce. Results
 * are read as formatted text, so each expected figure includes the rupee sign and Indian digit
 * grouping. Refresh and share are reached through the host's toolbar icons, not the calculator's
 * own view.
 */
package calc.sipdelay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.home;

import android.content.Intent;
import android.net.Uri;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.ApiServer;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class SipCalculatorsTest {

    private ApiServer api;
    /**
     * The client screen whose toolbar holds refresh and share and whose content_frame shows the
     * calculator.
     */
    private ClientActivity host;

    @Before
    public void signInAsClient() throws Exception {
        api = ApiServer.start();
        host = home(api, ClientActivity.class, "client@acme.test", "Client@123");
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /** Opens the calculator of the code as a home tile does. */
    private View open(int calculator) {
        // The looper is drained so the fragment change is done before its view is taken.
        host.openCalculator(calculator, null);
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Drags the dial one step (20°) clockwise round its centre. */
    private static void turn(View dial) {
        // The gesture starts 40 pixels right of the centre and moves to 37.6, 13.7, which is
        // 40·cos 20° and 40·sin 20°; since screen y grows downward, that turn is clockwise.
        float cx = dial.getWidth() / 2f, cy = dial.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The three events share one down time and advance 10 ms each, forming a single gesture
        // from down through move to up.
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx + 40, cy, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cx + 37.6f, cy + 13.7f, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cx + 37.6f, cy + 13.7f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backToTheHomeLeavesNoCalculatorIconOnTheToolbar() {
        // The toolbar fragment stays while calculators come and go, so its title and icons can be
        // checked after going back.
        ToolbarFragment toolbar = (ToolbarFragment) host.getSupportFragmentManager().findFragmentById(R.id.frag_toolBar);
        open(1);
        assertEquals(host.getString(R.string.toolBar_title_sip_cal), toolbar.titleView.getText().toString());
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back home clears the title and hides refresh and share.
        assertEquals("", toolbar.titleView.getText().toString());
        assertEquals(View.GONE, toolbar.refreshIcon.getVisibility());
        assertEquals(View.GONE, toolbar.shareIcon.getVisibility());
    }

    @Test
    public void sipOfTheDefaultsShowsItsFutureValue() {
        View screen = open(1);
        // The figures agree: 1,20,000 plus 86,552 gives 2,06,552, and 2,06,552 divided by 1,20,000
        // is about 1.7213, shown as 1.72 times.
        assertEquals("₹2,06,552", text(screen, R.id.textView2));
        assertEquals("₹1,20,000", text(screen, R.id.tvResult));
        assertEquals("₹86,552", text(screen, R.id.tvResult2));
        assertEquals("1.72 times", text(screen, R.id.textView6));
        // Calculator 1 hides the annual increment row.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_annual_increment).getVisibility());
    }

    @Test
    public void aDialStepMovesTheAmountByItsStepAndRefreshResets() {
        View screen = open(3);
        turn(screen.findViewById(R.id.dialer1));
        // One step of the amount dial moves it from 1,000 to 1,500, and the result is recomputed
        // at once.
        assertEquals("1,500", text(screen, R.id.edit1));
        assertEquals("₹3,09,828", text(screen, R.id.textView2));

        ((EditText) screen.findViewById(R.id.edit3)).setText("12");
        // Refresh restores the amount, the typed rate and the result to their defaults.
        host.findViewById(R.id.iv_refresh).performClick();
        assertEquals("1,000", text(screen, R.id.edit1));
        assertEquals("10.00", text(screen, R.id.edit3));
        assertEquals("₹2,06,552", text(screen, R.id.textView2));
    }

    @Test
    public void aLonePointInTheRateTakesTheLeastRateWhenItsDialTurns() {
        for (int calculator : new int[] {1, 5}) {
            View screen = open(calculator);
            ((EditText) screen.findViewById(R.id.edit3)).setText(".");
            turn(screen.findViewById(R.id.dialer3));
            assertEquals(1.0, Double.parseDouble(text(screen, R.id.edit3)), 0);
        }
    }

    @Test
    public void bothCalculatorsCardsShowTheDistributorsPhoneAndEmail() {
        for (int calculator : new int[] {1, 5}) {
            View screen = open(calculator);
            // Both calculators fill their contact card with the distributor's phone, prefixed "Ph:
            // ", and email.
            assertEquals("Ph: 02240001234", text(screen, R.id.call));
            assertEquals("support@acme.test", text(screen, R.id.email));
        }
    }

    /** Types into the calculator's field and returns the message shown a second later. */
    private String type(int calculator, int field, String typed) throws Exception {
        View screen = open(calculator);
        EditText edit = screen.findViewById(field);
        edit.requestFocus();
        // Robolectric's activity tells the focus that the test gives it
        shadowOf(host).setCurrentFocus(edit);
        // The dialog shown before typing is kept, so the wait can tell a new one from any older
        // dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        edit.setText(typed);
        Wait.until(() -> ShadowDialog.getLatestDialog() != shown);
        // The refused input leaves the result at its default.
        assertEquals("₹2,06,552", text(screen, R.id.textView2));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void anAmountBelow500IsRefusedASecondAfterTyping() throws Exception {
        // 400 is under the 500 minimum, so the amount's error text appears.
        assertEquals(host.getString(R.string.sip_setup_error_amnt), type(1, R.id.edit1, "400"));
    }

    @Test
    public void tooLongADurationIsCutTo99() throws Exception {
        // A duration of 150 is refused with the maximum-duration text, and the field is set to 99.
        assertEquals(host.getString(R.string.sip_setup_max_duration), type(1, R.id.edit2, "150"));
        View screen = host.getSupportFragmentManager().findFragmentById(R.id.content_frame).requireView();
        assertEquals("99", text(screen, R.id.edit2));
    }

    @Test
    public void costOfDelayWithItsDefaults() {
        View screen = open(5);
        assertEquals("₹2,06,552", text(screen, R.id.textView2));
        // Both pairs add up: 1,20,000 plus 86,552 gives 2,06,552, and 1,15,000 plus 78,239 gives
        // 1,93,239.
        assertEquals("₹1,93,239", text(screen, R.id.textView22));
        assertEquals("₹1,20,000", text(screen, R.id.tvResult1));
        assertEquals("₹86,552", text(screen, R.id.tvResult2));
        assertEquals("₹1,15,000", text(screen, R.id.tvResult3));
        assertEquals("₹78,239", text(screen, R.id.tvResult4));

        turn(screen.findViewById(R.id.dialer4));
        // The delay dial steps by one, from 5 to 6, and refresh puts it back to 5.
        assertEquals("6", text(screen, R.id.edit4));
        host.findViewById(R.id.iv_refresh).performClick();
        assertEquals("5", text(screen, R.id.edit4));
    }

    @Test
    public void costOfDelayRefusesAnAmountBelow500() throws Exception {
        // 499 is one short of the 500 minimum, and cost of delay shows its own message for it.
        assertEquals(host.getString(R.string.sip_delay_cal_minn_amnt), type(5, R.id.edit1, "499"));
    }

    @Test
    public void leavingCostOfDelayWithinASecondOfTypingIsQuiet() throws Exception {
        View screen = open(5);
        EditText edit = screen.findViewById(R.id.edit1);
        edit.requestFocus();
        shadowOf(host).setCurrentFocus(edit);
        // Typing starts the one-second debounce, and back is pressed before it ends.
        edit.setText("2000");
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof DelaySipCalculatorFragment);
        // the debounce ends a second later, with the calculator gone
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsAPictureOfTheResult() {
        for (int calculator : new int[] {1, 5}) {
            View screen = open(calculator);
            // Share shows the footer while the picture is taken and hides it again once the
            // chooser starts.
            host.findViewById(R.id.iv_share).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_calc_footer).getVisibility());
            // idleFor moves the looper's clock on by 150 ms, so work posted with a delay up to
            // that runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            Intent chooser = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps an ACTION_SEND intent with a PNG type and a stream URI.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/png", send.getType());
            assertNotNull((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(View.GONE, screen.findViewById(R.id.cl_calc_footer).getVisibility());
        }
    }
}
