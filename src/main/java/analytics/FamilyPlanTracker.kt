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

    /** Continue was tapped on the delivery details screen with this address, slot and order lines. */
    fun trackDeliveryDetails(buttonText: String, screen: String, addressLine1: String, addressLine2: String,
                             postalCode: String, unitNumber: String, deliverySlot: String, orderItems: List<String>) {
        val label = listOf(addressLine1, addressLine2, postalCode, unitNumber, deliverySlot).joinToString(", ") +
                " | " + orderItems.joinToString(", ")
        Tracker.trackEvent("familyPlanDeliveryDetails", screen, buttonText, label, orderItems.size)
    }
}
