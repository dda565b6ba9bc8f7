package app.util;

/**
 * Starts a StringBuilder with a first part, for texts joined piece by piece.
 */
public final class ToStringBuilder {
    private ToStringBuilder() {
    }

    public static StringBuilder start(String first) {
        return new StringBuilder(first);
    }
}
