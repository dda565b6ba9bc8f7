package com.alsabex.selfcare.v2.sphere.view.dashboard

import android.view.View

/** What the Sphere dashboard does for a tap: runs the dashboard's click [listener] for it. */
class DashboardStep(private val listener: (SphereDashboardFragment) -> View.OnClickListener) {
    fun execute(fragment: SphereDashboardFragment) {
        listener(fragment).onClick(fragment.view)
    }
}
