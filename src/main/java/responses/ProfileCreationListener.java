package responses;

import android.widget.Toast;

import com.android.volley.Response;

import dialogs.LoaderDialog;

import kotlin.jvm.internal.Ref;

import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

import org.json.JSONObject;

/**
 * Dispatches on kind: 2 expects a BrokerBse_ProfileBrokerActivity whose profile went for BSE
 * creation: the loader goes, the server's message is told and the list is read again.
 */
public final class ProfileCreationListener implements Response.Listener<JSONObject> {

    public final LoaderDialog dialog;
    public final Ref.ObjectRef<String> ref;
    public final Object target;
    public final int kind;

    public ProfileCreationListener(LoaderDialog dialog, Ref.ObjectRef<String> ref, Object target, int kind) {
        this.dialog = dialog;
        this.ref = ref;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            default: {
                BrokerBse_ProfileBrokerActivity activity = (BrokerBse_ProfileBrokerActivity) target;
                dialog.dismiss();
                Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                if (response.optInt("status") == 0) {
                    activity.loadProfiles(1, activity.searchText, true);
                }
            }
        }
    }
}
