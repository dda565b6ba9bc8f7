/*
 * Request body that turns automatic debit on or off.
 */
package app.billing

import com.google.gson.annotations.SerializedName

data class AutoDebitRequest(
    @SerializedName("auto_debit")
    val autoDebit: Boolean? = null,
)
