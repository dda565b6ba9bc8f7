package app.ui.listeners2

import android.view.View
import app.eventlisteners.StateObserver
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

/**
 * [StateObserver] for screens that show a load without the previous value and report a failure
 * with the view it happened on ([onError] gets the fragment's view, no fallback view).
 */
abstract class LoadStateObserver<VM : BaseViewModel<*>, T>(private val fragment: MVVMBaseFragment) :
    StateObserver<T, VM>(fragment) {

    final override fun onLoading(data: T) = onLoading()

    final override fun onFailure(t: Throwable?) = onError(t, fragment.requireView(), null)

    abstract fun onLoading()

    abstract fun onError(thr: Throwable?, target: View, fallback: View?)
}
