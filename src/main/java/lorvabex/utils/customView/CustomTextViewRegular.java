/*
 * A TextView with only the layout constructor, passing its context and attributes straight up.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewRegular extends TextView {
    public CustomTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
