/*
 * Keeps a ClientHomeFragment's chart card in step with a toggle: it shows the card when checked,
 * hides it otherwise, and saves the state under isChartExpanded.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.home.ClientHomeFragment;

/**
 * Dispatches on kind: 2 expects a ClientHomeFragment; the chart card follows the toggle, and the
 * choice is remembered.
 */
public final class ExpandCollapseListener implements CompoundButton.OnCheckedChangeListener {

    public final Object target;
    public final int kind;

    public ExpandCollapseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            default: {
                // Every kind comes here, so the target has to be a ClientHomeFragment.
                ClientHomeFragment fragment = (ClientHomeFragment) target;
                // apply writes the preference asynchronously, so the toggle isn't held up by disk.
                fragment.session.preferences.edit().putBoolean("isChartExpanded", checked).apply();
                fragment.graphCard.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        }
    }
}
