package responses;

import com.android.volley.Response;

import java.util.Date;

import app.home.ClientHomeFragment;
import core.LoadingHelper;
import lorvabex.activity.AppApplication;

/**
 * Dispatches on kind: 10 expects a ClientHomeFragment; it keeps the client's assets for the chart
 * tabs, logs the request and builds the tabs again.
 */
public final class AssetsResponseListener implements Response.Listener<String> {

    public final Object target;
    public final int kind;
    public final String url;

    public AssetsResponseListener(Object target, int kind, String url) {
        this.target = target;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final void onResponse(String response) {
        ClientHomeFragment fragment = (ClientHomeFragment) target;
        switch (kind) {
            default: {
                AppApplication.allAssetsResponse = response;
                LoadingHelper.hide();
                fragment.logApiCall(url, response, response, new Date().toString(), "allAssetLoader");
                // a home that was left before the answer came draws it when it is back
                if (fragment.isAdded()) {
                    fragment.setupTabs();
                }
            }
        }
    }
}
