/*
 * Concrete binding for the profile screen, a ConstraintLayout root with an AppBarLayout that
 * includes the toolbar_on_boarding layout, plus eleven id-mapped views such as texts, a nominee
 * card and a bank RecyclerView. The constructor passes these views and the toolbar's child binding
 * to the superclass, marks the toolbar as contained and schedules a first rebind; afterwards every
 * flag operation also reaches the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wealthappdistributors.wealthapp.R;

public final class ProfileBinding extends AbstractProfileBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 14 slots: 0 root, 1 AppBarLayout, 2 the toolbar's child binding, 3 to 13 the id-mapped
        // views.
        sIncludes = new IncludedLayouts(14);
        // The include sits inside the view in slot 1, the AppBarLayout cast below, and its binding
        // is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_on_boarding"}, new int[]{2}, new int[]{R.layout.toolbar_on_boarding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_profile, 3);
        sViewsWithIds.put(R.id.card_user_name, 4);
        sViewsWithIds.put(R.id.tvProfileEmail, 5);
        sViewsWithIds.put(R.id.tvPan, 6);
        sViewsWithIds.put(R.id.tv_profileId, 7);
        sViewsWithIds.put(R.id.tvMobile, 8);
        sViewsWithIds.put(R.id.tvHoldings, 9);
        sViewsWithIds.put(R.id.cv_nominee, 10);
        sViewsWithIds.put(R.id.tvNominee, 11);
        sViewsWithIds.put(R.id.tvBankLabel, 12);
        sViewsWithIds.put(R.id.rv_banks, 13);
    }

    public ProfileBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (ToolbarOnBoardingBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Sets the tags of the AppBarLayout and the root to null; both were found by tag rather
        // than by id, since neither is in sViewsWithIds.
        this.appBarLayout.setTag(null);
        this.mainLayout.setTag(null);
        if (this.toolbarOnBoarding != null) {
            setContainedBinding(this.toolbarOnBoarding);
        }
        // Makes the root hold this binding under R.id.dataBinding, so it can be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        // The toolbar binding runs its own pending work only after this binding's flag is cleared.
        executeBindingsOn(this.toolbarOnBoarding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarOnBoarding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the own flag before invalidating the toolbar, then requests one rebind covering
            // both.
            this.mDirtyFlags = 2;
        }
        this.toolbarOnBoarding.invalidateAll();
        requestRebind();
    }

    // Nonzero while bindings still have to be executed.
    public long mDirtyFlags = -1L;
}
