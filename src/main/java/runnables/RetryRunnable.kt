package runnables

import timber.log.Timber

/**
 * Runs [block], trying again when it throws, at most [attempts] times in all; the last failure is
 * logged.
 */
class RetryRunnable(private val block: () -> Unit, private val attempts: Int) : Runnable {

    override fun run() {
        for (attempt in 1..attempts) {
            try {
                block()
                return
            } catch (e: Exception) {
                if (attempt == attempts) Timber.e(e)
            }
        }
    }
}
