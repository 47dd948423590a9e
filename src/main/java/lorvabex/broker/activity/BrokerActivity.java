package lorvabex.broker.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wealthappdistributors.wealthapp.R;

import app.dashboard.DashboardFragment;
import app.contact.ContactFragment;
import app.contact.ContactFragment2;
import base.BaseActivity;
import common.SessionManager;
import insurance.InsuranceHomeFragment;
import lorvabex.common.topscheme.SearchSchemeActivity;

/**
 * The broker's host: the shared toolbar above content_frame, where the broker's screens show.
 */
public class BrokerActivity extends BaseActivity {

    /** The in-app review counters live in the session's preferences. */
    public SessionManager prefsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // The home: the broker's dashboard, or the guest's when no one is signed in.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new DashboardFragment()).commit();
        }
        prefsManager = SessionManager.getInstance(this);
    }

    /** Opens the screen of the given code: 21 is insurance, 39 contact us, 75 scheme search. */
    public void openFragment(int screen, Bundle data) {
        switch (screen) {
            case 75:
                startActivity(new Intent(this, SearchSchemeActivity.class));
                break;
            case 21:
                // insurance; tabName "generalInsurance" opens the general tab
                showContent(new InsuranceHomeFragment(), data);
                break;
            case 39:
                // contact us: the v2 screen goes with the home layout "5"
                boolean v2 = "5".equals(SessionManager.getInstance(this).preferences.getString("homeLayout", ""));
                showContent(v2 ? new ContactFragment() : new ContactFragment2(), data);
                break;
        }
    }
}
