/*
 * One roaming section as Gson reads it: title, subtitle, type, a list of choices, the current
 * selection of any JSON type and processing text, and every field may be null.
 */
package app.roaming.model

import com.google.gson.annotations.SerializedName

data class RoamingStatus(
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("list")
    val list: List<RoamingPopupItem>? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("selected")
    val selected: Any? = null,
    @SerializedName("processing")
    val processingText: String? = null
)
