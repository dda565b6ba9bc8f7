package insurance

import com.google.gson.annotations.SerializedName

/** The body of an insurance payment: who holds the policy and the signed IMEI image. */
data class PolicyRequest(
    @SerializedName("policy_holder") val policyHolder: PolicyHolder? = null,
    @SerializedName("signature_image") val signatureImage: SignatureImage? = null
) {
    data class PolicyHolder(
        @SerializedName("phone_number") val phoneNumber: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("dob") val dob: String? = null,
        @SerializedName("gender") val gender: String? = null,
        @SerializedName("address") val address: String? = null,
        @SerializedName("nric") val nric: String? = null,
        @SerializedName("passport") val passport: String? = null
    )

    /** The PNG image as Base64 text without line breaks. */
    data class SignatureImage(@SerializedName("base64") val base64: String? = null)
}
