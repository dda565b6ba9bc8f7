package app.planupgrade2

import com.alsabex.api.model.account.PopupModel
import com.google.gson.annotations.SerializedName

/** Answer of a shop purchase: status 0 is a success, with the popup to show for it. */
data class ShopActionResult(
    @JvmField @SerializedName("status")
    val status: Int = -1,
    @JvmField @SerializedName("popup")
    val popup: PopupModel? = null
)
