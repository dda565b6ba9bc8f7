package profile

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.alsabex.selfcare.ui.fragment.DialogHostFragment

/** A question with OK and Cancel; OK goes to the [Callback]. */
class ProfileDialog : DialogFragment() {

    /** Told when the user confirms the dialog. */
    interface Callback {
        fun onPositiveAction()
    }

    var callback: Callback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                // A dialog that its fragment manager recreated has no callback: its asking screen is told instead.
                callback?.onPositiveAction() ?: (parentFragment as? DialogHostFragment)?.handlePositiveAction()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance(title: String?, message: String?, callback: Callback): ProfileDialog = ProfileDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
            }
            this.callback = callback
        }
    }
}
