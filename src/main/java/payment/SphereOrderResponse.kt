package payment

import com.google.gson.annotations.SerializedName

/** Answer to a Sphere card order: the payment opened for it, whose id the order keeps. */
data class SphereOrderResponse(@SerializedName("payment") val payment: PaymentInfo? = null)
