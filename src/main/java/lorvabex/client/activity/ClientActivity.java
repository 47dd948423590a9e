package lorvabex.client.activity;

import android.content.Intent;
import android.os.Bundle;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;
import lorvabex.common.topscheme.SearchSchemeActivity;

/**
 * The client's host: the shared toolbar above content_frame, where the client's screens show.
 */
public class ClientActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }

    /** Opens the screen of the given code: 75 is scheme search. */
    public void displayView(int screen, Bundle data) {
        switch (screen) {
            case 75:
                startActivity(new Intent(this, SearchSchemeActivity.class));
                break;
        }
    }
}
