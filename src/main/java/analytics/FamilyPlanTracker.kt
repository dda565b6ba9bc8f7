package analytics

/** Analytics events of the family plan screens, sent through the app's event log. */
class FamilyPlanTracker {

    /** The add-SIMs screen was opened. */
    fun track() {
        Tracker.trackEvent("familyPlanAddSims", "Family Plan", "Add SIMs Viewed", null, 0)
    }

    /** Continue was tapped with [simCount] new SIMs picked ([simCountText] as shown) in [flow]. */
    fun onSimsSelected(simCountText: String, flow: String, simCount: Int) {
        Tracker.trackEvent("familyPlanSimsSelected", flow, "SIMs Selected", simCountText, simCount)
    }
}
