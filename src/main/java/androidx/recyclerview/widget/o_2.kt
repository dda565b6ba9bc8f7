package androidx.recyclerview.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.ui.dialog.DialogHelper
import errors.ErrorMapper
import io.reactivex.functions.Consumer
import java.util.Objects
import timber.log.Timber

/**
 * App helpers that the shrinker merged into this package: row inflation for adapters, a null
 * check and an error consumer that tells the user.
 */
object o_2 {

    /** Logs a failed call's error and shows its message (the backend's own, when it sent one). */
    @JvmField
    val r: Consumer<Throwable> = Consumer { error ->
        Timber.e(error)
        val context = AmApplication.getAppContext()
        DialogHelper.showMessage(context, ErrorMapper.map(error, context).message)
    }

    /** Inflates [layout] with [parent]'s context into [root], attached when [attach] is set. */
    @JvmStatic
    fun a(parent: ViewGroup, layout: Int, root: ViewGroup?, attach: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attach)

    /** Throws a NullPointerException when [value] is null. */
    @JvmStatic
    fun c(value: Any?) {
        Objects.requireNonNull(value)
    }
}
