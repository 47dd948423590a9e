package toolbar;

import android.app.Activity;
import android.view.View;

/** Dispatches on kind: 1 expects an Activity and goes back as the back key does. */
public final class BackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ((Activity) target).onBackPressed();
            }
        }
    }
}
