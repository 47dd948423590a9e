package app.contact;

import social.SocialItem;
import social.SocialItemListener;

/** A tap on the contact screen's social grid opens that network's page in the web view. */
public final class SocialLinkClickListener implements SocialItemListener {

    private final ContactFragment fragment;

    public SocialLinkClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSocialItemClick(SocialItem item, Integer position) {
        fragment.openWebPage(item.label, item.url, true, true);
    }
}
