/*
 * Wires the dashboard layout's views into a binding object that has no expressions of its own and
 * only drives three included layouts. The static block records which layouts are included where,
 * and which view ids go to which slot of the array that mapBindings fills. The public constructor
 * builds that array, and the private one casts its slots into the base class fields. Dirty state
 * lives in dirtyFlags, and executeBindings, hasPendingBindings and invalidateAll each pass their
 * work on to the toolbar, data-update and special-message child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wealthappdistributors.wealthapp.R;

public final class DashboardBinding extends DashboardBindingBase {
    /**
     * Sized 48 to match the binding array length passed to mapBindings, so every slot index used
     * below, 0 through 47, fits.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(48);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as dirty until executeBindings first clears
     * it.
     */
    public long dirtyFlags = -1;

    static {
        // The root view in slot 0 includes the toolbar layout, and mapBindings places that
        // layout's binding in slot 2.
        String[] rootIncludes = {"content_dashboard_toolbar"};
        int[] rootIndexes = {2};
        int[] rootLayoutIds = {R.layout.content_dashboard_toolbar};
        INCLUDES.setIncludes(0, rootIncludes, rootIndexes, rootLayoutIds);
        // The view in slot 1 includes two layouts, which land in slots 3 and 4; these slot numbers
        // must match the casts in the private constructor.
        String[] contentIncludes = {"layout_data_updation", "content_dashboard_special_message"};
        int[] contentIndexes = {3, 4};
        int[] contentLayoutIds = {R.layout.layout_data_updation, R.layout.content_dashboard_special_message};
        INCLUDES.setIncludes(1, contentIncludes, contentIndexes, contentLayoutIds);
        // Maps each plain view id to its slot in the bindings array. For example, R.id.asOndate
        // maps to 21, so mapBindings stores that view at bindings[21], and the private constructor
        // casts it to TextView as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab_chat_anonymous, 5);
        sViewsWithIds.put(R.id.cv_invest_now, 6);
        sViewsWithIds.put(R.id.textView15, 7);
        sViewsWithIds.put(R.id.btn_home_invest, 8);
        sViewsWithIds.put(R.id.cv_without_login, 9);
        sViewsWithIds.put(R.id.textView38, 10);
        sViewsWithIds.put(R.id.tv_sign_up, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.textView41, 13);
        sViewsWithIds.put(R.id.imageView18, 14);
        sViewsWithIds.put(R.id.textView42, 15);
        sViewsWithIds.put(R.id.cv_with_login, 16);
        sViewsWithIds.put(R.id.tv_investor_name, 17);
        sViewsWithIds.put(R.id.imageView19, 18);
        sViewsWithIds.put(R.id.tv_portfolio_date, 19);
        sViewsWithIds.put(R.id.textView45, 20);
        sViewsWithIds.put(R.id.asOndate, 21);
        sViewsWithIds.put(R.id.tv_amount_invested, 22);
        sViewsWithIds.put(R.id.textView61, 23);
        sViewsWithIds.put(R.id.tv_no_of_clients, 24);
        sViewsWithIds.put(R.id.textView47, 25);
        sViewsWithIds.put(R.id.tv_no_of_sip, 26);
        sViewsWithIds.put(R.id.textView44, 27);
        sViewsWithIds.put(R.id.tv_sip_per_month, 28);
        sViewsWithIds.put(R.id.clPopularFund, 29);
        sViewsWithIds.put(R.id.textView43, 30);
        sViewsWithIds.put(R.id.textView46, 31);
        sViewsWithIds.put(R.id.rv_popular_funds, 32);
        sViewsWithIds.put(R.id.textView48, 33);
        sViewsWithIds.put(R.id.iv_high_return, 34);
        sViewsWithIds.put(R.id.iv_tax_saving, 35);
        sViewsWithIds.put(R.id.iv_fd, 36);
        sViewsWithIds.put(R.id.textView49, 37);
        sViewsWithIds.put(R.id.textView50, 38);
        sViewsWithIds.put(R.id.textView51, 39);
        sViewsWithIds.put(R.id.imageView23, 40);
        sViewsWithIds.put(R.id.imageView24, 41);
        sViewsWithIds.put(R.id.imageView25, 42);
        sViewsWithIds.put(R.id.textView52, 43);
        sViewsWithIds.put(R.id.textView53, 44);
        sViewsWithIds.put(R.id.textView54, 45);
        sViewsWithIds.put(R.id.llQuickAccess, 46);
        sViewsWithIds.put(R.id.quickAccessRecycler, 47);
    }

    public DashboardBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings must run before this binding exists, so the array it returns is handed to
        // the private constructor through this().
        this(root, bindingComponent, mapBindings(bindingComponent, root, 48, INCLUDES, sViewsWithIds));
    }

    private DashboardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast depends on the slot tables above; a layout change that puts a different view
        // type in a slot throws ClassCastException here.
        super(bindingComponent, root, (TextView)bindings[21], (ConstraintLayout)bindings[29], (ContentDashboardSpecialMessageBinding)bindings[4], (ContentDashboardToolbarBinding)bindings[2], (LayoutDataUpdationBinding)bindings[3], (CardView)bindings[16], (CardView)bindings[9], (FloatingActionButton)bindings[5], (ImageView)bindings[40], (ImageView)bindings[41], (ImageView)bindings[42], (ImageView)bindings[36], (ImageView)bindings[34], (ImageView)bindings[35], (LinearLayout)bindings[46], (RecyclerView)bindings[47], (RecyclerView)bindings[32], (TextView)bindings[31], (TextView)bindings[22], (TextView)bindings[17], (TextView)bindings[12], (TextView)bindings[24], (TextView)bindings[26], (TextView)bindings[11], (TextView)bindings[28]);
        // Links each included binding to this one as its container, so rebind requests from the
        // child go through this binding; the null check skips an included binding that is absent.
        if (specialMessage != null) {
            setContainedBinding(specialMessage);
        }

        if (toolbarContent != null) {
            setContainedBinding(toolbarContent);
        }

        if (dataUpdation != null) {
            setContainedBinding(dataUpdation);
        }

        ((ConstraintLayout)bindings[0]).setTag(null);
        ((LinearLayout)bindings[1]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the library can find it
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, including the children, so the first rebind pass fills all three
        // includes.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the child passes run, so an invalidation that arrives
            // during them leaves a nonzero value and leads to a later pass.
            this.dirtyFlags = 0L;
        }

        // Evaluates any pending bindings of each included layout, in toolbar, data-update,
        // special-message order.
        executeBindingsOn(this.toolbarContent);
        executeBindingsOn(this.dataUpdation);
        executeBindingsOn(this.specialMessage);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means work remains; otherwise the answer depends on whether any of
            // the three children still has pending bindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarContent.hasPendingBindings()) {
            return true;
        } else if (this.dataUpdation.hasPendingBindings()) {
            return true;
        } else if (this.specialMessage.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single nonzero bit; any nonzero value is enough for hasPendingBindings to
            // report true.
            this.dirtyFlags = 8L;
        }

        // Invalidating the children marks their own flags dirty, so the executeBindingsOn calls in
        // the next pass have work to do.
        this.toolbarContent.invalidateAll();
        this.dataUpdation.invalidateAll();
        this.specialMessage.invalidateAll();
        // Schedules a rebind pass that ends in executeBindings.
        this.requestRebind();
    }
}
