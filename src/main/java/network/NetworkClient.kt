package network

/**
 * Retrofit interface the network-diagnosis repository holds besides its diagnosis API; none of
 * its requests is called.
 */
interface NetworkClient
