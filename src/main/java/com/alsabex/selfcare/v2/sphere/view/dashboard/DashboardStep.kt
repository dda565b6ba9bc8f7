package com.alsabex.selfcare.v2.sphere.view.dashboard

import android.os.Bundle

/** What the Sphere dashboard does for a tap: opens screen [screenId] (a LegacyDashboardActivity id) with [args]. */
class DashboardStep(val screenId: Int, val args: Bundle? = null) {
    fun execute(fragment: SphereDashboardFragment) {
        fragment.callback?.createFragment(screenId, false, args)
    }
}
