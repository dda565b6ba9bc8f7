package app.shop.models

import com.google.gson.annotations.SerializedName

/**
 * Gson may leave the non-null action and titles null when keys are missing.
 */
data class PopupInfo(
    @SerializedName("action")
    private val action: Action,
    @SerializedName("buttonTitle")
    val buttonTitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val desc: String?
)
