/*
 * Gson-mapped pair of strings read from the JSON keys oneSim and multipleSim.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class ExistingSimSuffix(
        @SerializedName("oneSim") var oneSim: String,
        @SerializedName("multipleSim") var multipleSim: String
)
