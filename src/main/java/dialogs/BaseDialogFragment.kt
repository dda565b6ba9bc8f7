package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's layout dialogs: inflates [layoutId], hands the view to [onViewCreated], and
 * reports when the dialog is shown, dismissed or cancelled (back or an outside tap).
 */
abstract class BaseDialogFragment : DialogFragment() {
    abstract val layoutId: Int

    abstract fun onViewCreated(view: View)

    open fun onShown() {}

    open fun onDismissed() {}

    open fun onCancelled() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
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
