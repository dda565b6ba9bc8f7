package app.analytics

/** Whether a component's debug logging is on, and the [Tag] it logs under. */
class LogConfig(private val enabled: Boolean, private val tag: Tag) {
    fun isEnabled() = enabled
    fun tag() = tag

    class Tag(private val value: String) {
        fun value() = value
    }
}
