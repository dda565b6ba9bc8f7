package movies

/** A tapped search result's shared-element model, the same parcelable the other movie lists pass. */
typealias SearchResultEvent = com.alsabex.selfcare.discover.movies.model.SharedElementsModel
