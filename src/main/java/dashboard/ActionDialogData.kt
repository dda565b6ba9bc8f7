package dashboard

import android.os.Bundle
import com.alsabex.api.model.common.Action

/** Texts and button actions of an action dialog, copied into its arguments under the "x_" keys. */
class ActionDialogData {
    var title: String? = null
    var message: String? = null
    var positiveButton: String? = null
    var negativeButton: String? = null
    var positiveAction: Action? = null
    var negativeAction: Action? = null
    var extras: Bundle? = null
}
