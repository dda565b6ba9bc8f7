package statusview

import base.ResultViewModel
import com.google.gson.annotations.SerializedName

/** Publishes a received status [Response] as a Success result. */
class StatusViewModel : ResultViewModel() {
    class Response(@SerializedName("status") val status: String? = null)
}
