package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Runs the main looper until what a request delivers there has arrived (10 s at most). */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("nothing arrived");
        }
    }

    /**
     * Waits for a dialog with a message, then half a second more for any resend of a refused
     * request and any second telling; returns how many session-expired dialogs were shown.
     */
    public static long expiredDialogs() throws InterruptedException {
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(android.R.id.message) != null));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(android.R.id.message))
                .filter(message -> message != null && message.getText().toString().equals("Please login again to continue.")).count();
    }
}
