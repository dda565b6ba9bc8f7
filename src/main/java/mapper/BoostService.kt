package mapper

/**
 * Retrofit interface of the boost add-ons, held by the zero-plan dashboard manager; none of its
 * requests is called.
 */
interface BoostService
