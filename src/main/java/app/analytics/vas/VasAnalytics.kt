/*
 * Declares the shop and offer analytics events that ShopTracker implements, plus one default
 * method that reuses the banner-click event.
 */
package app.analytics.vas

import insurance.EventSink

interface VasAnalytics {

    /**
     * This and eventSink are abstract properties, so each implementation must supply both;
     * ShopTracker takes them through its constructor.
     */
    val vasTracker: VasTracker

    val eventSink: EventSink

    fun trackObveNexView()

    fun trackShopNavItemClick(itemName: String?)

    fun trackShopPurchaseConfirm(productName: String?, productId: String?, price: String?)

    fun trackObveNexProductView(productName: String?)

    fun trackPaygClose()

    fun trackPurchasePopupOpen(productName: String?)

    fun trackPurchasePopupClose()

    fun trackShopButtonClick(productName: String?, itemLocation: String?, btnName: String, buttonPosition: String?)

    fun trackBannerClick(productName: String?, buttonPosition: String?)

    fun trackPaygSettingsView()

    /** A tap on the deal named [dealName], logged as a banner click. */
    fun logDealClicked(dealName: String) = trackBannerClick(dealName, null)
}
