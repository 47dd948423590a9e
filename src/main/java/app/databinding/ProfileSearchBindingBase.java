package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.tabs.TabLayout;
import lorvabex.utils.CustomViewPager;
import lorvabex.utils.customView.CustomTextViewBold;

/**
 * Base of ProfileSearchBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class ProfileSearchBindingBase extends PlainBinding {

    protected ProfileSearchBindingBase(Object bindingComponent,
            View root,
            SearchView etSearchView,
            ImageView ivBackInvProfileBse,
            ImageView ivSearchBseProfile,
            CustomViewPager pager,
            TabLayout tabLayout,
            ImageView tvAddProfile,
            CustomTextViewBold tvToolbarInvestProfileFactBse) {
        super(bindingComponent, root, 0);
    }
}
