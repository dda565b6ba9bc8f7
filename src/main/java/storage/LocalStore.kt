package storage

/**
 * The local side of the remote data sources, held beside their API; nothing is kept in it yet.
 */
class LocalStore
