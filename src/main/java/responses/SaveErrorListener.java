package responses;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;

import dialogs.LoaderDialog;

/**
 * Dispatches on kind: 4 expects an Activity whose save failed: the loader goes, a 401 opens the
 * session-expired dialog and any other error is told.
 */
public final class SaveErrorListener implements Response.ErrorListener {

    public final LoaderDialog dialog;
    public final Object target;
    public final int kind;

    public SaveErrorListener(LoaderDialog dialog, int kind, Object target) {
        this.dialog = dialog;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                dialog.dismiss();
                tell((Activity) target, error);
            }
        }
    }

    /** A 401 opens the session-expired dialog; any other error is told. */
    public static void tell(Activity activity, VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
            ResourceLookup.showExpired(activity);
        } else {
            Toast.makeText(activity, R.string.txt_something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
