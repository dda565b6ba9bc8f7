package listing

import base.ResultViewModel
import listingmodel.ListingData

/** Publishes a loaded listing as a Success wrapping [Response.Loaded]. */
class ListingViewModel : ResultViewModel() {
    sealed class Response {
        class Loaded(@JvmField val data: ListingData) : Response()
    }
}
