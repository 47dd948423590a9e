package social;

/** Hears a tap on a social link of the grid. */
public interface SocialItemListener {
    void onSocialItemClick(SocialItem item, Integer position);
}
