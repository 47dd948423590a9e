/*
 * A view that draws nothing itself; show and hide only switch its visibility between VISIBLE and
 * GONE.
 */
package lorvabex.utils.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Stopping is the same as hiding.
     */
    public void stopAnimation() {
        hide();
    }
}
