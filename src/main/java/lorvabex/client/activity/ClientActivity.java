package lorvabex.client.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.wealthappdistributors.wealthapp.R;

import java.util.Map;
import app.home.ClientHomeFragment;
import app.home.ClientHomeFragment2;
import app.orders.OrdersFragment;
import base.BaseActivity;
import common.ResourceLookup;
import common.SessionManager;
import core.ApiConstants;
import helper.ClientJsonHelper;
import lorvabex.activity.AppApplication;
import lorvabex.common.allorderstatus.BseOrderStatusActivity;
import mfu.purchase.AdditionalPurchaseFragment;

/**
 * The client's host: the shared toolbar above content_frame, where the client's screens show.
 */
public class ClientActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        if (savedInstanceState == null) {
            // The home: home 5 where the sign-in data asks for it, home 3 otherwise.
            Fragment home = "5".equals(SessionManager.getInstance(this).preferences.getString("homeLayout", ""))
                    ? new ClientHomeFragment2() : new ClientHomeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, home).commit();
        }
    }

    /**
     * Opens the screen of the given code: 36 an additional purchase into a folio ("oldObject",
     * "tranJsonObject", "transactionType"), 20 my orders, 38 the result of an order (its extras:
     * resultObject, PaymentType, payNowOptionType); the codes both hosts have otherwise.
     */
    @Override
    public void openFragment(int screen, Bundle data) {
        switch (screen) {
            case 36:
                showContent(new AdditionalPurchaseFragment(), data);
                break;
            case 20:
                showContent(new OrdersFragment(), data);
                break;
            case 38:
                startActivity(new Intent(this, BseOrderStatusActivity.class).putExtras(data));
                break;
            default:
                super.openFragment(screen, data);
        }
    }

    /** Counts an open towards the in-app review; the Play review flow itself is not part of the app here. */
    public void checkReview(String from) {
        SessionManager session = SessionManager.getInstance(this);
        session.setAppOpenCount(session.preferences.getInt("countOfAppOpen", 0) + 1);
    }

    /** The homes tell the menu entry of the screen that shows now, such as "home"; this host has no menu to mark. */
    public void setCurrentScreen(String screen) {
    }

    /** Fetches the client's portfolio summary; the home shows it when it comes. */
    public void loadPortfolioSummary() {
        SessionManager session = SessionManager.getInstance(this);
        String url = ResourceLookup.buildUrl(session, "https://" + session.getDomainName() + session.getApiPath() + ApiConstants.PORTFOLIO_SUMMARY_URL
                + "investorUid=" + session.getUid() + "&selectedUser=" + Uri.encode(ClientJsonHelper.getSelectedUser(session).toString()));
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, url, response -> {
            AppApplication.portfolioSummaryResponse = response;
            // a home that was left before the answer came shows it when it is back
            if (currentFragment == null || !currentFragment.isAdded()) {
                return;
            }
            if (currentFragment instanceof ClientHomeFragment) {
                ((ClientHomeFragment) currentFragment).showPortfolioSummary();
                ((ClientHomeFragment) currentFragment).setupTabs();
            } else if (currentFragment instanceof ClientHomeFragment2) {
                ((ClientHomeFragment2) currentFragment).loadDashboard();
            }
        }, error -> ResourceLookup.handleError(error, session, this, "ignore")) {
            @Override
            public Map<String, String> getHeaders() {
                return ResourceLookup.buildHeaders(session);
            }
        });
    }

    /** The banner of a profile not complete: its screen is not in this source, so it is told. */
    public void openProfileSetup(boolean fromHome) {
        showMessage(this, getString(R.string.txt_complete_your_profile));
    }
}
