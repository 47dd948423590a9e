package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of client_home_special_message5: the special message with its link and close, and
 * the contact-us prompt.
 */
public final class ClientHomeSpecialMessage5Binding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSpecialMessage, 1);
        sViewsWithIds.put(R.id.tvSpecialMessage, 2);
        sViewsWithIds.put(R.id.tvReadMore, 3);
        sViewsWithIds.put(R.id.llCross, 4);
        sViewsWithIds.put(R.id.llContactUs, 5);
    }

    public final View llSpecialMessage;
    public final TextView tvSpecialMessage;
    public final View tvReadMore;
    public final View llCross;
    public final View llContactUs;

    public ClientHomeSpecialMessage5Binding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ClientHomeSpecialMessage5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llSpecialMessage = (View) bindings[1];
        this.tvSpecialMessage = (TextView) bindings[2];
        this.tvReadMore = (View) bindings[3];
        this.llCross = (View) bindings[4];
        this.llContactUs = (View) bindings[5];
        root.setTag(R.id.dataBinding, this);
    }
}
