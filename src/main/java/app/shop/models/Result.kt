/*
 * Gson wrapper whose only field is the optional popup_info object.
 */
package app.shop.models

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("popup_info")
    val popupInfo: PopupInfo?
)
