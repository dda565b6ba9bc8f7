package app.injection

import android.app.Activity
import app.splash.FragmentHostActivity
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.di.AppGraph

/**
 * Gives a screen the app's service graph: [inject] sets the graph of the activity's application on
 * a [FragmentHostActivity], which reads its services from it.
 */
class ActivityInjector private constructor(private val graph: AppGraph) {

    fun inject(activity: FragmentHostActivity) {
        activity.appGraph = graph
    }

    companion object {
        @JvmStatic
        fun get(activity: Activity) = ActivityInjector((activity.application as AmApplication).appComponent())
    }
}
