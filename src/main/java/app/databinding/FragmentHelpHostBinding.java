/*
 * Looks up a social list, a tab strip and a view pager once by id from the root it is given, and
 * returns that root from getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.wealthappdistributors.wealthapp.R;

/**
 * The view binding of fragment_help_host: the social grid above the contact, FAQ and more tabs.
 */
public final class FragmentHelpHostBinding implements ViewBinding {

    private final View root;
    public final RecyclerView socialRecycler;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentHelpHostBinding(View root) {
        this.root = root;
        socialRecycler = root.findViewById(R.id.socialRecycler);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /**
     * attachToParent goes straight to LayoutInflater, so when it is true, root is parent rather
     * than the inflated layout, and the lookups search all of parent.
     */
    public static FragmentHelpHostBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHelpHostBinding(inflater.inflate(R.layout.fragment_help_host, parent, attachToParent));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
