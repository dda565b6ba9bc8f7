/*
 * Maps the profile reply into nested data classes, one for each JSON section: billing address,
 * payment, personal details, insurance and device purchase. Gson matches fields to their
 * @SerializedName keys. The extra getters and aliases return the same values under other names
 * that Java callers use. Apart from the card number in PaymentData, every value is read-only after
 * parsing.
 */
package profile2

import com.alsabex.api.model.account.AddressModel
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import insurance3.InsuranceDetails

data class ProfileResponse(
    @SerializedName("billing_address")
    val billing_address: BillingAddress?,

    @SerializedName("code")
    val code: Int?,

    @SerializedName("payment_details")
    @get:JvmName("getPaymentDetails") val payment_details: PaymentDetails?,

    @SerializedName("personal_details")
    @get:JvmName("getPersonalDetails") val personal_details: PersonalDetails?,

    @SerializedName("insurance_details")
    val insurancePoliciesAndPartnersModel: InsuranceDetails?,

    @SerializedName("purchase_device")
    val purchaseDevice: PurchaseDevice?
) {
    /** The insurance details under the name the Java mappers call them by. */
    fun getInsuranceDetails(): InsuranceDetails? = insurancePoliciesAndPartnersModel

    /**
     * eligible is a nullable Boolean, so null is a third state beside true and false.
     */
    data class ESim(
        @SerializedName("eligible")
        val eligible: Boolean?,

        @SerializedName("redirect_link")
        val eSimUrl: String?
    ) {
        /** The eSIM link under its wire name. */
        val redirectLink: String? get() = eSimUrl
    }

    /**
     * cardNumber is the only var in these classes, so setNumber can replace it after parsing.
     */
    data class PaymentData(
        @SerializedName("icon_url")
        val icon_url: String?,

        @SerializedName("last_four_digits")
        var cardNumber: String?,
    )
    {
        /**
         * Camel-case alias of icon_url.
         */
        val iconUrl get() = icon_url

        /** The card's brand, e.g. visa; saved to the preferences with the number. */
        @SerializedName("type")
        val type: String? = null

        /**
         * Java-style getter and setter for cardNumber under the name number.
         */
        fun getNumber() = cardNumber
        fun setNumber(number: String?) { cardNumber = number }

        /**
         * Declared in the body like type, so the data class's equals, hashCode, toString and copy
         * skip it.
         */
        @SerializedName("display_name")
        val displayName: String? = null

        /** Java callers' name for [cardNumber] (it holds the last four digits). */
        fun getLastFourDigits() = cardNumber
    }

    data class PaymentDetails (
        @SerializedName("data")
        val paymentData: PaymentData?,

        @SerializedName("header")
        val header: String?,

        @SerializedName("title")
        val title: String?
    )
    {
        /**
         * Yields null instead of throwing when paymentData is missing.
         */
        fun getLastFourDigits() = paymentData?.cardNumber
        fun getCard() = paymentData
    }

    data class PurchaseDevice (
        @SerializedName("header")
        val header: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("button")
        val button: Button?
    )
    {
        /**
         * The description is the header text, and getAction returns the whole Button rather than
         * its Action.
         */
        fun getDescription() = header
        fun getAction() = button
    }

    /**
     * Pairs a button label with an Action.
     */
    data class Button (
        @SerializedName("title")
        val title: String?,

        @SerializedName("action")
        val action: Action?
    )

    /**
     * The address body arrives as an AddressModel under the data key.
     */
    data class BillingAddress (
        @SerializedName("data")
        val billingData: AddressModel?,

        @SerializedName("header")
        val header: String?
    )

    data class PersonalDetails (
        @SerializedName("data")
        val personalData: PersonalData?,

        @SerializedName("header")
        val header: String?
    )
    {
        /** The profile header reads the personal data under this name. */
        val billingAddress get() = personalData

        /** The subscriber's name from the personal data. */
        val name get() = personalData?.name
    }

    /**
     * Property names follow the JSON keys, and the getters below give camel-case aliases.
     */
    data class PersonalData (
        @SerializedName("app_picture")
        val app_picture: String?,

        @SerializedName("country_code")
        val country_code: String?,

        @SerializedName("email")
        val email: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("nickname")
        val nickname: String?,

        @SerializedName("phone_number")
        val phone_number: String?,

        @SerializedName("directory_listing_active")
        val directory_listing: Boolean?,

        @SerializedName("number_change_available")
        val isChangeNumberAvailable: Boolean?,

        @SerializedName("portin_available")
        val isPortInAvailable: Boolean?,

        @SerializedName("esim")
        val esim: ESim?
    )
    {
        /**
         * msisdn is phone_number under another name.
         */
        val msisdn get() = phone_number
        val appPicture get() = app_picture
        val portinAvailable get() = isPortInAvailable
        val numberChangeAvailable get() = isChangeNumberAvailable

        /**
         * Declared in the body, so equality, hashing and copy ignore idNumber and paymentData.
         */
        @SerializedName("id_number")
        val idNumber: String? = null

        /** Whether money can be added to the account (the add-money action). */
        @SerializedName("payment_data")
        val paymentData: PaymentEligibility? = null
    }

    /**
     * Wraps the single nullable flag of the payment_data object.
     */
    data class PaymentEligibility(
        @SerializedName("eligible")
        val eligible: Boolean?
    )

    /**
     * Reads personal_details directly, so it returns the same object as getPersonalDetails() and
     * is not a duplicate.
     */
    val personalDetailsCopy get() = personal_details


}
