/*
 * Finds the share-link screen's four views by id, once, at construction; by then the parent has
 * already tagged root with this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.wealthappdistributors.wealthapp.R;

/**
 * Binding of activity_share_deep_link. It has no variables, so it binds nothing but its views.
 */
public final class ShareDeepLinkBinding extends ViewsByIdBinding {

    public final ImageView ivBack;
    public final TextView tvLink;
    public final TextView tvMessage;
    public final Button btnShare;

    public ShareDeepLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById searches root and its descendants. An id that is not in the layout leaves
        // its field null instead of failing here.
        this.ivBack = root.findViewById(R.id.iv_back);
        this.tvLink = root.findViewById(R.id.tv_link);
        this.tvMessage = root.findViewById(R.id.tv_message);
        this.btnShare = root.findViewById(R.id.btn_share);
    }
}
