package app.flags2

/**
 * Marks a method whose access is checked under [key], optionally also checking the user.
 *
 * @see FeatureFlag
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AccessCheck (
    val checkUser : Boolean = false,
    val key: String
)
