package dashboard

import com.google.android.material.tabs.TabLayout
import org.koin.java.KoinJavaComponent
import app.tracking.TrackingCallbacks

/** Tracks the dashboard tab the user picks, by its label. */
class DashboardTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        KoinJavaComponent.get(TrackingCallbacks::class.java).trackScreen("Dashboard - " + tab.text)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
