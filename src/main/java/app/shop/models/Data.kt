/*
 * Gson payload with one optional link, private and unreadable outside.
 */
package app.shop.models

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("link")
    private val link: String?
)
