/*
 * An EditText with only the layout constructor, passing context and attributes straight up.
 */
package lorvabex.utils.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaskedEditText extends EditText {
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
