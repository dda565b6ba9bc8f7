package analytics2

/**
 * Analytics hooks for the secondary SIM purchase and delivery screens.
 */
interface RalneNorTracker {
    fun trackBuyNowClick(buttonTitle: String)
    fun trackRalneNorViewed()
    fun trackConfirmClick(buttonName: String?)
    fun trackDeviceTypeLabel(text: String?)
    fun trackTimeSlotSelected(timeSlot: String?)
    fun trackMultiSimSelected(multiSimName: String?, multiSimDevice: String?)
    fun trackDeliveryViewed()
    fun trackTimeSlotSectionViewed()
    fun trackZipCodeEntered(zipCode: String?)
    fun trackDeviceNameLabel(text: String?)
    fun trackDeliveryInfoClick()

    /** The label screen's save: the SIM's name and device label go to the user's profile. */
    fun trackSave(name: String, label: String) = trackMultiSimSelected(name, label)

    /** Change slot tapped on the order screen: the time slot section is opened. */
    fun trackChangeSlot() = trackTimeSlotSectionViewed()
}
