package lorvabex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareDeepLinkActivityTest {

    @Test
    public void showsTheLinkAndSharesIt() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("appName", "Acme Wealth").commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShareDeepLinkActivity.class)
                .putExtra("url", "https://acme.example/invite/42");
        ShareDeepLinkActivity activity = Robolectric.buildActivity(ShareDeepLinkActivity.class, start).setup().get();

        assertEquals("https://acme.example/invite/42", ((TextView) activity.findViewById(R.id.tv_link)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_message)).getText().toString().endsWith("services\nof Acme Wealth"));

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://acme.example/invite/42", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
