package adapter;

/**
 * One phone model: its id, icon, version label and the title and text of its instruction.
 */
public class ModelItem {
    int id;
    /**
     * A drawable resource id, given to setImageResource.
     */
    int icon;
    String version;
    String mainTitle;
    String description;

    public ModelItem(int id, int icon, String version, String mainTitle, String description) {
        this.id = id;
        this.icon = icon;
        this.version = version;
        this.mainTitle = mainTitle;
        this.description = description;
    }
}
