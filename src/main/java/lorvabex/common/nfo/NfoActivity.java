package lorvabex.common.nfo;

import android.os.Bundle;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;

/**
 * The new fund offers. Its own code is not in this source; the screen opens under its title.
 */
public class NfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_nfoactivity);
    }
}
