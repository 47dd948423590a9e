package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a toolbar layout with an icon. It passes 0 to the parent, like the other bindings
 * without an include.
 */
public abstract class ToolbarWithIconBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView toolbarIcon;

    public ToolbarWithIconBinding(Object _bindingComponent, View _root, Toolbar toolbar, ImageView toolbarIcon) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.toolbarIcon = toolbarIcon;
    }
}
