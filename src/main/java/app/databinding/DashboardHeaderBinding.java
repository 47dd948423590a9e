/*
 * Holds references to seven views of a header layout, an icon and six text views, which a subclass
 * supplies through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DashboardHeaderBinding extends ViewDataBinding {
    public DashboardHeaderBinding(Object bindingComponent, View root, ImageView icon, TextView title, TextView subtitle, TextView amount, TextView date, TextView count, TextView status) {
        // Passes zero as the count of observable local fields, so the base binding tracks none for
        // this layout.
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.date = date;
        this.count = count;
        this.status = status;
    }

    public static final int sFlags = 0;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    public final TextView date;
    public final TextView count;
    public final TextView status;
}
