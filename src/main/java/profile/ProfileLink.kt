package profile

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * The link of the user's profile; its web view action gets a one-time token appended unless the
 * link is already handled.
 */
data class ProfileLink(
    @SerializedName("action")
    val action: Action? = null,
    @SerializedName("is_handled")
    val isHandled: Boolean = false,
)
