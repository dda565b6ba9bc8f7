@file:JvmName("FragmentFactoryExtensions")

package extensions

import app.map.FragmentFactory

/** Opens the dashboard tab (fragment id 1001, as the "dashboard" deep link uses). */
fun FragmentFactory.onBackToDashboard() {
    createFragmentForTab(1001, false)
}
