package analytics

/** Analytics events of the family plan screens, sent through the app's event log. */
class FamilyPlanTracker {

    /** The add-SIMs screen was opened. */
    fun track() {
        Tracker.trackEvent("familyPlanAddSims", "Family Plan", "Add SIMs Viewed", null, 0)
    }
}
