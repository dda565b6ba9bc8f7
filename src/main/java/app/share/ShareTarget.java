package app.share;

/**
 * An app activity a text can be shared to, as offered in the share choice dialog.
 */
public class ShareTarget {
    public final String label;
    public final String packageName;
    public final String activityName;

    public ShareTarget(String label, String packageName, String activityName) {
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /** The label is what the choice dialog's rows show. */
    @Override
    public String toString() {
        return label;
    }
}
