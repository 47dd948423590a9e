package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

import onboarding.ProfilesSuccessListener;

import responses.SaveErrorListener;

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
                ProfilesSuccessListener.hideLoaders(activity);
                SaveErrorListener.tell(activity, error);
            }
        }
    }
}
