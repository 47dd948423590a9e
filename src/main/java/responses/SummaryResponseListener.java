/*
 * Stores the raw investment summary reply in AppApplication.investmentSummaryResponse, then asks
 * the ClientHomeFragment target to load the home summary.
 */
package responses;

import com.android.volley.Response;

import app.home.ClientHomeFragment;
import lorvabex.activity.AppApplication;

/**
 * Dispatches on kind: 9 expects a ClientHomeFragment; it keeps the investment summary and shows it.
 */
public final class SummaryResponseListener implements Response.Listener<String> {

    public final Object target;
    public final int kind;
    public final String url;

    public SummaryResponseListener(Object target, int kind, String url) {
        this.target = target;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            default: {
                // The reply is stored before loadHomeSummary is called, and it stays in the
                // app-wide field after this fragment is gone.
                AppApplication.investmentSummaryResponse = response;
                ((ClientHomeFragment) target).loadHomeSummary();
            }
        }
    }
}
