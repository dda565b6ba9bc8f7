package app.delivery.model

import app.shop.models.EntertainerResponse
import app.sphere.model.DeliverySlot
import com.alsabex.selfcare.v2.sphere.service.model.User
import com.google.gson.annotations.SerializedName

/**
 * Setters are private and nothing here assigns them, so values arrive only through Gson. Keys
 * missing from the JSON leave fields null.
 */
class CheckoutState {
    @SerializedName("delivery_slots")
    var deliverySlots: List<DeliverySlot>? = null
        private set

    @SerializedName("user")
    var user: User? = null
        private set

    @SerializedName("popup_button")
    var popupButton: EntertainerResponse.ActionButton? = null
        private set

    @SerializedName("selected_planid")
    var selectedPlanid: String? = null
        private set

    /** The SIN of the parent line the plan is chosen for. */
    @SerializedName("parent_sin")
    var parentSin: String? = null
        private set

    /** The customer profile to prefill forms from; empty when the answer had no user. */
    val profile: User get() = user ?: User()
}
