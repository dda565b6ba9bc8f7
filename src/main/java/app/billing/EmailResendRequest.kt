/*
 * Request body with a date and an id, both required strings.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class EmailResendRequest(
    @SerializedName("date")
    val date: String,
    @SerializedName("id")
    val id: String,
)
