package lookupmodel

/** The value a lookup found; its callers pass it on without reading fields. */
class LookupData
