package app.util2

/**
 * Small shared helpers of the app's configuration code.
 */
object DefinitionRegistry {

    /** Joins the three parts into one string, e.g. a scheme, a host and a path. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
