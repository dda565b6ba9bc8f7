package app.purchase

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** Answer of a purchase: its [result], when the backend sent one. */
data class PurchaseResponse(
    @SerializedName("result") val result: PurchaseResult? = null
)

/** Outcome of a purchase: whether it went through, and the action the app runs next. */
data class PurchaseResult(
    @SerializedName("success") val isSuccessful: Boolean = false,
    @SerializedName("action") val action: Action? = null
)
