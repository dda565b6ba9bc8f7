package datasource

import storage.LocalStore

/**
 * Holds the local store that caches remote answers and adds no behaviour.
 */
class CacheRemoteSource(val store: LocalStore)
