/*
 * Gson model of the paging links and element count; every field may be null.
 */
package app.sphere

import com.google.gson.annotations.SerializedName

data class Paging(
    @SerializedName("prev")
    val prev: String?, @SerializedName("next") val next: String?, @SerializedName("elements") val elements: Int?
)
