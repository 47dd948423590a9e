package app.dashboard;

import android.widget.CompoundButton;

/**
 * The popup's "don't show again": keeps its image path in the session, which hides this popup
 * until the domain sends another.
 */
public final class PopupCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DashboardFragment target;

    public PopupCheckListener(DashboardFragment target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        target.getUserSession().setPopupImagePath(checked ? target.getPopupImagePath() : "");
    }
}
