/*
 * Reads the claimed Benefit from the JSON key claimed_benefit.
 */
package app.loyalty

import benefits.Benefit
import com.google.gson.annotations.SerializedName

data class ClaimResponse (@SerializedName("claimed_benefit") var benefit: Benefit)
