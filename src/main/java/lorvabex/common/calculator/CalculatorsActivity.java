package lorvabex.common.calculator;

import android.os.Bundle;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;

/**
 * The list of calculators. Its own code is not in this source; the screen opens under its title
 * and names the calculator that it was asked for.
 */
public class CalculatorsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        int calculator = getIntent().getIntExtra("calculator", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.calculators) + (calculator == 0 ? "" : " " + calculator));
    }
}
