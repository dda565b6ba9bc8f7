package androidx.recyclerview.widget

import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.ui.dialog.DialogHelper
import errors.ErrorMapper
import io.reactivex.functions.Consumer
import timber.log.Timber

/** App helper that the shrinker merged into this package: an error consumer that tells the user. */
object o_2 {

    /** Logs a failed call's error and shows its message (the backend's own, when it sent one). */
    @JvmField
    val showErrorMessage: Consumer<Throwable> = Consumer { error ->
        Timber.e(error)
        val context = AmApplication.getAppContext()
        DialogHelper.showMessage(context, ErrorMapper.map(error, context).message)
    }
}
