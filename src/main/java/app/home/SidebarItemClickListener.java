/*
 * Turns a tap on a drawer row into the action its tag names. Call, email and address use the
 * contact details the fragment holds. Share and rate use the app's store page. Settings and FAQ
 * open client screens. The about, terms and privacy rows open web pages whose addresses come from
 * the dashboard data. Every handled row closes the drawer afterwards.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import listeners.RecyclerItemClickListener;
import lorvabex.activity.WebActivity;
import models.DrawerItem;

/**
 * A tap on a row of ClientHomeFragment2's drawer does what the row's tag says.
 */
public final class SidebarItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    private final ClientHomeFragment2 fragment;

    public SidebarItemClickListener(ClientHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the drawer adapter's own list, so it must match the rows that
        // adapter shows.
        DrawerItem item = fragment.mRvAdapter.items.get(position);
        // The store page is built from the running package's name, and both share and rateUs use
        // it.
        String store = "https://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName();
        switch (item.tag) {
            case "call":
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getMobile1())));
                break;
            case "email":
                fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getEmail())));
                break;
            case "website":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link(fragment.getWebsite()))));
                break;
            case "setting":
                fragment.getClientActivity().openFragment(64, null);
                break;
            case "share":
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, store);
                fragment.startActivity(Intent.createChooser(share, item.title));
                break;
            case "rateUs":
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));
                break;
            case "faq":
                fragment.getClientActivity().openFragment(39, null);
                break;
            case "aboutUs":
                openWeb(item.title, "aboutUsURL");
                break;
            case "termCondition":
                openWeb(item.title, "termsAndConditionsLink");
                break;
            case "privacy":
                openWeb(item.title, "privacyPolicyURL");
                break;
            case "address":
                // The map intent takes the fragment's coordinates as the geo point and the
                // URI-encoded address as the search query, so spaces and commas in the address
                // survive.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:" + fragment.getCoordinates() + "?q=" + Uri.encode(fragment.getAddress()))));
                break;
            default:
                // header, logo, dividers and version: nothing to open
                return;
        }
        // Reached only after a handled tag, because the default case returns first, so other rows
        // leave the drawer open.
        fragment.binding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * Opens WebActivity with the row's title and the dashboard value stored under key, made
     * absolute by link.
     */
    private void openWeb(String title, String key) {
        Intent intent = new Intent(fragment.requireActivity(), WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", link(fragment.getDashboardData().optString(key)));
        fragment.startActivity(intent);
    }

    private static String link(String url) {
        return url.startsWith("http") ? url : "https://" + url;
    }
}
