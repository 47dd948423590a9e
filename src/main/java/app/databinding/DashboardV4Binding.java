/*
 * Binds a dashboard layout. A static table maps layout ids and includes to 39 binding slots. The
 * public constructor has ViewDataBinding.mapBindings fill an array from the inflated root, and the
 * private constructor casts slots into the typed views and child bindings that go to
 * DashboardV4BindingBase. Construction then registers each non-null child binding, clears the
 * plain tags of slots 0 and 1, tags the root with this binding and marks everything dirty.
 * Afterwards invalidateAll, hasPendingBindings and executeBindings each act on this binding's own
 * dirty word and then forward to the three children. This binding updates no views itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

/**
 * Dashboard binding with 39 slots: slot 0 is the root, slots 2 to 4 are includes, and slots 5 to
 * 38 are views found by id. Its toolbar is the include content_dashboard_toolbar_v4, where
 * DashboardBinding's is content_dashboard_toolbar.
 */
public final class DashboardV4Binding extends DashboardV4BindingBase {

    /**
     * Built once when the class loads and shared by every instance. mapBindings reads it to learn
     * which slots are filled by included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts (39);
        // setIncludes takes the parent slot, the layout names, the target slots and the layout
        // resources. Here the view in slot 0 contains the toolbar include, whose binding goes into
        // slot 2.
        sIncludes.setIncludes(
                0, new String[]{"content_dashboard_toolbar_v4"}, new int[]{2}, new int[]{R.layout.content_dashboard_toolbar_v4});
        // The view in slot 1 contains two includes, and their bindings land in slots 3 and 4 in
        // array order.
        sIncludes.setIncludes(
                1, new String[]{"layout_data_updation", "content_dashboard_special_message"}, new int[]{3, 4}, new int[]{R.layout.layout_data_updation, R.layout.content_dashboard_special_message});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. For example, R.id.asOndate maps to 20, so
        // bindings[20] becomes the TextView passed first to the base constructor.
        sViewsWithIds.put(R.id.cv_invest_now, 5);
        sViewsWithIds.put(R.id.textView15, 6);
        sViewsWithIds.put(R.id.btn_home_invest, 7);
        sViewsWithIds.put(R.id.cv_without_login, 8);
        sViewsWithIds.put(R.id.textView38, 9);
        sViewsWithIds.put(R.id.tv_sign_up, 10);
        sViewsWithIds.put(R.id.tv_login, 11);
        sViewsWithIds.put(R.id.textView41, 12);
        sViewsWithIds.put(R.id.imageView18, 13);
        sViewsWithIds.put(R.id.textView42, 14);
        sViewsWithIds.put(R.id.cv_with_login, 15);
        sViewsWithIds.put(R.id.tv_investor_name, 16);
        sViewsWithIds.put(R.id.imageView19, 17);
        sViewsWithIds.put(R.id.tv_portfolio_date, 18);
        sViewsWithIds.put(R.id.textView45, 19);
        sViewsWithIds.put(R.id.asOndate, 20);
        sViewsWithIds.put(R.id.tv_amount_invested, 21);
        sViewsWithIds.put(R.id.textView61, 22);
        sViewsWithIds.put(R.id.tv_no_of_clients, 23);
        sViewsWithIds.put(R.id.textView47, 24);
        sViewsWithIds.put(R.id.tv_no_of_sip, 25);
        sViewsWithIds.put(R.id.textView44, 26);
        sViewsWithIds.put(R.id.tv_sip_per_month, 27);
        sViewsWithIds.put(R.id.llLargeCap, 28);
        sViewsWithIds.put(R.id.llMultiCap, 29);
        sViewsWithIds.put(R.id.llMidCap, 30);
        sViewsWithIds.put(R.id.llTaxSaving, 31);
        sViewsWithIds.put(R.id.llFd, 32);
        sViewsWithIds.put(R.id.llSector, 33);
        sViewsWithIds.put(R.id.clPopularFund, 34);
        sViewsWithIds.put(R.id.textView43, 35);
        sViewsWithIds.put(R.id.rvPopularFunds, 36);
        sViewsWithIds.put(R.id.textView46, 37);
        sViewsWithIds.put(R.id.quickAccessRecycler, 38);
    }

    public DashboardV4Binding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 39 must match the IncludedLayouts size and exceed the highest slot used, which
        // is 38. Slots whose view is not found stay null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private DashboardV4Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot index, not in slot order. A cast throws ClassCastException
        // if a layout id comes to name a view of a different type.
        super(bindingComponent, root
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[34]
            , (ContentDashboardSpecialMessageBinding) bindings[4]
            , (ContentDashboardToolbarV4Binding) bindings[2]
            , (LayoutDataUpdationBinding) bindings[3]
            , (CardView) bindings[15]
            , (CardView) bindings[8]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[31]
            , (RecyclerView) bindings[38]
            , (RecyclerView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[10]
            , (TextView) bindings[27]
            );
        // Each of the three child bindings is null-checked before it is set as contained here.
        if (this.MarketErrorView != null) {
            setContainedBinding(this.MarketErrorView);
        }
        if (this.SpecialMessage != null) {
            setContainedBinding(this.SpecialMessage);
        }
        if (this.ItOccurredErrorView != null) {
            setContainedBinding(this.ItOccurredErrorView);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // This keyed tag lets DataBindingUtil.getBinding(root) return this instance, and it is
        // kept apart from the plain tags cleared above.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces it with 0x8
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x8. A nonzero value makes hasPendingBindings() return true.
                mDirtyFlags = 0x8L;
        }
        // The children run in the same order here as in hasPendingBindings() and executeBindings().
        SpecialMessage.invalidateAll();
        ItOccurredErrorView.invalidateAll();
        MarketErrorView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The child checks run outside it and stop at the
            // first child that reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (SpecialMessage.hasPendingBindings()) {
            return true;
        }
        if (ItOccurredErrorView.hasPendingBindings()) {
            return true;
        }
        if (MarketErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Own flags are cleared under the lock. The children are then passed to
        // executeBindingsOn, not cleared directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(SpecialMessage);
        executeBindingsOn(ItOccurredErrorView);
        executeBindingsOn(MarketErrorView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
