package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;
import common.SessionManager;
import lorvabex.activity.DomainActivity;
import lorvabex.common.lock.PinLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ResetPinTest {

    private ApiServer api;
    private PinLockActivity pin;

    @Before
    public void openPinLock() throws Exception {
        api = ApiServer.start();
        signIn(api, "admin@acme.test", "Admin@123");
        pin = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        pin.findViewById(R.id.tvResetPin).performClick();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void confirmLogsOutToDomainActivity() {
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(pin.getString(R.string.dialog_message_reset_pin), ((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString());
        confirm.findViewById(R.id.btDone).performClick();

        assertFalse(SessionManager.getInstance(pin).isLoggedIn());
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(DomainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(pin.isFinishing());
    }

    @Test
    public void noKeepsTheSession() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btCancel).performClick();
        assertTrue(SessionManager.getInstance(pin).isLoggedIn());
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertFalse(pin.isFinishing());
    }
}
