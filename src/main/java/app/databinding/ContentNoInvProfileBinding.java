/*
 * Maps content_no_inv_profile into a 3-slot array: slot 0 is the root, and slots 1 and 2 are the
 * two text views found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of the included content_no_inv_profile: the message shown when there is no profile, and
 * the button that creates one. No variables.
 */
public final class ContentNoInvProfileBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_inv_profile, 1);
        sViewsWithIds.put(R.id.tv_create_profile, 2);
    }

    public final TextView emptyMessage;
    public final TextView createProfileButton;

    public ContentNoInvProfileBinding(View root, DataBindingComponent bindingComponent) {
        // The include table is null because the layout nests no other layout. The size 3 must
        // exceed the highest slot index, 2.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ContentNoInvProfileBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The slot numbers come from sViewsWithIds, so a view of another type under either id
        // fails its cast here.
        this.emptyMessage = (TextView) bindings[1];
        this.createProfileButton = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Slot 0's plain tag is cleared first; this keyed tag lets code holding the root view find
        // this binding.
        root.setTag(R.id.dataBinding, this);
    }
}
