package insurance

import com.google.gson.annotations.SerializedName

/** The answer to an insurance payment; code 0 means the policy was bought. */
data class InsuranceResult(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null
)
