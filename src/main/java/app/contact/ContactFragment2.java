/*
 * Builds a "Contact us" screen from the broker details JSON held in the session: a grid of social
 * links and a tab pager. onAttach takes the session from the host activity. onCreateView creates
 * the list of social items. onViewCreated parses the details into appJson, adds one item per
 * usable link, sizes the grid and builds the tabs. onSocialItemClick opens a tapped link in its
 * matching app when that app is installed, and otherwise in WebViewActivity. The order matters:
 * appConfig must be set in onAttach and socialItems created in onCreateView before onViewCreated
 * reads them.
 */
package app.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.wealthappdistributors.wealthapp.R;

import app.databinding.FragmentHelpHostBinding;
import app.support.HelpFragment;

import lorvabex.activity.WebViewActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;

import common.SessionManager;
import common.AppUtils;
import common.ToastUtils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import adapter.TabPagerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import social.SocialAdapter;
import social.SocialItem;
import social.SocialItemListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ContactFragment2 extends BaseFragment implements SocialItemListener
{
    /**
     * Inflated in onCreateView and read again in onViewCreated for the recycler, pager and tabs.
     */
    public FragmentHelpHostBinding binding;

    /**
     * Created in onCreateView, filled by addSocialItem, and then handed to the adapter as its own
     * list, not as a copy.
     */
    public ArrayList<SocialItem> socialItems;
    public SocialAdapter adapter;

    /**
     * Always a JSONObject once onViewCreated has run, empty when there are no details or they fail
     * to parse, so the optString reads below never meet a null object.
     */
    public JSONObject appJson;
    public SessionManager appConfig;

    public ClientActivity clientActivity;
    public BrokerActivity brokerActivity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        binding = FragmentHelpHostBinding.inflate(inflater, container, false);

        // The parent fragment manager must hold a ToolbarFragment under frag_toolBar, because the
        // next line dereferences it without a check.
        ToolbarFragment fragToolbar = (ToolbarFragment) getParentFragmentManager().findFragmentById(R.id.frag_toolBar);

        fragToolbar.updateToolbar("Contact us", true, false, false, false);
        // A new list each time the view is created, so items from an earlier view are not carried
        // over.
        socialItems = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The session is absent when the host is neither activity, and the details can be empty or
        // malformed. In every one of these cases appJson is empty, every optString returns "", and
        // no social items or third tab appear.
        if (!TextUtils.isEmpty(appConfig != null ? appConfig.getBrokerDetails() : null))
        {
            try
            {
                if (appConfig != null)
                {
                    String appJsonString = appConfig.getBrokerDetails();
                    appJson = new JSONObject(appJsonString);
                }
            }
            catch (JSONException e)
            {
                appJson = new JSONObject();
            }
        }
        else
        {
            appJson = new JSONObject();
        }

        // The ids 1 to 6 given here are the keys onSocialItemClick uses to map an item back to its
        // app, and this call order sets the grid order. A missing key gives "", which
        // addSocialItem drops.
        addSocialItem(R.drawable.facebook, 1,
                getString(R.string.facebook_name), appJson.optString("facebookLink"));

        addSocialItem(R.drawable.youtube, 2, getString(R.string.youtube), appJson.optString("youtubeLink"));

        addSocialItem(R.drawable.twitter, 3,
                getString(R.string.txt_twitter), appJson.optString("twitterLink"));

        addSocialItem(R.drawable.instagram, 4,
                getString(R.string.instagram_name), appJson.optString("instagramLink"));

        addSocialItem(R.drawable.linkedin, 5,
                getString(R.string.txt_linkedin), appJson.optString("linkedinLink"));

        addSocialItem(R.drawable.whatsapp, 6, getString(R.string.txt_whatsapp), appJson.optString("whatsappLink"));

        // Columns equal the item count clamped to 1..6. For example, three links give three
        // columns in one row, and zero links give one column.
        final int noOfColumns;
        if (socialItems != null)
        {
            noOfColumns = Math.max(1, Math.min(socialItems
                    .size(), 6));
        }
        else
        {
            noOfColumns = 6;
        }

        requireActivity();
        binding.socialRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), noOfColumns));
        adapter = new SocialAdapter(requireActivity(), "v1", this);

        binding.socialRecycler.setAdapter(adapter);
        if (socialItems != null && adapter != null)
        {
            // replace the adapter's current items with the collected ones
            List<SocialItem> oldItems = adapter.items;
            if (oldItems != null)
            {
                oldItems.clear();
            }
            // notifyDataSetChanged redraws the whole grid from the new list.
            adapter.items = socialItems;
            adapter.notifyDataSetChanged();
        }

        // Tabs are Contact and FAQ, then at most one More tab. The flags stop moreTab from being
        // added twice when several of the three links are present. A JSON null read through
        // optString arrives as the text "null", so that text counts as absent.
        ArrayList tabItems = new ArrayList();
        HelpFragment contactTab = new HelpFragment();
        FaqTabFragment faqTab = new FaqTabFragment();
        MoreFragment moreTab = new MoreFragment();

        boolean isTermsAvailable = false;
        boolean isAboutUsAvailable = false;

        tabItems.add(contactTab);
        tabItems.add(faqTab);

        if (!TextUtils.isEmpty(appJson.optString("termsAndConditionsLink")) &&
                !appJson.optString("termsAndConditionsLink").equalsIgnoreCase("null"))
        {
            tabItems.add(moreTab);
            isTermsAvailable = true;
        }

        if (!TextUtils.isEmpty(appJson.optString("aboutUsURL")) &&
                !appJson.optString("aboutUsURL").equalsIgnoreCase("null"))
        {
            // For example, with terms empty and about and privacy both set, about adds moreTab and
            // the privacy check then skips it, giving three tabs.
            if (!isTermsAvailable)
            {
                tabItems.add(moreTab);
            }
            isAboutUsAvailable = true;
        }

        if (!TextUtils.isEmpty(appJson.optString("privacyPolicyURL")) &&
                !appJson.optString("privacyPolicyURL").equalsIgnoreCase("null"))
        {
            if (!isTermsAvailable && !isAboutUsAvailable)
            {
                tabItems.add(moreTab);
            }
        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabItems);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Tabs 0 and 1 always exist because contactTab and faqTab are always added.
        binding.tabLayout.getTabAt(0).setText("Contact us");
        binding.tabLayout.getTabAt(1).setText("FAQ");
        // && binds tighter than ||, so each link's two tests group together. This is the same
        // condition under which moreTab was added, so tab 2 exists whenever it is labelled.
        if (!TextUtils.isEmpty(appJson.optString("termsAndConditionsLink")) &&
                !appJson.optString("termsAndConditionsLink").equalsIgnoreCase("null")
                || !TextUtils.isEmpty(appJson.optString("aboutUsURL")) &&
                !appJson.optString("aboutUsURL").equalsIgnoreCase("null")
                || !TextUtils.isEmpty(appJson.optString("privacyPolicyURL")) &&
                !appJson.optString("privacyPolicyURL").equalsIgnoreCase("null")
        )
        {
            binding.tabLayout.getTabAt(2).setText("More");
        }
    }

    @Override
    public final void onSocialItemClick(SocialItem model, Integer position)
    {
        String title = null;
        String url = null, packageName = null;
        // Every entry carries the clicked item's own url, so only the title depends on the id. For
        // example, id 4 gives ("Instagram", url).
        Map<Integer, Pair<String, String>> data = MapsKt.mapOf(
                new Pair<>(1, new Pair<>("Facebook",
                        model.url)),
                new Pair<>(2, new Pair<>("Youtube",
                        model.url)),
                new Pair<>(3, new Pair<>("Twitter",
                        model.url)),
                new Pair<>(4, new Pair<>("Instagram",
                        model.url)),
                new Pair<>(5, new Pair<>("LinkedIn",
                        model.url)),
                new Pair<>(6, new Pair<>("WhatsApp",
                        model.url)));

        Pair<String, String> finalData;
        // The lookup is by the item's id (1..6), not by its list position. An id outside 1..6
        // falls back to the last entry.
        finalData = data.get(model.id);
        // The map always has six entries, so the empty-collection throw cannot trigger. Kotlin's
        // mapOf keeps insertion order, so the fallback entry is WhatsApp.
        if (finalData == null)
        {
            // fall back to the last entry of the map
            Iterable<Map.Entry<Integer, Pair<String, String>>> entries = data.entrySet();
            Map.Entry<Integer, Pair<String, String>> lastEntry;
            // An entry set is not a List, so the iterator walk to the final element is the branch
            // that runs.
            if (!(entries instanceof List))
            {
                Iterator<Map.Entry<Integer, Pair<String, String>>> iterator = entries.iterator();
                if (!iterator.hasNext())
                {
                    throw new NoSuchElementException("Collection is empty.");
                }
                do
                {
                    lastEntry = iterator.next();
                }
                while (iterator.hasNext());
            }
            else
            {
                lastEntry = CollectionsKt.last((List<Map.Entry<Integer, Pair<String, String>>>) entries);
            }
            finalData = lastEntry.getValue();
        }
        title = finalData.getFirst();
        // A null url ends the click with no action and no message.
        if (finalData.getSecond() != null)
        {
            // The title is always one of the six names, so one case always sets both packageName
            // and url.
            switch (title.toLowerCase(Locale.ROOT))
            {
                case "facebook":
                    packageName = getString(R.string.txt_com_facebook_katana);
                    url = finalData.getSecond();
                    break;
                case "youtube":
                    packageName = getString(R.string.txt_com_google_android_youtube);
                    url = finalData.getSecond();
                    break;
                case "twitter":
                    packageName = getString(R.string.txt_com_twitter_android);
                    url = finalData.getSecond();
                    break;
                case "instagram":
                    packageName = getString(R.string.txt_com_instagram_android);
                    url = finalData.getSecond();
                    break;
                case "linkedin":
                    packageName = getString(R.string.txt_com_linkedin_android);
                    url = finalData.getSecond();
                    break;
                case "whatsapp":
                    packageName = getString(R.string.txt_com_whatsapp);
                    url = finalData.getSecond();
                    break;
            }

            if (packageName != null && AppUtils.isAppInstalled(requireActivity(), packageName))
            {
                requireActivity()
                        .getPackageManager()
                        .getLaunchIntentForPackage(packageName);

                // ACTION_VIEW lets Android choose which installed app handles the URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            else if (url != null)
            {
                // Without the app, the link opens inside the app's own WebViewActivity, which
                // receives the title and url as extras.
                Intent webViewIntent = new Intent(requireActivity(), WebViewActivity.class);
                webViewIntent.putExtra("title", title);
                webViewIntent.putExtra("url", url);
                startActivity(webViewIntent);
            }
            else
            {
                ToastUtils.showToast(this, getString(R.string.msg_invalid_social_media));
            }
        }
    }

    /**
     * Skips a url that is null, blank or exactly "null". This test is case-sensitive, unlike the
     * tab checks, so "NULL" is kept. The id must be 1..6 for onSocialItemClick to map it to its
     * own app.
     */
    public final void addSocialItem(int icon, int id, String name, String url)
    {
        boolean urlEmpty = url == null || StringsKt.isBlank(url);
        if (urlEmpty || url.equals("null"))
        {
            return;
        }

        SocialItem item = new SocialItem(
                icon,
                id,
                name,
                url
        );


        // socialItems is null only before onCreateView has run, and then the item is dropped
        // without notice.
        if (socialItems != null)
        {
            socialItems.add(item);
        }
    }

    /**
     * onAttach runs before onCreateView and onViewCreated, so appConfig is ready when the broker
     * details are read. setCurrentFragment registers this fragment with the host activity.
     */
    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);

        // appConfig is set only for these two hosts. Any other host leaves it null, and
        // onViewCreated then works from an empty JSON object.
        if (context instanceof ClientActivity)
        {
            clientActivity = ((ClientActivity) context);
            clientActivity.setCurrentFragment(this);
            appConfig = SessionManager.getInstance(clientActivity);
        }
        else if (context instanceof BrokerActivity)
        {
            brokerActivity = ((BrokerActivity) context);
            brokerActivity.setCurrentFragment(this);
            appConfig = SessionManager.getInstance(brokerActivity);
        }

    }
}
