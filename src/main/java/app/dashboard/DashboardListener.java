/*
 * Handles two click kinds on the dashboard: kind 0 dismisses the fragment's popup dialog, and any
 * other kind opens the drawer from its start edge.
 */
package app.dashboard;

import android.view.View;

import androidx.core.view.GravityCompat;

/**
 * Dispatches on kind: 0 closes the popup, 1 (the toolbar's navigation) opens the drawer.
 */
public final class DashboardListener implements View.OnClickListener {

    public final DashboardFragment target;
    public final int kind;

    public DashboardListener(DashboardFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                target.getPopupDialog().dismiss();
                break;
            // Every kind other than 0 lands here, not only 1.
            default:
                target.binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
