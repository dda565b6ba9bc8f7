/*
 * Same shape as ExistingSimSuffix: strings under oneSim and multipleSim, kept as a separate type.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class NewSimSuffix(
    @SerializedName("oneSim") var oneSim: String,
    @SerializedName("multipleSim") var multipleSim: String)
