/*
 * Turns an inflated client_home_layout5 tree into typed fields: the public constructor has
 * mapBindings fill a 10-slot array from the include and id tables, and the private constructor
 * casts the slots. Slot 0 is the root drawer, slot 2 is the content include's binding, and slots 3
 * to 9 are the views found by id; slot 1 is the view that holds the include and is never read. The
 * overridden binding methods keep no state of their own and forward each call to the content
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of client_home_layout5: the drawer, the toolbar and the home's content (an include).
 */
public final class ClientHomeLayout5Binding extends PlainBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Puts the client_home_content5 include at slot 2, under the view at slot 1; the name,
        // slot and layout arrays pair up by position.
        sIncludes.setIncludes(1, new String[] {"client_home_content5"}, new int[] {2}, new int[] {R.layout.client_home_content5});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot. For example, R.id.toolbar goes to slot 3, which the private
        // constructor reads back as bindings[3].
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_nav_drawer, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.viewLogoSpacer, 6);
        sViewsWithIds.put(R.id.fl_notifications, 7);
        sViewsWithIds.put(R.id.iv_right_icon, 8);
        sViewsWithIds.put(R.id.rvSidebar, 9);
    }

    public final DrawerLayout drawerLayout;
    public final ClientHomeContent5Binding layoutContent;
    public final Toolbar toolbar;
    public final View ivNavDrawer;
    public final ImageView ivLogo;
    public final View viewLogoSpacer;
    public final View flNotifications;
    public final View ivRightIcon;
    public final RecyclerView rvSidebar;

    public ClientHomeLayout5Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ClientHomeLayout5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.layoutContent = (ClientHomeContent5Binding) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.ivNavDrawer = (View) bindings[4];
        this.ivLogo = (ImageView) bindings[5];
        this.viewLogoSpacer = (View) bindings[6];
        this.flNotifications = (View) bindings[7];
        this.ivRightIcon = (View) bindings[8];
        this.rvSidebar = (RecyclerView) bindings[9];
        setContainedBinding(layoutContent);
        // Tags the root with this binding under R.id.dataBinding, so code that reads that tag from
        // the root view gets this object.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * This binding has no dirty flags of its own, so invalidating it reaches only the content
     * binding.
     */
    @Override
    public void invalidateAll() {
        layoutContent.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        return layoutContent.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(layoutContent);
    }
}
