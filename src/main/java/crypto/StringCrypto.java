package crypto;

/**
 * The hidden-string helpers that EnvironmentConfig reads its settings through. The hidden values
 * are blank in this checkout and nothing is decoded: each step hands its text on unchanged.
 */
public final class StringCrypto {

    private StringCrypto() {
    }

    public static String deriveKey(String key) {
        return key;
    }

    public static String encode(String text, String key) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
