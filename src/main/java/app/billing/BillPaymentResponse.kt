/*
 * Bill payment response carrying a code, a title, a message and optional error details;
 * toQuitAction turns the title and message into an Action.Data popup.
 */
package app.billing

import app.error.ErrorDetails
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so toQuitAction uses whatever title and message hold when it is called.
 */
data class BillPaymentResponse(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("error")
    var error: ErrorDetails? = null,
) {
    // Popup showing this response's title and message with a single "quit" button.
    fun toQuitAction(): Action.Data =
        Action.Data(
            popup = Action.Popup(
                primaryButton = Action.Button(
                    null,
                    action = Action("quit", null),
                ),
                icon = null,
                title = title,
                message = message
            )
        )
}
