package dialog

import android.os.Bundle

/**
 * Holds the texts of a [SphereDialogFragment] while a screen fills them in; the screen copies
 * them into the fragment's arguments under the "x_" keys.
 */
class DialogBuilder {

    var title: String? = null
    var message: String? = null
    var positiveButton: String? = null
    var negativeButton: String? = null

    /** Drawable shown above the texts, or 0 for none. */
    var image: Int = 0

    /** Added to the arguments as is; holds the caller's bundle under "x_base_bundle". */
    val extras = Bundle()

    /** Sends [bundle] back with the dialog's result, under "x_base_bundle". */
    fun addExtras(bundle: Bundle) {
        extras.putBundle(SphereDialogFragment.BASE_BUNDLE, bundle)
    }
}
