package listeners;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.wealthappdistributors.wealthapp.R;

import dialogs.LoaderDialog;

import org.json.JSONObject;

/**
 * Dispatches on kind: 1 is the answer to a PAN check; the loader closes and the server's message
 * shows under the PAN, green when the PAN can be used and red when not.
 */
public final class PanCheckListener implements Response.Listener<JSONObject> {

    public final Activity activity;
    public final LoaderDialog loader;
    public final TextView message;
    public final int kind;

    public PanCheckListener(Activity activity, LoaderDialog loader, TextView message, int kind) {
        this.activity = activity;
        this.loader = loader;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (kind) {
            default: {
                loader.dismiss();
                boolean ok = response.optInt("status") == 0;
                message.setText(response.optString("message"));
                message.setTextColor(ContextCompat.getColor(activity, ok ? R.color.marketGreen : R.color.red));
            }
        }
    }
}
