package listeners

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Button action of an error dialog a fragment opened: kind 0 also closes that fragment when it is a dialog. */
class FragmentDialogListener(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) (fragment as? DialogFragment)?.dismissAllowingStateLoss()
    }
}
