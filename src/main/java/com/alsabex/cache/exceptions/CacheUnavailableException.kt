package com.alsabex.cache.exceptions

/**
 * Thrown when nothing is cached under [path].
 */
class CacheUnavailableException(val path: String) : GeneralCacheException("no cache entry for $path")
