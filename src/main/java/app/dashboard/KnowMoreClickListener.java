/*
 * Opens the dashboard popup's target page. It reads popupURL from the home data, and when that
 * holds a link it dismisses the fragment's popup dialog and starts WebActivity with its toolbar
 * shown and the title Information.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import base.BaseActivity;
import lorvabex.activity.WebActivity;

/**
 * The popup's know more and banner (kinds 0 and 1): closes the popup and opens its popupURL.
 */
public final class KnowMoreClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final JSONObject homeData;
    public final DashboardFragment target;
    public final int kind;

    public KnowMoreClickListener(BaseActivity activity, JSONObject homeData, DashboardFragment target, int kind) {
        this.activity = activity;
        this.homeData = homeData;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String url = homeData.optString("popupURL");
        // An empty string or the text null counts as no link; the tap then returns early and the
        // popup stays open.
        if (url.isEmpty() || url.equalsIgnoreCase("null")) {
            return;
        }
        target.getPopupDialog().dismiss();
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra("title", "Information").putExtra("isShowToolBar", "yes").putExtra("url", url));
    }
}
