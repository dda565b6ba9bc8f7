package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Data kept in memory while the app runs; a settings reset clears it. [getInstance] is the
 * app-wide one, and a screen's view model may keep its own.
 */
class CacheManager {

    /** Cached values by key. */
    val entries = ConcurrentHashMap<String, Any>()

    fun clear() {
        entries.clear()
    }

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }
}
