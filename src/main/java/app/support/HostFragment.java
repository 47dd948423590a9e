/*
 * Fills two texts from two independent requests, each with its own retry policy object: the
 * distributor's name and slogan, and the user's name.
 */
package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.BaseFragment;

/**
 * The distributor that hosts the app (its name and slogan) and the user signed in to it.
 */
public class HostFragment extends BaseFragment {

    public TextView hostText, userText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_host, container, false);
        hostText = view.findViewById(R.id.tvHost);
        userText = view.findViewById(R.id.tvUser);
        // Both requests start as soon as the view is built, and either may answer first.
        ApiRequests.showDistributor(requireContext(), hostText, new HostRequestListener(this));
        // No email view is passed, so only the profile's name is shown.
        ApiRequests.showProfile(requireContext(), userText, null, new HostSessionListener(this));
        return view;
    }
}
