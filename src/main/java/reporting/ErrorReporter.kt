package reporting

import logging.AppLog

/**
 * The app's error reporter: breadcrumbs and non-fatal errors go to the app log under one tag,
 * with the registered user's id attached once it is known.
 */
class ErrorReporter private constructor() {
    private var userId: String? = null

    fun setUserId(id: String?) {
        userId = id
    }

    /** Drops the user id on log-out, when it is the one given. */
    fun unregister(id: String?) {
        if (id == userId) userId = null
    }

    fun log(message: String?) = log.info(message)

    fun recordException(e: Throwable?) = log.warn("non-fatal for user %s: %s", userId, e)

    fun handleAndLogException(message: String?) = log.error(message)

    companion object {
        private val log = AppLog.tag("ErrorReporter")
        private val instance = ErrorReporter()

        @JvmStatic
        fun getInstance(): ErrorReporter = instance
    }
}
