package com.alsabex.api.model.common.actions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A help-centre target: an article, a category, or a live chat with a [department].
 */
data class Zendesk(
    @SerializedName("type") val type: Type? = null,
    @SerializedName("id") val id: Long = 0,
    @SerializedName("department") val department: String? = null
) : Serializable {
    enum class Type {
        @SerializedName("article") Article,
        @SerializedName("category") Category,
        @SerializedName("live_chat") LiveChat
    }
}
