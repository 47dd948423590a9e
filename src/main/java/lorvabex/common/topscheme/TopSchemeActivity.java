package lorvabex.common.topscheme;

import android.os.Bundle;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;

/**
 * The top schemes. Its own code is not in this source; the screen opens under the title that its
 * "toolBarTitle" extra names.
 */
public class TopSchemeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("toolBarTitle"));
    }
}
