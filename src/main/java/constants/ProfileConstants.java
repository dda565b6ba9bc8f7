package constants;

/**
 * Constants of the profile screens.
 */
public final class ProfileConstants {
    private ProfileConstants() {
    }

    /** Keys of the profile screens; DEFAULT_INDEX is the class-init marker the shrunk dispatchers read. */
    public static final class Keys {
        public static final int DEFAULT_INDEX = 0;
    }
}
