/*
 * An EditText with only the layout constructor, passing context and attributes straight up.
 */
package lorvabex.utils.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
