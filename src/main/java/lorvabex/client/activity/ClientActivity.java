package lorvabex.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.wealthappdistributors.wealthapp.R;

import app.home.ClientHomeFragment2;
import base.BaseActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import common.ResourceLookup;
import common.SessionManager;
import core.ApiConstants;
import helper.ClientJsonHelper;
import java.util.Map;
import lorvabex.activity.AppApplication;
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
        if (savedInstanceState == null && "5".equals(SessionManager.getInstance(this).preferences.getString("homeLayout", ""))) getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ClientHomeFragment2()).commit();
    }

    /**
     * Fetches the signed-in user's portfolio summary into AppApplication.portfolioSummaryResponse
     * and has the home show it.
     */
    public void loadPortfolioSummary() {
        SessionManager session = SessionManager.getInstance(this);
        if (ResourceLookup.isSessionExpired(this, session)) {
            return;
        }
        String url = ResourceLookup.buildUrl(session, "https://" + session.getDomainName() + session.getApiPath()
                + ApiConstants.PORTFOLIO_SUMMARY_URL + "?selectedUser=" + ClientJsonHelper.getSelectedUser(session));
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            AppApplication.portfolioSummaryResponse = response;
            if (currentFragment instanceof ClientHomeFragment2) {
                ((ClientHomeFragment2) currentFragment).loadDashboard();
            }
        }, error -> showMessage(this, getString(R.string.txt_something_went_wrong))) {
            @Override
            public Map<String, String> getHeaders() {
                return ResourceLookup.buildHeaders(session);
            }
        };
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }

    /** Opens the steps that complete the client's profile. */
    public void openProfileSetup(boolean fromHome) {
        showMessage(this, getString(R.string.txt_complete_profile));
    }

    /** The bottom menu's entry of the screen shown: this host has no bottom menu. */
    public void setCurrentScreen(String screen) {
    }

    /** Opens the screen of the given code: 75 is scheme search. */
    public void openFragment(int screen, Bundle data) {
        switch (screen) {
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
