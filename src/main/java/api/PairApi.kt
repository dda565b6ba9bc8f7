package api

/** The API half of an [app.mapper.ServicePair]; nothing calls a request on it. */
interface PairApi
