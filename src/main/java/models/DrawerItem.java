package models;

import org.json.JSONObject;

/**
 * A drawer row. Types: 1 profile, 2 call (subtitle and extra are the numbers), 3 contact or login,
 * 4 menu entry, 5 follow us (subtitle the address, extra the map link, links the social links by
 * letter), 6 divider. tag names what a tap does.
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
