package app.api2

/**
 * Retrofit interface of the core account service, created from the "base" Retrofit; the roaming
 * settings repository holds it but calls none of its requests.
 */
interface CoreApi
