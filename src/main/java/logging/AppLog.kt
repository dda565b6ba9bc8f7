package logging

import timber.log.Timber

/**
 * The app's logging front: tagged and default loggers whose messages go to the trees planted in Timber.
 */
object AppLog {

    /** A log tree with the app's method names; each one goes through Timber's priority methods. */
    abstract class Tree : Timber.Tree() {
        fun debug(message: String?, vararg args: Any?) = d(message, *args)
        fun debug(t: Throwable?) = d(t)
        fun info(message: String?, vararg args: Any?) = i(message, *args)
        fun info(t: Throwable?) = i(t)
        fun warn(message: String?, vararg args: Any?) = w(message, *args)
        fun warn(t: Throwable?) = w(t)
        fun error(message: String?, vararg args: Any?) = e(message, *args)
        fun error(t: Throwable?) = e(t)
        fun log(message: String?, vararg args: Any?) = d(message, *args)
        fun logError(t: Throwable?) = e(t)
        fun logException(t: Throwable?) = e(t)
        fun logEvent(message: String?) = i(message)
        fun logMessage(message: String?) = d(message)
    }

    /** Hands each message to Timber under [tag], or under the planted trees' own tags when it is null. */
    private class Forwarder(private val tag: String?) : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (this.tag != null) Timber.tag(this.tag)
            Timber.log(priority, message)
        }
    }

    /** The untagged logger. */
    @JvmField
    val logger: Tree = Forwarder(null)

    /** A logger that writes under [tag]. */
    @JvmStatic
    fun tag(tag: String?): Tree = Forwarder(tag)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = logger.d(message, *args)

    @JvmStatic
    fun d(t: Throwable?) = logger.d(t)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = logger.i(message, *args)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = logger.w(message, *args)

    @JvmStatic
    fun v(message: String?, vararg args: Any?) = logger.v(message, *args)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = logger.e(message, *args)

    @JvmStatic
    fun e(t: Throwable?) = logger.e(t)

    @JvmStatic
    fun e(t: Throwable?, message: String?, vararg args: Any?) = logger.e(t, message, *args)
}
