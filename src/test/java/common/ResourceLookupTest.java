/*
 * Checks ResourceLookup's session expiry on a ClientActivity built without a server: a stored
 * expiry a minute ahead counts as live, while one a millisecond past makes attachSession show the
 * expired dialog. Confirming that dialog logs the session out, keeps the domain name and starts
 * DomainActivity.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import lorvabex.activity.DomainActivity;
import lorvabex.client.activity.ClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResourceLookupTest {

    @Test
    public void anExpiredSessionShowsTheDialogAndLogsOut() {
        ClientActivity screen = Robolectric.buildActivity(ClientActivity.class).setup().get();
        SessionManager session = SessionManager.getInstance(screen);
        // commit writes the preferences at once, so the check that follows reads them; expiresAt
        // is kept as a string of epoch milliseconds.
        session.preferences.edit().putBoolean("isLoggedIn", true).putString("domainName", "acme.test")
                .putString("expiresAt", String.valueOf(System.currentTimeMillis() + 60000)).commit();
        assertFalse(ResourceLookup.isSessionExpired(screen, session));

        session.preferences.edit().putString("expiresAt", String.valueOf(System.currentTimeMillis() - 1)).commit();
        ResourceLookup.attachSession(screen, session);
        // The dialog is shown only once the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(session.isLoggedIn());
        // Logout clears the login flag but keeps the stored domain name.
        assertEquals("acme.test", session.getDomainName());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DomainActivity.class.getName(), next.getComponent().getClassName());
    }
}
