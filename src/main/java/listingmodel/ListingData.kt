package listingmodel

/** A loaded listing; its callers pass it on without reading fields. */
class ListingData
