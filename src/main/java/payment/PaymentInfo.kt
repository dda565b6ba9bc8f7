package payment

import com.google.gson.annotations.SerializedName

/** The payment of an order, known by its id. */
data class PaymentInfo(@SerializedName("id") val id: String? = null)
