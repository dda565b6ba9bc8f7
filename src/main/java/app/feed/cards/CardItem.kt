package app.feed.cards

import com.google.gson.annotations.SerializedName
import model.BaseModel

/**
 * Common base of the feed card models; "type" carries the card's kind.
 */
abstract class CardItem(
    @SerializedName("type") private val type: String? = null
) : BaseModel()
