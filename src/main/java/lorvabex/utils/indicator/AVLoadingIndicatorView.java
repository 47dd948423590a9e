package lorvabex.utils.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the loader's animation (the view stays as it is shown or hidden). */
    public void stopAnimation() {
        clearAnimation();
    }
}
