package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Base of the app's layout dialogs: shows [layoutId] under the title "x_title" of the arguments, with
 * their buttons "x_pos_btn" and "x_neg_btn", which close the dialog and report RESULT_OK and
 * RESULT_CANCELED to the target fragment (as the app's plain message dialog does); hands the view to
 * [onViewCreated], and reports when the dialog is shown, dismissed or cancelled (back or an outside tap).
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract val layoutId: Int

    abstract fun onViewCreated(view: View)

    open fun onShown() {}

    open fun onDismissed() {}

    open fun onCancelled() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val view = LayoutInflater.from(requireContext()).inflate(layoutId, null, false)
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString("x_title"))
            .setView(view)
        args.getString("x_pos_btn")?.let { builder.setPositiveButton(it) { _, _ -> sendResult(Activity.RESULT_OK) } }
        args.getString("x_neg_btn")?.let { builder.setNegativeButton(it) { _, _ -> sendResult(Activity.RESULT_CANCELED) } }
        onViewCreated(view)
        return builder.create()
    }

    private fun sendResult(resultCode: Int) {
        @Suppress("DEPRECATION")
        targetFragment?.onActivityResult(targetRequestCode, resultCode, Intent().putExtras(arguments ?: Bundle()))
    }

    override fun onStart() {
        super.onStart()
        onShown()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
