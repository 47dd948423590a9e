/*
 * Keeps final references to a material card and five text views of one layout, set once by a
 * subclass constructor, plus an int constant fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardTextsBinding extends ViewDataBinding {

    public CardTextsBinding(Object _bindingComponent, View _root
    , MaterialCardView card
    , TextView titleText
    , TextView subtitleText
    , TextView valueText
    , TextView footerText
    , TextView extraText
    ) {
        super(_bindingComponent, _root, 0);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.extraText = extraText;
    }
    public final MaterialCardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;
    public final TextView extraText;
    public static final int DEFAULT_VALUE;

    static {
        // A blank static final must be assigned exactly once during class initialization, and this
        // block does it, so DEFAULT_VALUE reads 0.
        DEFAULT_VALUE = 0;
    }

}
