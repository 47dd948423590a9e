package lorvabex.common.topscheme;

import android.os.Bundle;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;

/**
 * The top schemes. Its own code is not in this source; the screen opens under the title that it
 * was given.
 */
public class TopSchemeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        String title = getIntent().getStringExtra("toolBarTitle");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? getString(R.string.home5_top_schemes) : title);
    }
}
