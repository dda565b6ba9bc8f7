package events

/** App-wide event state: the session's screen-load tracking. */
object AppEvents {
    @JvmField val session = Session()

    class Session {
        private val loadTracker = LoadTracker()

        fun getLoadTracker(): LoadTracker = loadTracker
    }

    /** Times a screen's load from [restart] to [complete]; the duration is logged once per load. */
    class LoadTracker {
        private var startedAt = System.currentTimeMillis()
        private var completed = false

        fun restart() {
            startedAt = System.currentTimeMillis()
            completed = false
        }

        fun complete() {
            if (!completed) {
                completed = true
                timber.log.Timber.tag("LoadTracker").d("load completed in %d ms", System.currentTimeMillis() - startedAt)
            }
        }
    }
}
