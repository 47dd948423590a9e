package broker.fatca;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.home.ClientHomeFragment2;

/**
 * Dispatches on kind: 17 expects a ClientHomeFragment2 and opens its drawer.
 */
public final class DrawerStateListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DrawerStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                ((ClientHomeFragment2) target).binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
