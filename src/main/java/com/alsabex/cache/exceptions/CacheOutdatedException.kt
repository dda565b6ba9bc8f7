package com.alsabex.cache.exceptions

/**
 * Thrown when a cache entry is too old, or was written in another file format version.
 */
class CacheOutdatedException : GeneralCacheException("cache entry is outdated")
