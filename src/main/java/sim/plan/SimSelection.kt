/*
 * Gson-mapped SIM picker content: a header, label and description, plus left and right icon
 * strings.
 */
package sim.plan

import com.google.gson.annotations.SerializedName

data class SimSelection(
        @SerializedName("pickerHeader") var pickerHeader: String,
        @SerializedName("leftSideIcon") var leftSideIcon: String,
        @SerializedName("label") var label: String,
        @SerializedName("rightSideIcon") var rightSideIcon: String,
        @SerializedName("description") var description: String
)
