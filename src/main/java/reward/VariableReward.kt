/*
 * A reward holding a benefit list and the benefit allocated from it, tagged type SPIN.
 */
package reward

import benefits.Benefit
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariableReward(
        @SerializedName("benefits") val benefits: List<Benefit>,
        @SerializedName("allocated_benefit") val allocatedBenefit: Benefit
) : Reward(type = "SPIN")
