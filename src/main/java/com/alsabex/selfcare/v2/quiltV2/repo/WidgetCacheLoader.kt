/*
 * Opens the named file in the cache manager's directory and parses it with CacheEntryReader,
 * throwing CacheUnavailableException when the file does not exist.
 */
package com.alsabex.selfcare.v2.quiltV2.repo

import app.cache.CacheEntry
import com.alsabex.cache.CacheManager
import com.alsabex.cache.exceptions.CacheUnavailableException
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import okio.buffer
import okio.source
import java.io.File

@Instrumented
class WidgetCacheLoader(@JvmField val gson: Gson) {
    companion object {
        @JvmStatic
        fun load(it: String): CacheEntry {
            val file = File(CacheManager.filesystem.directory, it)
            if (!file.exists()) {
                throw CacheUnavailableException(it)
            }
            // use closes the buffered source whether parsing returns or throws.
            return file.source().buffer().use { source -> CacheEntryReader.invoke(source) }
        }
    }
}
