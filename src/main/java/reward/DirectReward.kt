package reward

import benefits.Benefit
import ew.b_2
import kotlinx.parcelize.Parcelize

/**
 * Serialized with type DIRECT and carries exactly one benefit.
 */
@Parcelize
data class DirectReward(
        @b_2("benefit") val benefit: Benefit
) : Reward(type = "DIRECT")
