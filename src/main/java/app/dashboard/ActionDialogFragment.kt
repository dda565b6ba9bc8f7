/*
 * Builds an alert dialog from its argument Bundle and reports the action of the button the user
 * taps. make runs a Builder lambda and copies its fields into the arguments under fixed keys.
 * onCreateDialog reads those same keys back, so the keys in both places must stay equal. onAttach
 * takes the tracker from the host context, and onButton sends the stored action to that tracker
 * and to ClevertapUtils.
 */
package app.dashboard

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.analytics.actions.ActionTracker
import app.ui.click.BaseDialogFragment
import com.alsabex.api.model.common.Action
import com.alsabex.instrumentation.clevertap.ClevertapUtils

/**
 * A popup with a title, a message and up to two buttons; each button hands its action to the
 * host's [ActionTracker] and closes the dialog.
 */
class ActionDialogFragment : BaseDialogFragment() {

    @JvmField
    var actionTracker: ActionTracker? = null

    /** What [make] fills in; turned into the dialog's arguments. */
    class Builder {
        var title: String? = null
        var message: String? = null
        var primaryAction: Action? = null
        var secondaryAction: Action? = null
        var primaryLabel: String? = null
        var secondaryLabel: String? = null
        var bundle: Bundle? = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The tracker is set only when the host context implements ActionTracker; otherwise it
        // stays null, and taps are still sent to ClevertapUtils.
        actionTracker = context as? ActionTracker
    }

    fun setCancellable(cancellable: Boolean) {
        isCancelable = cancellable
    }

    fun showIn(manager: FragmentManager, tag: String?) {
        // Once the manager has saved its state, the fragment commit inside show would throw, so in
        // that case the dialog is simply not shown.
        if (!manager.isStateSaved) show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments, for example when the dialog is not built through make, an empty
        // Bundle gives a dialog with no title, message or buttons.
        val args = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString("x_title"))
            .setMessage(args.getString("x-msg"))
        // A button is added only when its label was given, so a null secondaryLabel leaves a
        // one-button dialog; the action itself is read by key only when the button is tapped.
        args.getString("x_pos_btn")?.let { builder.setPositiveButton(it) { _, _ -> onButton("x_pos_action") } }
        args.getString("x_neg_btn")?.let { builder.setNegativeButton(it) { _, _ -> onButton("x_neg_action") } }
        return builder.create()
    }

    private fun onButton(key: String) {
        // With no stored action, for example a label given without an action, the tap only closes
        // the dialog and nothing is tracked.
        val action = arguments?.getSerializable(key) as? Action ?: return
        actionTracker?.track(action, arguments?.getBundle("x_bundle"))
        ClevertapUtils.trackAction(action)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun make(init: Builder.() -> Unit): ActionDialogFragment {
            val b = Builder().apply(init)
            return ActionDialogFragment().apply {
                // Arguments survive recreation of the fragment, which is why the builder's values
                // go here and not into fields.
                arguments = Bundle().apply {
                    putString("x_title", b.title)
                    putString("x-msg", b.message)
                    putString("x_pos_btn", b.primaryLabel)
                    putString("x_neg_btn", b.secondaryLabel)
                    putSerializable("x_pos_action", b.primaryAction)
                    putSerializable("x_neg_action", b.secondaryAction)
                    putBundle("x_bundle", b.bundle)
                }
            }
        }
    }
}
