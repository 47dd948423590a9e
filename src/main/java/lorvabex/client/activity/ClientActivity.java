package lorvabex.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.wealthappdistributors.wealthapp.R;

import base.BaseActivity;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.topscheme.SearchSchemeActivity;
import app.orders.OrdersFragment;
import mfu.purchase.AdditionalPurchaseFragment;
import mfu.purchase.PurchaseResultFragment;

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
     * Opens the screen of the given code: 36 my orders, 37 an additional purchase into a folio ("oldObject",
     * "tranJsonObject", "transactionType"), 38 an order's result, 75 scheme search.
     */
    public void openFragment(int screen, Bundle data) {
        switch (screen) {
            case 36:
                showContent(new OrdersFragment(), data);
                break;
            case 37:
                showContent(new AdditionalPurchaseFragment(), data);
                break;
            case 38:
                showContent(new PurchaseResultFragment(), data);
                break;
            case 75:
                startActivity(new Intent(this, SearchSchemeActivity.class));
                break;
        }
    }

    /** Opens the calculator of the given code. */
    public void openCalculator(int calculator, Bundle data) {
        switch (calculator) {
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

    public void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
