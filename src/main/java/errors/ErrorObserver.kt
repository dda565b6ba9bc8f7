package errors

import androidx.lifecycle.Observer
import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Shows a screen's errors: for a (show, error) pair whose first value is true, the error's message
 * is shown on [fragment].
 */
class ErrorObserver(val fragment: BaseFragment) : Observer<Pair<Boolean, Throwable>> {
    override fun onChanged(value: Pair<Boolean, Throwable>) {
        if (value.first) fragment.showMessage(value.second.message ?: "")
    }
}
