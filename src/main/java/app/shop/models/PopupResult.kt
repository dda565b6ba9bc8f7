package app.shop.models

import com.google.gson.annotations.SerializedName

/** A popup to show after an add-on action: its title, description and terms. */
data class PopupResult(
    @SerializedName("popup_info")
    val info: PopupInfo?
)
