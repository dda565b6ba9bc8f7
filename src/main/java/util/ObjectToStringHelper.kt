package util

/**
 * Builds messages from a text and any value (the generated binding code's error texts).
 */
object ObjectToStringHelper {

    /** [prefix] followed by [value]'s string form ("null" for null). */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
