/*
 * Abstract binding base for the BSE investor-profile list. It keeps the load-more and empty-state
 * includes, the two toolbar buttons, the profile list, the shimmer and the add button as public
 * fields for the screen to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import lorvabex.utils.customView.CustomTextViewBold;

/**
 * Base of InvestProfileBseBinding. Takes the views in the order that it passes them, and keeps
 * those that it or a screen reads. No variables, no observed fields.
 */
public abstract class AbstractInvestProfileBseBinding extends PlainBinding {
    public final ContentLoadingPaginationBinding loadMoreLayout;
    public final ImageView toolbarButton;
    public final ImageView secondaryButton;
    public final ContentNoInvProfileBinding emptyState;
    public final RecyclerView profilesRecycler;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView addProfileButton;

    /**
     * Views arrive in the order the subclass passes them; etSearchView and
     * tvToolbarInvestProfileFactBse are accepted but not stored.
     */
    protected AbstractInvestProfileBseBinding(Object bindingComponent,
            View root,
            ContentLoadingPaginationBinding loadMoreLayout,
            SearchView etSearchView,
            ImageView toolbarButton,
            ImageView secondaryButton,
            ContentNoInvProfileBinding emptyState,
            RecyclerView profilesRecycler,
            ShimmerFrameLayout shimmerLayout,
            ImageView addProfileButton,
            CustomTextViewBold tvToolbarInvestProfileFactBse) {
        // The 2 equals the number of included bindings taken here, loadMoreLayout and emptyState,
        // just as BankDetailBaseBinding passes 1 for its one include.
        super(bindingComponent, root, 2);
        this.loadMoreLayout = loadMoreLayout;
        this.toolbarButton = toolbarButton;
        this.secondaryButton = secondaryButton;
        this.emptyState = emptyState;
        this.profilesRecycler = profilesRecycler;
        this.shimmerLayout = shimmerLayout;
        this.addProfileButton = addProfileButton;
    }
}
