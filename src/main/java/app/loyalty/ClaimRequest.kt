/*
 * Serializes a benefit claim to the JSON keys benefit_id and challenge_id.
 */
package app.loyalty

import com.google.gson.annotations.SerializedName

data class ClaimRequest (@SerializedName("benefit_id") val benefitId: String,
                         @SerializedName("challenge_id") val challengeId: String)
