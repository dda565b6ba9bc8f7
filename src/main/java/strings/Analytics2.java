package strings;

/**
 * Resolves one of EnvironmentConfig's hidden settings against the derived key. The hidden values
 * are blank in this checkout and nothing is decoded: the value is handed on unchanged.
 */
public final class Analytics2 {

    private Analytics2() {
    }

    public static String resolve(String key, String value) {
        return value;
    }
}
