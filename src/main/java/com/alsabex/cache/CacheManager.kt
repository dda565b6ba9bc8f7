package com.alsabex.cache

import app.cache.CacheWriter
import com.alsabex.cache.exceptions.GeneralCacheException
import com.alsabex.selfcare.AmApplication
import okio.buffer
import okio.sink
import sink.DataSink
import storage.CacheFileListHandler
import java.io.File
import java.io.IOException

/**
 * The app's file cache: entries are files under the "cache" folder of the app's cache directory,
 * named by their path.
 */
object CacheManager {

    @JvmField
    val filesystem = CacheFileListHandler(File(AmApplication.getContext().cacheDir, "cache"))

    /**
     * Writes [entry] to the file at [path], replacing what was there.
     */
    @JvmStatic
    @Throws(GeneralCacheException::class)
    fun store(path: String, entry: CacheWriter) {
        val file = File(filesystem.directory, path)
        try {
            file.parentFile?.mkdirs()
            file.sink().buffer().use { entry.writeTo(DataSink(it)) }
        } catch (e: IOException) {
            throw GeneralCacheException(e)
        }
    }
}
