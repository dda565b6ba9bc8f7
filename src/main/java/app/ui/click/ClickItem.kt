package app.ui.click

import android.os.Bundle

/**
 * Dialog texts that a tapped item carries; screens copy them into the dialog's "x_" arguments.
 */
class ClickItem {

    /** Heading, button labels, an image (0 for none) and extras added to the arguments as is. */
    open class Base {
        var heading: String? = null
        var positiveButton: String? = null
        var negativeButton: String? = null
        var image: Int = 0
        val extras = Bundle()
    }

    /** The same for an action dialog, which also has a share button; its image is -1 for none. */
    open class Builder {
        var heading: String? = null
        var positiveLabel: String? = null
        var negativeLabel: String? = null
        var shareLabel: String? = null
        var imageRes: Int = -1
        val extras = Bundle()
    }
}
