package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of activity_share_deep_link. It has no variables, so it binds nothing but its views.
 */
public final class ShareDeepLinkBinding extends PlainBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_link, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
    }

    public final ImageView ivBack;
    public final TextView tvLink;
    public final TextView tvMessage;
    public final Button btnShare;

    public ShareDeepLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShareDeepLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivBack = (ImageView) bindings[1];
        this.tvLink = (TextView) bindings[2];
        this.tvMessage = (TextView) bindings[3];
        this.btnShare = (Button) bindings[4];
        root.setTag(R.id.dataBinding, this);
    }
}
