package payment

import com.google.gson.annotations.SerializedName

/** The account's default payment method: the saved card's icon and last four digits. */
class PaymentResponse(@SerializedName("data") private val data: Data? = null) {

    fun data(): Data? = data

    class Data(@SerializedName("card") private val card: Card? = null) {
        fun card(): Card? = card
    }

    class Card(
        @SerializedName("icon_url") private val iconUrl: String? = null,
        @SerializedName("last_four_digits") private val lastFourDigits: String? = null
    ) {
        fun iconUrl(): String? = iconUrl

        fun lastFourDigits(): String? = lastFourDigits
    }
}
