/*
 * Fixed data for one tile: an icon resource, the title and description that QuickActionAdapter
 * binds, and an id.
 */
package adapters;

/** A quick-action tile of the dashboard. */
public final class QuickAction {

    public final int icon;
    public final int id;
    public final String title;
    public final String description;

    public QuickAction(int icon, int id, String title, String description) {
        this.icon = icon;
        this.id = id;
        this.title = title;
        this.description = description;
    }
}
