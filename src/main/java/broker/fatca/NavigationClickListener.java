package broker.fatca;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.home.ClientHomeFragment2;

/**
 * Dispatches on kind: 17 expects a ClientHomeFragment2 and opens its drawer; 1 expects an Activity
 * and closes it (the toolbar's back arrow).
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 17:
                ((ClientHomeFragment2) target).binding.drawerLayout.openDrawer(GravityCompat.START);
                break;
            default: {
                ((Activity) target).finish();
            }
        }
    }
}
