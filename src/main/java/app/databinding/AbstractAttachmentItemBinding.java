package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base of AttachmentItemBinding. Takes the views in the order that it passes them, and keeps those
 * that it or a screen reads. No variables, no observed fields.
 */
public abstract class AbstractAttachmentItemBinding extends PlainBinding {

    protected AbstractAttachmentItemBinding(Object bindingComponent,
            View root,
            ImageView ivAttachmentItem,
            ProgressBar pbAttachment,
            TextView tvAttachmentName) {
        super(bindingComponent, root, 0);
    }
}
