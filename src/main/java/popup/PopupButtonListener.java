/*
 * Handles the "Know more" button of a popup dialog. The tap goes to a BannerClickListener built
 * with the popup's JSON, kind 11 and the same target, and the dialog is dismissed afterwards.
 */
package popup;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

import banner.BannerClickListener;

/**
 * Dispatches on kind: 2 expects a ClientHomeFragment2: "Know more" opens the popup's link and
 * closes the popup.
 */
public final class PopupButtonListener implements View.OnClickListener {

    public final Object target;
    public final JSONObject popup;
    public final Dialog dialog;
    public final int kind;

    public PopupButtonListener(Object target, JSONObject popup, Dialog dialog, int kind) {
        this.target = target;
        this.popup = popup;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                // A new delegate is made for each tap, and the tapped view is passed to it
                // unchanged.
                new BannerClickListener(popup, 11, target).onClick(view);
                dialog.dismiss();
        }
    }
}
