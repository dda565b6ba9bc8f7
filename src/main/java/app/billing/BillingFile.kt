/*
 * Describes a billing file by its id, its content string and its format name.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class BillingFile(
    @SerializedName("file")
    val file: String? = null,
    @SerializedName("file_format")
    val fileFormat: String? = null,
    @SerializedName("id")
    val id: String? = null,
)
