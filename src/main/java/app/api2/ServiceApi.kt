package app.api2

/**
 * Retrofit interface of the account service's requests, created from the "base" Retrofit; its
 * holders call none of them yet.
 */
interface ServiceApi
