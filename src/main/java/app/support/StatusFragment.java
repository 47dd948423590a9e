/*
 * Shows the profile's name and user type from one GET that uses Volley's default timeout and retry
 * count. Any error's status, or 0 when no answer came, goes to the result callback.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wealthappdistributors.wealthapp.R;

import org.json.JSONObject;

import core.ApiConstants;
import lorvabex.activity.AppApplication;
import lorvabex.utils.BaseFragment;

/**
 * The session's status as the API tells it: who is signed in and as what. An answer of 401 goes
 * to ResultCallback, which starts the session-expired flow.
 */
public class StatusFragment extends BaseFragment {

    public AppApplication application;
    public TextView statusText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is attached by the time onAttach runs, so requireActivity succeeds here.
        application = (AppApplication) requireActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the plain activity layout, whose title text holds the status.
        View view = inflater.inflate(R.layout.activity_plain, container, false);
        statusText = view.findViewById(R.id.tv_title);
        // Built once per view with kind 1, and called only from the error listener.
        ResultCallback onStatus = new ResultCallback(this, 1);
        ApiRequests.send(requireContext(), new JsonObjectRequest(Request.Method.GET,
                ApiRequests.url(requireContext(), ApiConstants.USER_PROFILE), null, response -> {
            JSONObject profile = response.optJSONObject("result");
            if (profile != null) {
                // For name N and type T, the text reads "N (T)".
                statusText.setText(profile.optString("name") + " (" + profile.optString("userType") + ")");
            }
        }, error -> onStatus.invoke(error.networkResponse == null ? 0 : error.networkResponse.statusCode)),
                new DefaultRetryPolicy());
        return view;
    }
}
