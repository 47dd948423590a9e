/*
 * A Button with only the layout constructor, passing context and attributes straight up.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CustomButton extends Button {
    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
