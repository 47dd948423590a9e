package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.CustomViewPager;
import lorvabex.utils.customView.CustomTextViewBold;

public final class ProfileSearchBinding extends ProfileSearchBindingBase {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public ProfileSearchBinding(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root and viewIds supplies the rest; for example, etSearchView lands in
        // slot 3 and is cast to SearchView.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Hands the mapped views to the base binding.
    private ProfileSearchBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (SearchView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4],
                (CustomViewPager) bindings[7], (TabLayout) bindings[6], (ImageView) bindings[5],
                (CustomTextViewBold) bindings[2]);
        // All bits are set until invalidateAll replaces the value with 1 at the end of
        // construction.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_back_inv_profile_bse, 1);
        viewIds.put(R.id.tv_toolbar_invest_profile_fact_bse, 2);
        viewIds.put(R.id.etSearchView, 3);
        viewIds.put(R.id.iv_search_bse_profile, 4);
        viewIds.put(R.id.tv_add_profile, 5);
        viewIds.put(R.id.tabLayout, 6);
        viewIds.put(R.id.pager, 7);
    }
}
