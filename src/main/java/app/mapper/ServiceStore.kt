package app.mapper

/** The store half of a [ServicePair]; nothing reads or writes it yet. */
interface ServiceStore
