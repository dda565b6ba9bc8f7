package popup

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/** A dashboard popup's content: the action of its button. */
data class PopupContent(@SerializedName("action") val action: Action? = null)
