/*
 * Holds four already-located views of a card layout, a CardView, an ImageView and two TextViews,
 * as public final fields that a concrete subclass fills by passing them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    public AbstractCardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  @NonNull CardView cardView,
                                  @NonNull ImageView iconImage,
                                  @NonNull TextView firstLabel,
                                  @NonNull TextView secondLabel) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, so no change
        // listeners are set up for it.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
