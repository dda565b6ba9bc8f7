// Copy of Firebase in-app-messaging DisplayCallbacksImpl.maybeToTask's error handler merged into ResultHandler by the shrinker;
// that library is not served here, so it cannot compile; no app code uses ResultHandler.apply with a kind other than 0.
package app.mapper

import campaign.EmptyCampaign
import errors.ErrorResultWrapper

/** ResultHandler.apply()'s former default branch. */
internal abstract class ResultHandlerLibraryCopies(@JvmField val target: Any) {
    fun apply(it: Any): Any? {
        when (1) {
            else -> {
                val wrapper = target as ErrorResultWrapper
                val error = it as Throwable
                // A Throwable that is not an Exception is wrapped in a RuntimeException, with the
                // original kept as its cause.
                if (error is Exception) {
                    wrapper.errorLog.log(error)
                } else {
                    wrapper.errorLog.log(RuntimeException(error))
                }
                return EmptyCampaign
            }
        }
    }
}
