package lorvabex.common.lock;

import android.os.Bundle;
import android.widget.EditText;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;
import common.SessionManager;
import security.ResetPinClickListener;

/**
 * The app's PIN screen. Started with type "change_pin" for a result: Done keeps the PIN typed
 * and returns RESULT_OK; started without it, Done returns RESULT_OK only for the stored PIN. Reset PIN
 * asks to log out and start again.
 */
public class PinLockActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);
        findViewById(R.id.tvResetPin).setOnClickListener(new ResetPinClickListener(this));
        findViewById(R.id.btnSetPin).setOnClickListener(v -> {
            String pin = ((EditText) findViewById(R.id.etPin)).getText().toString();
            SessionManager session = SessionManager.getInstance(this);
            if (!"change_pin".equals(getIntent().getStringExtra("type")) && !pin.equals(session.preferences.getString("appPin", null))) {
                ((EditText) findViewById(R.id.etPin)).setError(getString(R.string.txt_wrong_pin));
            } else if (pin.length() == 4) {
                session.preferences.edit().putString("appPin", pin).apply();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
