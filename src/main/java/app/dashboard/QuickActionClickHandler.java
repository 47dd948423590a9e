/*
 * Maps a quick-action tile's numeric id to a screen: the NFO, market-update and top-scheme
 * activities, a WebActivity for latest NAV, a tap on the calculator panel's close icon, or a share
 * screen for an invite URL built from the session. Ids 3 to 6 all open TopSchemeActivity and
 * differ only in the tile title and the fundPick flag. Ids not listed, such as 7, do nothing.
 */
package app.dashboard;

import android.content.Intent;

import com.wealthappdistributors.wealthapp.R;

import adapters.QuickAction;
import adapters.QuickActionAdapter;
import common.SessionManager;
import lorvabex.activity.ShareDeepLinkActivity;
import lorvabex.activity.WebActivity;
import lorvabex.common.nfo.NfoActivity;
import lorvabex.common.onboarding.marketupdate.MarketUpdateActivity;
import lorvabex.common.topscheme.TopSchemeActivity;

/**
 * A quick-action tile by its id: 1 NFO, 2 latest NAV, 3 top SIP, 4 fund pick, 5 gold, 6 global,
 * 8 market update, 9 the calculator panel, 10 invite.
 */
public final class QuickActionClickHandler implements QuickActionAdapter.Listener {

    public final DashboardFragment target;

    public QuickActionClickHandler(DashboardFragment target) {
        this.target = target;
    }

    @Override
    public void onItemClick(QuickAction item) {
        switch (item.id) {
            case 1:
                target.startActivity(new Intent(target.requireActivity(), NfoActivity.class));
                break;
            case 2:
                // The page URL comes from the latest_nav_url string resource, and the toolbar is
                // requested with the text yes.
                target.startActivity(new Intent(target.requireActivity(), WebActivity.class).putExtra("title", item.title)
                        .putExtra("url", target.getString(R.string.latest_nav_url)).putExtra("isShowToolBar", "yes"));
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                // fundPick is yes only for id 4; ids 3, 5 and 6 send no.
                target.startActivity(new Intent(target.requireActivity(), TopSchemeActivity.class).putExtra("toolBarTitle", item.title)
                        .putExtra("fundPick", item.id == 4 ? "yes" : "no"));
                break;
            case 8:
                target.startActivity(new Intent(target.requireActivity(), MarketUpdateActivity.class));
                break;
            case 9:
                // Id 9 runs the click handler already set on the calculator panel's close icon.
                target.binding.calculators.icClose.performClick();
                break;
            case 10: {
                // the broker's invite link, which the launcher takes to sign-up naming the broker
                SessionManager session = target.getUserSession();
                target.startActivity(new Intent(target.requireActivity(), ShareDeepLinkActivity.class).putExtra("url",
                        "https://" + session.getDomainName() + "/invite?uid=" + session.getUid() + "&levelNo=" + session.getLevelNo()));
                break;
            }
        }
    }
}
