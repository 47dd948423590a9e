package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    public static final int layoutFlags;
    public final LinearLayout contentLayout;

    public final TextView subtitleView;
    public final TextView titleView;

    static {
        layoutFlags = 0;
    }

    public LinearTextBinding(Object _bindingComponent, View _root, TextView subtitleView, LinearLayout contentLayout, TextView titleView) {
        // No local observable fields are tracked, so the count passed up is zero.
        super(_bindingComponent, _root, 0);
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }
}
