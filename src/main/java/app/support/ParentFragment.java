/*
 * Builds the admin's settings view. The profile's name and email and the distributor's info load
 * at once, each request with its own retry policy. App Security asks AdminActivity for its screen
 * 2, and log out posts to the API before clearing the app's state.
 */
package app.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wealthappdistributors.wealthapp.R;

import org.json.JSONObject;

import core.ApiConstants;
import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;
import lorvabex.admin.activity.AdminActivity;
import lorvabex.utils.BaseFragment;

/**
 * The admin's settings tab in AdminActivity: the admin's profile, App Security (the
 * change-security screen), the distributor and log out.
 */
public class ParentFragment extends BaseFragment {

    public TextView nameText, emailText, aboutText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        nameText = view.findViewById(R.id.tvName);
        emailText = view.findViewById(R.id.tvEmail);
        aboutText = view.findViewById(R.id.tvAbout);
        // Casts the host to AdminActivity, so this fragment works only inside one.
        view.findViewById(R.id.tvSecurity).setOnClickListener(v -> ((AdminActivity) requireActivity()).showFragment(2, null));
        view.findViewById(R.id.tvLogout).setOnClickListener(v -> logout());
        ApiRequests.showProfile(requireContext(), nameText, emailText, new FragmentSessionListener(this));
        ApiRequests.showDistributor(requireContext(), aboutText, new SecondarySessionListener(this));
        return view;
    }

    /** The API forgets the session's token, then the app forgets the user and starts again. */
    public void logout() {
        // An empty JSON object is posted as the body. Nothing local is cleared unless the API
        // answers with success, because the error listener is null.
        ApiRequests.send(requireContext(), new JsonObjectRequest(Request.Method.POST,
                ApiRequests.url(requireContext(), ApiConstants.LOGOUT), new JSONObject(), response -> {
            ((AppApplication) requireActivity().getApplication()).logout();
            Intent intent = new Intent(requireActivity(), DomainActivity.class);
            // Clearing the task removes every screen of the signed-in user, so back cannot return
            // to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            requireActivity().finish();
        }, null), new PrimarySessionListener(this));
    }
}
