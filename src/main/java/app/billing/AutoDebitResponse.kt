/*
 * Result of an automatic-debit change, with a status code, an optional error, an updated flag and
 * the new auto_debit state.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class AutoDebitResponse(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("updated")
    val updated: Boolean? = null,
    @SerializedName("auto_debit")
    val enabledState: Boolean? = null,
    @SerializedName("ban")
    val ban: String? = null,
)
