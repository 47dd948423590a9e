package model;

import org.json.JSONObject;

/**
 * A row of the side drawer. type: 1 header, 2 call, 3 contact, 4 menu entry, 5 address and
 * social links, 6 divider. tag names what a tap does.
 */
public final class DrawerItem {

    public final int type;
    public final String title;
    public final String subtitle;
    public final String extra;
    public final int icon;
    public final String image;
    public final JSONObject links;
    public final String tag;

    public DrawerItem(int type, String title, String subtitle, String extra, int icon, String image, JSONObject links, String tag) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.icon = icon;
        this.image = image;
        this.links = links;
        this.tag = tag;
    }
}
