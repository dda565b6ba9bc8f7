package app.boost

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel
import com.google.gson.annotations.SerializedName

/**
 * The boost card's model: the boosts on offer, past boosts, the card's title and colours, its
 * disclaimer and flags; a null title leaves the card's local title.
 */
class BoostCardModel(
    @JvmField @SerializedName("boosts") val boosts: List<BoostAddonItem> = emptyList(),
    @JvmField @SerializedName("history") val history: List<BoostHistoryEntry> = emptyList(),
    @JvmField @SerializedName("title") val title: String? = null,
    @JvmField @SerializedName("title_color") val titleColor: String? = null,
    @JvmField @SerializedName("background_color") val backgroundColor: String? = null,
    @JvmField @SerializedName("disclaimer") val disclaimer: String? = null,
    @JvmField @SerializedName("flags") val flags: List<String>? = null,
) : BaseCardModel()
