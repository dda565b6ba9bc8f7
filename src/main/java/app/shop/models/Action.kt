/*
 * Gson model holding an optional type and nested Data, both private.
 */
package app.shop.models

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("data")
    private val data: Data?,
    @SerializedName("type")
    private val type: String?
)
