package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The app's plain message dialog. It reads its texts from the arguments ("x_title", "x-msg",
 * "x_pos_btn", "x_neg_btn", "x-img") and reports the tapped button to its target fragment through
 * onActivityResult, with the arguments (and so "x_base_bundle") as the intent's extras.
 */
class SphereDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments ?: Bundle()
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString("x_title"))
            .setMessage(args.getCharSequence("x-msg"))
        val image = args.getInt("x-img")
        if (image != 0) {
            builder.setIcon(image)
        }
        args.getString("x_pos_btn")?.let {
            builder.setPositiveButton(it) { _, _ -> sendResult(Activity.RESULT_OK) }
        }
        args.getString("x_neg_btn")?.let {
            builder.setNegativeButton(it) { _, _ -> sendResult(Activity.RESULT_CANCELED) }
        }
        return builder.create()
    }

    private fun sendResult(resultCode: Int) {
        val data = Intent().putExtras(arguments ?: Bundle())
        @Suppress("DEPRECATION")
        targetFragment?.onActivityResult(targetRequestCode, resultCode, data)
    }

    companion object {
        const val BASE_BUNDLE = "x_base_bundle"

        /** A dialog whose arguments hold the texts that [block] sets on a [DialogBuilder]. */
        fun make(block: DialogBuilder.() -> Unit): SphereDialogFragment {
            val builder = DialogBuilder().apply(block)
            return SphereDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("x_title", builder.title)
                    putString("x-msg", builder.message)
                    putString("x_pos_btn", builder.positiveButton)
                    putString("x_neg_btn", builder.negativeButton)
                    putInt("x-img", builder.image)
                    putAll(builder.extras)
                }
            }
        }
    }
}
