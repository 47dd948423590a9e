package social;

/** A social network link: its icon, its network id (1 Facebook .. 6 WhatsApp), label and url. */
public final class SocialItem {

    public final int icon;
    public final int id;
    public final String label;
    public final String url;

    public SocialItem(int icon, int id, String label, String url) {
        this.icon = icon;
        this.id = id;
        this.label = label;
        this.url = url;
    }
}
