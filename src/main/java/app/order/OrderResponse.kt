package app.order

import com.alsabex.api.model.common.Action
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * Replies to placing a shop order (order v2): the created order, or a payment popup to show.
 */
class OrderResponse {

    /** The created order; a reply carrying a popup is read as a [PaymentPopupResponse]. */
    @JsonAdapter(DataAdapter::class)
    open class Data

    /** A reply that asks the app to show a payment popup instead of a payment result. */
    class PaymentPopupResponse(@SerializedName("popup") val popup: Action.Popup) : Data()

    /** Reads a reply with a "popup" as a [PaymentPopupResponse], any other as a plain [Data]. */
    class DataAdapter : JsonDeserializer<Data> {
        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Data =
            if (json.isJsonObject && json.asJsonObject.has("popup")) context.deserialize(json, PaymentPopupResponse::class.java) else Data()
    }
}
