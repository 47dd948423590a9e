package lorvabex.broker.activity;

import android.os.Bundle;

import com.wealthappdistributors.wealthapp.R;

import app.dashboard.DashboardFragment;
import base.BaseActivity;
import common.SessionManager;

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
}
