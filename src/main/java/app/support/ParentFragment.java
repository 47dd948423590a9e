package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.admin.activity.AdminActivity;
import lorvabex.utils.BaseFragment;

/**
 * The admin's settings tab in AdminActivity: App Security opens the change-security screen.
 */
public class ParentFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        view.findViewById(R.id.tvSecurity).setOnClickListener(v -> ((AdminActivity) requireActivity()).showFragment(2, null));
        return view;
    }
}
