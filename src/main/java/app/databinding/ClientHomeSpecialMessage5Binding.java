/*
 * Looks up five views of client_home_special_message5 by id under the given root, once, in the
 * constructor; each field is null if the layout lacks that id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of client_home_special_message5: the special message with its link and close, and
 * the contact-us prompt.
 */
public final class ClientHomeSpecialMessage5Binding extends ViewsByIdBinding {

    public final View llSpecialMessage;
    public final TextView tvSpecialMessage;
    public final View tvReadMore;
    public final View llCross;
    public final View llContactUs;

    public ClientHomeSpecialMessage5Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.llSpecialMessage = root.findViewById(R.id.llSpecialMessage);
        // findViewById infers TextView from the field here, so a view of another class under this
        // id throws ClassCastException at this line.
        this.tvSpecialMessage = root.findViewById(R.id.tvSpecialMessage);
        this.tvReadMore = root.findViewById(R.id.tvReadMore);
        this.llCross = root.findViewById(R.id.llCross);
        this.llContactUs = root.findViewById(R.id.llContactUs);
    }
}
