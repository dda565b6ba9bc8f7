package lookup

import base.ResultViewModel
import lookupmodel.LookupData

/** Publishes a found lookup value as a Success wrapping [Response.Loaded]. */
class LookupViewModel : ResultViewModel() {
    sealed class Response {
        class Loaded(@JvmField val data: LookupData) : Response()
    }
}
