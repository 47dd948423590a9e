/*
 * Keeps final references to one image view and five text views of a layout, set once by a subclass
 * constructor, plus an int constant fixed at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public ImageTextsBinding(Object _bindingComponent, View _root
    , ImageView imageView
    , TextView titleText
    , TextView subtitleText
    , TextView valueText
    , TextView footerText
    , TextView extraText
    ) {
        // Passing 0 as the local field count means ViewDataBinding tracks no observable fields for
        // this binding.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.extraText = extraText;
    }
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView footerText;
    public final TextView extraText;
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}
