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
) {
    /** The description, under the name the deactivate popup reads. */
    val description get() = desc

    /** The terms the deactivate popup shows under the description. */
    @SerializedName("terms_and_conditions")
    var termsAndConditions: String? = null
}
