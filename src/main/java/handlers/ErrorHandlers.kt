package handlers

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error consumers for background work whose failure the user need not see.
 */
object ErrorHandlers {

    /** Logs the error and goes on. */
    @JvmField
    val DEFAULT: Consumer<Throwable> = Consumer { Timber.e(it) }
}
