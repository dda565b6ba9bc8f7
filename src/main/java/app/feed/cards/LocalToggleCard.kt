/*
 * Models a toggle card with a title, a description, an enabled state and an optional card-level
 * action.
 */
package app.feed.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class LocalToggleCard : CardItem()
{
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * The JSON key "loadFromLocal" is read into localDataKey, which is a required string.
     */
    data class Data(

        @SerializedName("title")
        val title: String,

        @SerializedName("desc")
        val desc: String,

        @SerializedName("isEnabled")
        val enabled: Boolean,

        @SerializedName("loadFromLocal")
        val localDataKey: String,
    )
}
