package model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Balance service request: one transaction id per refresh, the line's number and a zero amount in the local currency. */
data class ServiceRequest(
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("amount") val amount: BigDecimal? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("details") val details: Details? = null
) {
    data class Details(
        @SerializedName("description") val description: String? = null
    )
}
