/*
 * Turns screen views and taps of the RalneNor delivery and label flow into analytics calls.
 * Instrumentation.trackResource takes a string resource, a uuid identifier type and a click
 * action, while ClevertapUtils gets an Item, Owner.Growth and a map of event properties. Some
 * methods report to both backends and some to only one. No state is kept, so the methods can be
 * called in any order.
 */
package analytics2

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation

class RalneNorTrackerImpl : RalneNorTracker {
    /**
     * Reports to both backends, and the tapped button's title goes under "Button Name".
     */
    override fun trackBuyNowClick(buttonTitle: String) {
        Instrumentation.trackResource(R.string.scdr_sim_buy_now_click, ViewIdentifierType.uuid, UserAction.click)
        ClevertapUtils.trackClick(Item.RalneNorDeliveryOrderNow, Owner.Growth, mapOf("Button Name" to buttonTitle))
    }

    override fun trackRalneNorViewed() {
        ClevertapUtils.trackScreenView(Item.RalneNor, Owner.Growth, null)
    }

    /**
     * buttonName may be null and is put in the map as it is, so the event can carry a null
     * property.
     */
    override fun trackConfirmClick(buttonName: String?) {
        Instrumentation.trackResource(R.string.scdr_sim_confirm_click, ViewIdentifierType.uuid, UserAction.click)
        ClevertapUtils.trackClick(Item.RalneNorDeliveryConfirmPopup, Owner.Growth, mapOf("Button Name" to buttonName))
    }

    override fun trackDeviceTypeLabel(text: String?) {
        ClevertapUtils.trackClick(Item.RalneNorLabelDeviceType, Owner.Growth, mapOf("Text Content" to text))
    }

    override fun trackTimeSlotSelected(timeSlot: String?) {
        Instrumentation.trackResource(R.string.scdr_sim_pick_time_slot_click, ViewIdentifierType.uuid, UserAction.click)
        ClevertapUtils.trackClick(Item.RalneNorDeliveryTimeSlotSelected, Owner.Growth, mapOf("Timeslot Selected" to timeSlot))
    }

    /**
     * Writes the SIM's name and device onto the Clevertap user profile rather than logging an
     * event, and null values go in unchanged.
     */
    override fun trackMultiSimSelected(multiSimName: String?, multiSimDevice: String?) {
        ClevertapUtils.updateProfile(hashMapOf("Multi SIM name" to multiSimName, "Multi SIM Device" to multiSimDevice))
    }

    override fun trackDeliveryViewed() {
        ClevertapUtils.trackScreenView(Item.RalneNorDelivery, Owner.Growth, null)
    }

    /**
     * The button name is always the fixed text "Timeslot Section", not a value from the caller.
     */
    override fun trackTimeSlotSectionViewed() {
        ClevertapUtils.trackClick(Item.RalneNorDeliveryTimeSlotSection, Owner.Growth, mapOf("Button Name" to "Timeslot Section"))
    }

    override fun trackZipCodeEntered(zipCode: String?) {
        ClevertapUtils.trackClick(Item.RalneNorDeliveryZipCode, Owner.Growth, mapOf("Button Name" to "Postal Code", "Postal Code entered" to zipCode))
    }

    override fun trackDeviceNameLabel(text: String?) {
        ClevertapUtils.trackClick(Item.RalneNorLabelDeviceName, Owner.Growth, mapOf("Text Content" to text))
    }

    /**
     * Only Instrumentation hears of this tap, and no Clevertap event is sent.
     */
    override fun trackDeliveryInfoClick() {
        Instrumentation.trackResource(R.string.scdr_sim_delivery_info_click, ViewIdentifierType.uuid, UserAction.click)
    }

}
