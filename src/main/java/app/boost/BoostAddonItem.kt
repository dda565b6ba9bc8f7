package app.boost

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * A boost offered on the dashboard's boost card and in its bottom sheet: texts, price, whether it
 * can be bought now, and the action to run instead of a purchase when one is set.
 */
data class BoostAddonItem(
    @JvmField @SerializedName("id") val id: String? = null,
    @JvmField @SerializedName("addon_id") val addonId: String? = null,
    @JvmField @SerializedName("identifier_id") val identifierId: String? = null,
    @JvmField @SerializedName("type") val type: String? = null,
    @JvmField @SerializedName("title") val title: String? = null,
    @JvmField @SerializedName("subtitle") val subtitle: String? = null,
    @JvmField @SerializedName("description") val description: String = "",
    @JvmField @SerializedName("disclaimer") val disclaimer: String = "",
    @JvmField @SerializedName("price") val price: String? = null,
    @JvmField @SerializedName("available") val available: Boolean = false,
    @JvmField @SerializedName("action") val action: Action? = null
)
