/*
 * A TextView with only the layout constructor, passing context and attributes straight up.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextViewBold extends TextView {
    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
