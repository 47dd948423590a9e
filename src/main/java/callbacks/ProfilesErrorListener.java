package callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.activity.AppApplication;
import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

/**
 * Dispatches on kind: 16 expects a BrokerBse_ProfileBrokerActivity whose page failed: the loaders
 * stop, a 401 opens the session-expired dialog and any other error is told.
 */
public final class ProfilesErrorListener implements Response.ErrorListener {

    public final Object target;
    public final int kind;

    public ProfilesErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                BrokerBse_ProfileBrokerActivity activity = (BrokerBse_ProfileBrokerActivity) target;
                activity.binding.shimmerLayout.stopShimmer();
                activity.binding.shimmerLayout.setVisibility(View.GONE);
                activity.binding.loadMoreLayout.loadMoreShimmer.hide();
                activity.binding.loadMoreLayout.loadMoreContainer.setVisibility(View.GONE);
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    ((AppApplication) activity.getApplication()).showSessionExpiredDialog(activity,
                            activity.getString(R.string.txt_session_expired),
                            activity.getString(R.string.txt_please_login_again_for_continue), "sessionExpired");
                } else {
                    Toast.makeText(activity, R.string.txt_something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
