package featureflags

/**
 * Marks a flags interface: [sharedPrefName] names the preference file (and key prefix) that
 * holds its flags; [name] and [desc] describe the group.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Category(
    val name: String,
    val desc: String = "",
    val sharedPrefName: String
)
