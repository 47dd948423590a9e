package lorvabex.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.wealthappdistributors.wealthapp.R;

import app.orders.OrdersFragment;
import base.BaseActivity;
import calc.sipdelay.DelaySipCalculatorFragment;
import calc.sipdelay.SipCalculatorFragment;
import common.SessionManager;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.topscheme.SearchSchemeActivity;

/**
 * The client's host: the shared toolbar above content_frame, where the client's screens show.
 */
public class ClientActivity extends BaseActivity {

    /** The screen that shows in content_frame now. */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
    }

    /**
     * Opens the screen of the given code: 75 is scheme search, 37 my orders, 38 the result of an
     * order (its extras: resultObject, PaymentType, payNowOptionType).
     */
    public void openFragment(int screen, Bundle data) {
        switch (screen) {
            case 75:
                startActivity(new Intent(this, SearchSchemeActivity.class));
                break;
            case 37:
                showContent(new OrdersFragment(), data);
                break;
            case 38:
                startActivity(new Intent(this, BseOrderStatusActivity.class).putExtras(data));
                break;
        }
    }

    /** Opens the calculator of the given code. */
    public void openCalculator(int calculator, Bundle data) {
        switch (calculator) {
            case 1:
            case 3:
                showContent(new SipCalculatorFragment(), data);
                break;
            case 5:
                showContent(new DelaySipCalculatorFragment(), data);
                break;
            default:
                startActivity(new Intent(this, CalculatorsActivity.class).putExtra("calculator", calculator));
        }
    }

    /** Shows the fragment in content_frame, where back returns to the one before. */
    public void showContent(Fragment fragment, Bundle data) {
        fragment.setArguments(data);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    /** Counts an open towards the in-app review; the Play review flow itself is not part of the app here. */
    public void checkReview(String from) {
        SessionManager session = SessionManager.getInstance(this);
        session.setAppOpenCount(session.preferences.getInt("countOfAppOpen", 0) + 1);
    }

    public void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
