/*
 * Binds client home 5's content layout. A static table maps three include tags to layouts and five
 * view ids to slots, mapBindings fills a 10-slot array from the root, and the private constructor
 * casts the slots into fields and registers the three includes as contained bindings.
 * Invalidation, pending-binding checks and execution are forwarded to the profile include alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wealthappdistributors.wealthapp.R;

import lorvabex.utils.TypeWriter;

/**
 * Binding of client_home_content5, the content of client home 5: the special message, profile
 * and portfolio includes, the no-investment view and the sections.
 */
public final class ClientHomeContent5Binding extends PlainBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(2, ...) places the three includes inside slot 2, the main content, and gives
        // them slots 3, 4 and 5 in tag order.
        sIncludes.setIncludes(2,
                new String[] {"client_home_special_message5", "client_home_profile5", "client_home_portfolio5"},
                new int[] {3, 4, 5},
                new int[] {R.layout.client_home_special_message5, R.layout.client_home_profile5, R.layout.client_home_portfolio5});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; slot 0 is not read
        // there.
        sViewsWithIds.put(R.id.shimmerLayout, 1);
        sViewsWithIds.put(R.id.llNoInvestment, 6);
        sViewsWithIds.put(R.id.tvTypewriter, 7);
        sViewsWithIds.put(R.id.btnStartInvesting, 8);
        sViewsWithIds.put(R.id.rvSections, 9);
    }

    public final ShimmerFrameLayout shimmerLayout;
    public final View llMainContent;
    public final ClientHomeSpecialMessage5Binding layoutSpecialMessage;
    public final HomeInvestBinding layoutProfile;
    public final ClientHomePortfolio5Binding layoutPortfolio;
    public final View llNoInvestment;
    public final TypeWriter tvTypewriter;
    public final View btnStartInvesting;
    public final RecyclerView rvSections;

    public ClientHomeContent5Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ClientHomeContent5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one for each contained include.
        super(bindingComponent, root, 3);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[1];
        this.llMainContent = (View) bindings[2];
        this.layoutSpecialMessage = (ClientHomeSpecialMessage5Binding) bindings[3];
        this.layoutProfile = (HomeInvestBinding) bindings[4];
        this.layoutPortfolio = (ClientHomePortfolio5Binding) bindings[5];
        this.llNoInvestment = (View) bindings[6];
        this.tvTypewriter = (TypeWriter) bindings[7];
        this.btnStartInvesting = (View) bindings[8];
        this.rvSections = (RecyclerView) bindings[9];
        setContainedBinding(layoutSpecialMessage);
        setContainedBinding(layoutProfile);
        setContainedBinding(layoutPortfolio);
        // Tagging the root with this binding lets a later lookup on the root find this instance.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        // Only the profile include is invalidated; the special-message and portfolio includes are
        // not touched here.
        layoutProfile.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return layoutProfile.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(layoutProfile);
    }
}
