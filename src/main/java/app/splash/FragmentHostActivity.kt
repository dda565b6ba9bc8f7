/*
 * Base for activities that host fragments. onCreate injects the activity after the base setup.
 * swapFragment shows a fragment that is already added, or adds it and records the transaction on
 * the back stack under the given name. Subclasses supply scheduleAction.
 */
package app.splash

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.injection.ActivityInjector
import com.alsabex.selfcare.di.AppGraph
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity

abstract class FragmentHostActivity : BaseFragmentActivity() {

    /** The app's services, set by [ActivityInjector] in onCreate. */
    lateinit var appGraph: AppGraph

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInjector.get(this).inject(this)
    }

    fun swapFragment(
        containerId: Int,
        fragment: Fragment,
        manager: FragmentTransaction,
        name: String?
    ) {
        // The transaction is only built here; the caller has to commit it.
        if (fragment.isAdded) {
            manager.show(fragment)
        } else {
            // 1 is the plain add operation
            manager.add(containerId, fragment, name)
            manager.addToBackStack(name)
        }
    }

    abstract fun scheduleAction(delayMillis: Int, action: Runnable)
}
