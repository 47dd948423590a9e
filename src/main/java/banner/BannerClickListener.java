/*
 * Opens the popup's link in WebActivity under the title "Information" when a banner is tapped.
 * Every kind takes the single branch, which casts target to ClientHomeFragment2.
 */
package banner;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import app.home.ClientHomeFragment2;
import lorvabex.activity.WebActivity;

/**
 * Dispatches on kind: 11 expects a ClientHomeFragment2 and opens the popup's link.
 */
public final class BannerClickListener implements View.OnClickListener {

    public final JSONObject popup;
    public final int kind;
    public final Object target;

    public BannerClickListener(JSONObject popup, int kind, Object target) {
        this.popup = popup;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The cast needs target to be a ClientHomeFragment2, whatever kind is.
            default:
                ClientHomeFragment2 fragment = (ClientHomeFragment2) target;
                Intent intent = new Intent(fragment.requireActivity(), WebActivity.class);
                intent.putExtra("title", "Information");
                // The url is the popup's popupURL field as it stands, with no scheme added.
                intent.putExtra("url", popup.optString("popupURL"));
                fragment.startActivity(intent);
        }
    }
}
