/*
 * Gson model for the "paging" object inside a response's metadata.
 */
package app.sphere

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("paging")
    val paging: Paging

)
