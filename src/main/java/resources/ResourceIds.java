package resources;

/**
 * Static holder the long-press spin reads when it runs; the value itself is not used.
 */
public final class ResourceIds {
    public static int id;

    private ResourceIds() {
    }
}
