package purchase

import com.alsabex.api.model.account.PopupModel
import com.google.gson.annotations.SerializedName

/**
 * The reply to an add-on purchase (account/general/update/set); it may carry the popup that
 * confirms the purchase.
 */
class BuyInfiniteResponse {
    @SerializedName("popup")
    val popup: PopupModel? = null
}
