/*
 * Routes a tap on a dashboard drawer row by comparing the row's title with string resources, in a
 * fixed order where the first match wins. Mail, share and website use the row's subtitle. About,
 * terms and privacy read their URLs from the fragment's home data. A policy row (type 4) looks up
 * its subtitle in the session's policy-link JSON. Pages open in WebViewActivity through openPage,
 * while settings and FAQ go through the hosting BaseActivity's openFragment.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import base.BaseActivity;

import com.wealthappdistributors.wealthapp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import listeners.RecyclerItemClickListener;
import lorvabex.activity.WebViewActivity;
import models.DrawerItem;

/**
 * A tap on a drawer row: email, website, rate, share, settings (screen 64), FAQ (contact us, 39),
 * the policy links, about / terms / privacy and login.
 */
public final class DashboardCallbacks implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * The fragment that owns the drawer list; the tapped position must index its getMenuItems
     * list.
     */
    public final DashboardFragment target;

    public DashboardCallbacks(DashboardFragment target) {
        this.target = target;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A position outside getMenuItems makes get throw before any title is compared.
        DrawerItem item = target.getMenuItems().get(position);
        String title = item.title;
        // Titles are matched by their text, so a row whose title equals none of these strings and
        // whose type is not 4 does nothing.
        if (title.equals(target.getString(R.string.dashboard_mail))) {
            // The subtitle becomes the mailto address, so ACTION_SENDTO offers mail apps with that
            // recipient.
            target.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + item.subtitle)));
        } else if (title.equals(target.getString(R.string.dashboard_website))) {
            openPage(title, item.subtitle);
        } else if (title.equals(target.getString(R.string.dashboard_rate_us))) {
            target.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + target.requireActivity().getPackageName())));
        } else if (title.equals(target.getString(R.string.dashboard_sec_share))) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.subtitle);
            target.startActivity(Intent.createChooser(send, title));
        } else if (title.equals(target.getString(R.string.dashboard_about_us))) {
            // optString gives an empty string when the key is absent, and the page then opens with
            // an empty url extra.
            openPage(title, target.getHomeData().optString("aboutUsURL"));
        } else if (title.equals(target.getString(R.string.dashboard_toc))) {
            openPage(title, target.getHomeData().optString("termsAndConditionsLink"));
        } else if (title.equals(target.getString(R.string.dashboard_privacy))) {
            openPage(title, target.getHomeData().optString("privacyPolicyURL"));
        } else if (title.equals(target.getString(R.string.dashboard_login_txt))) {
            // Login runs whatever click handler the content's login text view already has.
            target.binding.content.tvLogin.performClick();
        } else if (title.equals(target.getString(R.string.dashboard_sec_settings))) {
            ((BaseActivity) target.requireActivity()).openFragment(64, null);
        } else if (title.equals(target.getString(R.string.dashboard_faq))) {
            ((BaseActivity) target.requireActivity()).openFragment(39, null);
        } else if (item.type == 4) {
            // a policy link: its row names the title; the link is the session's
            try {
                // The session value is parsed as a JSON array of objects with title and link; the
                // first whose title equals the row's subtitle opens, and a parse failure or no
                // match leaves the tap ignored.
                JSONArray links = new JSONArray(target.getUserSession().getPolicyLinks());
                for (int i = 0; i < links.length(); i++) {
                    JSONObject link = links.getJSONObject(i);
                    if (link.optString("title").equals(item.subtitle)) {
                        openPage(title, link.optString("link"));
                        return;
                    }
                }
            } catch (JSONException e) {
                // no policy links
            }
        }
    }

    /**
     * Passes the page title and URL to WebViewActivity as its title and url extras.
     */
    private void openPage(String title, String url) {
        target.startActivity(new Intent(target.requireActivity(), WebViewActivity.class).putExtra("title", title).putExtra("url", url));
    }
}
