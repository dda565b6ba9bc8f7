/*
 * Parses a cache file into a CacheEntry by checking a signature short and a version short, then
 * reading four longs and the remaining bytes. Read failures become GeneralCacheException, while a
 * wrong version or an elapsed TTL throws CacheOutdatedException.
 */
package com.alsabex.selfcare.v2.quiltV2.repo

import app.cache.CacheEntry
import app.analytics.codec.XorByteCodec
import com.alsabex.cache.exceptions.CacheOutdatedException
import com.alsabex.cache.exceptions.GeneralCacheException
import okio.BufferedSource
import java.io.IOException
import java.util.Date

object CacheEntryReader : Function1<BufferedSource, CacheEntry> {

    override fun invoke(buff: BufferedSource): CacheEntry {
        val entry = CacheEntry(XorByteCodec())
        try {
            // file signature
            if (-16383 != buff.readShort().toInt()) {
                throw IOException("not a valid cache file")
            }
        } catch (e: IOException) {
            throw GeneralCacheException(e)
        }
        try {
            // file format version
            if (1 != buff.readShort().toInt()) {
                throw CacheOutdatedException()
            }
        } catch (e: IOException) {
            throw GeneralCacheException("unable to read file version info")
        }
        try {
            entry.timestamp = buff.readLong()
            entry.ttl = buff.readLong()
            entry.expiration = buff.readLong()
            // A ttl of 60000 with a timestamp 60000 ms ago is outdated; a ttl of zero or less
            // skips the check, and lastAccess and data are not read once it fails.
            if (entry.ttl > 0 && (Date().time - entry.timestamp) >= entry.ttl) throw CacheOutdatedException()
            entry.lastAccess = buff.readLong()
            entry.data = buff.readByteArray()
        } catch (e: IOException) {
            throw GeneralCacheException(e)
        }
        return entry
    }
}
