package logging

import timber.log.Timber

/**
 * The logger that Java callers reach by name: this untagged instance, [DEFAULT], or a tagged one from [tag]; all write through Timber.
 */
object Logger : AppLog.Tree() {

    /** The untagged logger. */
    @JvmField
    val DEFAULT: AppLog.Tree = AppLog.logger

    /** A logger that writes under [tag]. */
    @JvmStatic
    fun tag(tag: String?): AppLog.Tree = AppLog.tag(tag)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Timber.log(priority, message)
    }
}
