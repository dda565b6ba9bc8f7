/*
 * A base fragment that forwards onStart, onStop and onDestroy to a lifecycle delegate, each after
 * the superclass call. The delegate starts as the shared no-op lifecycle, so these calls do
 * nothing until a presenter is assigned.
 */
package ui.lifecycle

import com.alsabex.selfcare.ui.fragment.BaseFragment

abstract class BaseLifecycleFragment<T : FragmentContract.Lifecycle> constructor()
    : BaseFragment(),
        FragmentContract.ErrorCallback<T> {

    @JvmField
    var lifecycleDelegate: T = FragmentContract.NoOpHolder.noOpLifecycle as T

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDelegate.destroy()
    }

    override fun onStart() {
        super.onStart()
        lifecycleDelegate.start()
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegate.stop()
    }

    /** The screen's presenter; it is the delegate that receives the lifecycle calls. */
    var presenter: T
        get() = lifecycleDelegate
        set(value) { lifecycleDelegate = value }
}
