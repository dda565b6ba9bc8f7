/*
 * A Parcelable, Gson-mapped reward holding one benefit, tagged type DIRECT.
 */
package reward

import benefits.Benefit
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DirectReward(
        @SerializedName("benefit") val benefit: Benefit
) : Reward(type = "DIRECT")
