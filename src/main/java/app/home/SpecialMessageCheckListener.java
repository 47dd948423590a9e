package app.home;

import android.widget.CompoundButton;

/**
 * Dispatches on kind: 3 expects a ClientHomeFragment2; "don't show again" keeps its popup image
 * out of later runs, and unticking forgets that.
 */
public final class SpecialMessageCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public SpecialMessageCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            default: {
                ClientHomeFragment2 fragment = (ClientHomeFragment2) target;
                fragment.getUserSession().setPopupImagePath(checked ? fragment.getPopupImagePath() : "");
            }
        }
    }
}
