package detailsmodel

/** The details a [handlers.DetailsViewModel] shows; its callers pass it on without reading fields. */
class DetailsData
