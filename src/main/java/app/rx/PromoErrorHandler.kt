package app.rx

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error end of the promos load: the failure is logged and the screen keeps its last state.
 */
object PromoErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
