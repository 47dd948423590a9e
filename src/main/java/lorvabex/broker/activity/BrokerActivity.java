package lorvabex.broker.activity;

import android.os.Bundle;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;

/**
 * The broker's host: the shared toolbar above content_frame, where the broker's screens show.
 */
public class BrokerActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }
}
