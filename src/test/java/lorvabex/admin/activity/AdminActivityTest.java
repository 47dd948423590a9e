/*
 * Tests sign in as the admin and build AdminActivity from the resulting intent, then drive its
 * bottom menu, back handling and the security settings screen. openSecurity goes through settings
 * to ChangeSecurityFragment; each lock option's Continue either stores a choice directly or starts
 * an activity for a result. The tests then check what SessionManager holds. shown() idles the main
 * looper first so fragment changes have been applied before the frame is read.
 */
package lorvabex.admin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Start.signIn;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.support.ParentFragment;
import com.wealthappdistributors.wealthapp.R;
import common.SessionManager;
import home.HomeFragment;
import lorvabex.common.lock.PinLockActivity;
import security.ChangeSecurityFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AdminActivityTest {

    private ApiServer api;
    private AdminActivity admin;

    @Before
    public void signInAsAdmin() throws Exception {
        api = ApiServer.start();
        Intent home = signIn(api, "admin@acme.test", "Admin@123");
        assertEquals(AdminActivity.class.getName(), home.getComponent().getClassName());
        // Draining every queued for-result start, which setup may already have made, leaves only
        // the starts each test triggers itself.
        admin = Robolectric.buildActivity(AdminActivity.class, home).setup().get();
        while (shadowOf(admin).getNextStartedActivityForResult() != null) ;
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private Fragment shown() {
        // Fragment transactions are committed through the main looper, so it is idled before the
        // content frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        return admin.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private Fragment openSecurity() {
        admin.findViewById(R.id.settings_menu).performClick();
        shown().getView().findViewById(R.id.tvSecurity).performClick();
        return shown();
    }

    private SessionManager session() {
        return SessionManager.getInstance(admin);
    }

    @Test
    public void showsHomeThenSettingsAndBackReturnsHome() {
        assertTrue(shown() instanceof HomeFragment);
        // The active tab's label is shown in colorToolbar, and the other tabs in gray2.
        assertEquals(admin.getColor(R.color.colorToolbar), ((TextView) admin.findViewById(R.id.tvMenu1)).getCurrentTextColor());

        admin.findViewById(R.id.settings_menu).performClick();
        assertTrue(shown() instanceof ParentFragment);
        assertEquals(admin.getColor(R.color.colorToolbar), ((TextView) admin.findViewById(R.id.tvMenu2)).getCurrentTextColor());
        assertEquals(admin.getColor(R.color.gray2), ((TextView) admin.findViewById(R.id.tvMenu1)).getCurrentTextColor());

        // Back from settings returns home first; only back from home finishes the activity.
        admin.onBackPressed();
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(admin.getColor(R.color.colorToolbar), ((TextView) admin.findViewById(R.id.tvMenu1)).getCurrentTextColor());
        admin.onBackPressed();
        assertTrue(admin.isFinishing());
    }

    @Test
    public void noneAndContinueStoresLockOff() {
        // The lock is turned on first so the test proves that choosing none turns it off.
        session().setAppLockEnabled(true);
        Fragment security = openSecurity();
        assertTrue(security instanceof ChangeSecurityFragment);
        security.getView().findViewById(R.id.cl_radio_3).performClick();
        security.getView().findViewById(R.id.btnContinue).performClick();

        assertEquals("nothing", session().getAppLockType());
        // The default of true means only a stored false can pass.
        assertFalse(session().preferences.getBoolean("appLockEnabled", true));
        assertTrue(shown() instanceof ParentFragment);
    }

    @Test
    public void pinStartsPinLockAndItsResultStoresPin() {
        Fragment security = openSecurity();
        security.getView().findViewById(R.id.cl_radio_2).performClick();
        security.getView().findViewById(R.id.btnContinue).performClick();
        ShadowActivity.IntentForResult started = shadowOf(admin).getNextStartedActivityForResult();
        assertEquals(PinLockActivity.class.getName(), started.intent.getComponent().getClassName());
        // The PIN screen is opened in "change_pin" mode.
        assertEquals("change_pin", started.intent.getStringExtra("type"));

        // cancelled: the stored choice stays
        shadowOf(admin).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result leaves the stored lock type as it was, an empty string here.
        assertEquals("", session().getAppLockType());

        security.getView().findViewById(R.id.btnContinue).performClick();
        started = shadowOf(admin).getNextStartedActivityForResult();
        // The PIN screen is built from the same intent the admin started, so it runs in change_pin
        // mode.
        PinLockActivity pin = Robolectric.buildActivity(PinLockActivity.class, started.intent).setup().get();
        ((TextView) pin.findViewById(R.id.etPin)).setText("4321");
        pin.findViewById(R.id.btnSetPin).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        // The PIN screen's own result code is handed back, so success is decided by that screen
        // and not assumed.
        shadowOf(admin).receiveResult(started.intent, shadowOf(pin).getResultCode(), null);
        assertEquals("pin", session().getAppLockType());
        assertTrue(session().preferences.getBoolean("appLockEnabled", false));

        // a later open shows the stored choice
        ImageView pinCheck = openSecurity().getView().findViewById(R.id.radioButton2);
        // Reopening security marks the PIN option with the active check-mark drawable.
        assertEquals(R.drawable.ic_check_mark_active, shadowOf(pinCheck.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deviceLockAsksTheCredentialOnlyWhenTheKeyguardIsSecure() {
        Fragment security = openSecurity();
        security.getView().findViewById(R.id.cl_radio_1).performClick();
        security.getView().findViewById(R.id.btnContinue).performClick();
        // With no secure keyguard, choosing the device lock starts no credential activity.
        assertNull(shadowOf(admin).getNextStartedActivityForResult());

        // Both the keyguard-secure and device-secure flags are set before Continue, so the
        // credential request is started.
        shadowOf((KeyguardManager) admin.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf((KeyguardManager) admin.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        security.getView().findViewById(R.id.btnContinue).performClick();
        ShadowActivity.IntentForResult started = shadowOf(admin).getNextStartedActivityForResult();
        shadowOf(admin).receiveResult(started.intent, Activity.RESULT_OK, null);
        // An OK result from the credential screen stores the device lock as "default".
        assertEquals("default", session().getAppLockType());
    }
}
