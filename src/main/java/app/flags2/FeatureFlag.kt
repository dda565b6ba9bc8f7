package app.flags2

/**
 * key has no default; a countries mask for tw and au is 2 or 4, which is 6.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureFlag (
    /**
     * Bit mask built from the values of [CountryCodes.countryBitFlags].
     *
     * @see CountryCodes
     */
    val countries : Int = 0,

    /**
     * Default value is false.
     */
    val defaultVal : Boolean = false,

    val key : String,

    /**
     * Any description of the flag.
     */
    val summary: String = "",

    val title: String = "",

    /**
     * The flag is on only for a logged-in user.
     */
    val checkUser: Boolean = false
)
