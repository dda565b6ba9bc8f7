package common

import androidx.lifecycle.Observer
import com.alsabex.selfcare.core.controller.internal.InternalLayerException
import com.alsabex.selfcare.ui.fragment.BaseFragment
import errors.ErrorMapper

/**
 * Shows a screen's failed request as the fragment's error dialog, with the backend's title and
 * message when it sent them. [kind] is the screen's observer slot as the screen passes it.
 */
class ErrorObserver(private val fragment: BaseFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val error = value as? Throwable ?: return
        val mapped = ErrorMapper.map(error, fragment.context)
        fragment.showErrorDialog(mapped.errorCode,
            InternalLayerException(mapped.errorCode, mapped.title, mapped.message, null, 0L, 0, null))
    }
}
