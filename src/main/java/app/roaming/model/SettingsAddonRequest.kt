/*
 * Request body that sets one named setting to a string value for the given account number.
 */
package app.roaming.model

import com.google.gson.annotations.SerializedName

data class SettingsAddonRequest(
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("setting")
    val settingName: String,
    @SerializedName("value")
    val settingValue: String,
)
