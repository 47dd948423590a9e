/*
 * Declares the field set of a drawer screen binding: two included layout bindings, the drawer and
 * its content frame, three icons, and a quick-access row with its list. A subclass supplies every
 * reference once through the constructor, and the fields are final afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DrawerBinding extends ViewDataBinding {
    public DrawerBinding(Object bindingComponent, View root, AppBarBinding toolbar, ToolbarBinding menu, DrawerLayout drawer, FrameLayout container, ImageView menuIcon, ImageView notifyIcon, ImageView chatIcon, LinearLayout quickAccess, RecyclerView quickList) {
        // Reserves two observable local-field slots in the base binding; a subclass decides what
        // occupies them.
        super(bindingComponent, root, 2);
        this.toolbar = toolbar;
        this.menu = menu;
        this.drawer = drawer;
        this.container = container;
        this.menuIcon = menuIcon;
        this.notifyIcon = notifyIcon;
        this.chatIcon = chatIcon;
        this.quickAccess = quickAccess;
        this.quickList = quickList;
    }

    public final AppBarBinding toolbar;
    public final ToolbarBinding menu;
    public final DrawerLayout drawer;
    public final FrameLayout container;
    public final ImageView menuIcon;
    public final ImageView notifyIcon;
    public final ImageView chatIcon;
    public final LinearLayout quickAccess;
    public final RecyclerView quickList;
}
