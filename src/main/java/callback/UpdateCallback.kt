package callback

import com.alsabex.api.model.common.ActionStatusHolder
import util.CallbackRegistry

/**
 * Carries a screen's setting-update handler: setting name, new value, and the status holder whose
 * success or failure action follows.
 */
class UpdateCallback(
    val onUpdate: (setting: String, value: String, status: ActionStatusHolder?) -> Unit
) : CallbackRegistry.Callback
