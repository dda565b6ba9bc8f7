package actions

import android.os.Bundle

/**
 * Action lists shown in reward dialogs.
 */
class ActionList {

    /**
     * Texts and buttons of one dialog entry; a screen fills them in and copies them into the
     * dialog's arguments.
     */
    open class Item {
        var heading: String? = null
        var positiveButton: String? = null
        var negativeButton: String? = null
        var shareButton: String? = null

        /** Drawable shown in the dialog, or 0 for none. */
        var image: Int = 0

        /** Added to the dialog's arguments as is. */
        val extras = Bundle()
    }
}
