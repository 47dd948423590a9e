/*
 * Tests the toolbar fragment inside a freshly built client activity. updateToolbar sets the title
 * and chooses which icons show. The icon taps go to the fragment's clickListener, and the back
 * icon finishes the host after a short delay.
 */
package lorvabex.client.fragments.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.wealthappdistributors.wealthapp.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorvabex.client.activity.ClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarFragmentTest {

    @Test
    public void showsTheIconsAskedForAndPassesTapsOn() {
        ClientActivity host = Robolectric.buildActivity(ClientActivity.class).setup().get();
        ToolbarFragment toolbar = (ToolbarFragment) host.getSupportFragmentManager().findFragmentById(R.id.frag_toolBar);
        List<ImageView> tapped = new ArrayList<>();
        // Replacing the listener with a list add records which ImageView each tap delivers, in
        // order.
        toolbar.clickListener = tapped::add;

        // From the assertions, the flags are share, refresh, pdf and back, in that order.
        toolbar.updateToolbar("Portfolio", true, true, false, true);
        assertEquals("Portfolio", toolbar.titleView.getText().toString());
        assertEquals(View.VISIBLE, toolbar.shareIcon.getVisibility());
        assertEquals(View.VISIBLE, toolbar.refreshIcon.getVisibility());
        assertEquals(View.VISIBLE, toolbar.backIcon.getVisibility());
        assertEquals(View.GONE, toolbar.pdfIcon.getVisibility());

        toolbar.updateToolbar(host.getString(R.string.my_documents), false, false, true, false);
        // A hidden back icon becomes INVISIBLE and keeps its space; the other icons use GONE.
        assertEquals(View.INVISIBLE, toolbar.backIcon.getVisibility());
        assertEquals(View.GONE, toolbar.shareIcon.getVisibility());
        assertEquals(View.VISIBLE, toolbar.pdfIcon.getVisibility());

        toolbar.shareIcon.performClick();
        toolbar.pdfIcon.performClick();
        assertSame(toolbar.shareIcon, tapped.get(0));
        assertSame(toolbar.pdfIcon, tapped.get(1));

        toolbar.backIcon.performClick();
        // The back tap does not finish the host at once; advancing the main looper by 150 ms lets
        // the delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(host.isFinishing());
    }
}
