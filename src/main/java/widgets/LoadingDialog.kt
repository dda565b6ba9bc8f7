package widgets

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * Modal spinner shown while a screen waits for a request.
 */
class LoadingDialog(context: Context?) : Dialog(requireNotNull(context)) {

    init {
        setCancelable(false)
        setContentView(ProgressBar(context))
    }
}
