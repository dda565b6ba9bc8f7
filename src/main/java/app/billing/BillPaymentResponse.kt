package app.billing

import app.error.ErrorDetails
import com.alsabex.api.model.common.Action
import ew.b_2

/**
 * All fields are mutable and default to null; toQuitAction passes a null title or message into the
 * popup unchanged.
 */
data class BillPaymentResponse(
    @b_2("code")
    var code: Int? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("title")
    var title: String? = null,
    @b_2("error")
    var error: ErrorDetails? = null,
) {
    // Popup showing this response's title and message with a single "quit" button.
    fun toQuitAction(): Action.Data =
        Action.Data(
            popup = Action.Popup(
                button = Action.Button(
                    null,
                    action = Action("quit", null),
                ),
                image = null,
                title = title,
                description = message
            )
        )
}
