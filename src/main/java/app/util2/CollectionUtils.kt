package app.util2

/**
 * List helpers for the screens' analytics calls.
 */
object CollectionUtils {
    /** A fixed-size list of [elements]. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList()
}
