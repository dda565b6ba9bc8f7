/*
 * Serializes the challenge id under the JSON key loyalty_challenge_id.
 */
package app.loyalty

import com.google.gson.annotations.SerializedName

data class VerifyRequest(@SerializedName("loyalty_challenge_id") val id: String)
