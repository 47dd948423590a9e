package model;

import org.json.JSONObject;

/**
 * A row of the side drawer. type: 1 header, 2 call, 3 contact, 4 menu entry, 5 address and
 * social links, 6 divider. tag names what a tap does.
 */
public final class DrawerItem {

    public final int type;
    public final String title;
    public final String value1;
    public final String value2;
    public final int iconRes;
    public final String imageOrLink;
    public final JSONObject socialLinks;
    public final String tag;

    public DrawerItem(int type, String title, String value1, String value2, int iconRes, String imageOrLink,
            JSONObject socialLinks, String tag) {
        this.type = type;
        this.title = title;
        this.value1 = value1;
        this.value2 = value2;
        this.iconRes = iconRes;
        this.imageOrLink = imageOrLink;
        this.socialLinks = socialLinks;
        this.tag = tag;
    }
}
