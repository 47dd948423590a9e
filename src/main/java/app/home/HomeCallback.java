package app.home;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wealthappdistributors.wealthapp.R;

import java.util.Map;

import common.ResourceLookup;

/**
 * The home's answers: a failed investment summary is told as errors are; the storage permission's
 * result replays the download that asked for it, or says that it is needed.
 */
public final class HomeCallback implements Response.ErrorListener, ActivityResultCallback<Map<String, Boolean>> {

    public final ClientHomeFragment fragment;

    public HomeCallback(ClientHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResourceLookup.handleError(error, fragment.session, fragment.requireActivity(), "ignore");
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        if (granted.containsValue(false)) {
            Toast.makeText(fragment.activity, R.string.txt_storage_permission_required_for_download_pdf_file, Toast.LENGTH_LONG).show();
        } else if (fragment.pendingPermissionAction.equalsIgnoreCase("ptSummary")) {
            fragment.downloadPortfolioSummary();
        } else if (fragment.pendingPermissionAction.equalsIgnoreCase("ptValuation")) {
            fragment.downloadPortfolioValuation();
        }
    }
}
