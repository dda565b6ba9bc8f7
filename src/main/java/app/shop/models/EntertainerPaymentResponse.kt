/*
 * Gson model for a payment reply. code, err and time are private. message, title, status and
 * button are public, and button uses the imported Action's nested Button type.
 */
package app.shop.models

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class EntertainerPaymentResponse(
    @SerializedName("code")
    private val code: Int?,
    @SerializedName("err")
    private val err: Array<String>?,
    @SerializedName("time")
    private val time: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("button")
    val button: Action.Button?
)
