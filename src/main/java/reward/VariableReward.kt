package reward

import benefits.Benefit
import ew.b_2
import kotlinx.parcelize.Parcelize

/**
 * Serialized with type SPIN; holds the benefits list plus one allocated benefit.
 */
@Parcelize
data class VariableReward(
        @b_2("benefits") val benefits: List<Benefit>,
        @b_2("allocated_benefit") val allocatedBenefit: Benefit
) : Reward(type = "SPIN")
