package lorvabex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CustomProgressBar extends ProgressBar {
    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bar, which runs while it is visible. */
    public void startProgress() {
        setVisibility(VISIBLE);
    }
}
