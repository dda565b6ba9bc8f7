package app.api2

/**
 * Local store that PromotionsRepository holds beside its API; no caller uses a member of it.
 */
interface DataStore
