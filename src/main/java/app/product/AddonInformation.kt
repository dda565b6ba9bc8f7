/*
 * Gson-mapped holder for the data_share_addon field, defaulting to an empty string.
 */
package app.product

import com.google.gson.annotations.SerializedName

data class AddonInformation(
        @SerializedName("data_share_addon")
        var dataShareAddon: String? = ""
)
