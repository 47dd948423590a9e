package broker.fatca;

import android.app.Activity;
import android.view.View;

/**
 * Dispatches on kind: 1 expects an Activity and closes it (the toolbar's back arrow).
 */
public final class DrawerStateListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DrawerStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ((Activity) target).finish();
            }
        }
    }
}
