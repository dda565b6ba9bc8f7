package a00

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** App helpers that the shrinker merged into this package: showing a dialog from a fragment. */
object k_2 {

    /**
     * Shows [dialog] under [tag] in [manager], or in [fragment]'s manager when none is given;
     * skipped while [fragment] is not added. [defaults] is the unused default-argument mask.
     */
    @JvmStatic
    fun showDialog(fragment: Fragment, dialog: DialogFragment, tag: String, manager: FragmentManager?, defaults: Int) {
        if (fragment.isAdded) {
            dialog.show(manager ?: fragment.parentFragmentManager, tag)
        }
    }
}
