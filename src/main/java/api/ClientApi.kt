package api

/**
 * Retrofit API that ClientHolder carries; no caller uses an endpoint of it.
 */
interface ClientApi
