/*
 * Turns shop and offer screen events into analytics calls. Most methods send one Instrumentation
 * event under the shop or uuid view identifier type and one CleverTap event owned by Growth, while
 * nav-item and shop-button clicks go to CleverTap only. Product names, IDs, prices and positions
 * pass straight through as nullable map values, so a missing argument becomes a null property
 * rather than a dropped key.
 */
package app.analytics.vas

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation
import insurance.EventSink

class ShopTracker(override val vasTracker: VasTracker, override val eventSink: EventSink) : VasAnalytics {

    /**
     * The Instrumentation event carries UserAction.click, while the CleverTap side is a screen
     * view with no properties.
     */
    override fun trackObveNexView() {
        Instrumentation.trackResource(R.string.shop_offers_page, ViewIdentifierType.shop,
                UserAction.click)

        ClevertapUtils.trackScreenView(Item.ObveNex, Owner.Growth, null)
    }

    /**
     * CleverTap only; the fixed location "Shop Nav bar" tells these Button clicks apart from the
     * other Growth Button clicks.
     */
    override fun trackShopNavItemClick(itemName: String?) {
        ClevertapUtils.trackClick(
                Item.Button, Owner.Growth, null, mapOf(
                "Item Location" to "Shop Nav bar",
                "Item Name" to itemName
        )
        )
    }

    /**
     * Passes Item.ShopConfirmPurchase as the third argument, where the other Button clicks pass
     * null or Item.Close; price is sent as the string it arrives as.
     */
    override fun trackShopPurchaseConfirm(productName: String?, productId: String?, price: String?) {
        Instrumentation.trackResource(R.string.kkbox_dialog_confirm, ViewIdentifierType.shop,
                UserAction.click)
        ClevertapUtils.trackClick(
                Item.Button, Owner.Growth, Item.ShopConfirmPurchase, mapOf(
                "Item Location" to "Shop Purchase Popup",
                "Product Name" to productName,
                "Product ID" to productId,
                "Price" to price
        )
        )
    }

    override fun trackObveNexProductView(productName: String?) {
        Instrumentation.trackResource(R.string.kkbox_page, ViewIdentifierType.shop,
                UserAction.viewLoaded)
        ClevertapUtils.trackScreenView(Item.ObveNexProduct, Owner.Growth, mapOf("Product Name" to productName))
    }

    /**
     * This method and trackPaygSettingsView use the uuid identifier type with
     * shop_roam_dialog_view as their element, not the shop type.
     */
    override fun trackPaygClose() {
        Instrumentation.trackResource(R.string.shop_payg_close, ViewIdentifierType.uuid,
                UserAction.click, elements = listOf(R.string.shop_roam_dialog_view))
        ClevertapUtils.trackClick(Item.ShopPayGClose, Owner.Growth)
    }

    /**
     * The product name goes to Instrumentation as the identifier tag and to CleverTap as an item
     * view, not a click.
     */
    override fun trackPurchasePopupOpen(productName: String?) {
        Instrumentation.trackResource(R.string.kkbox_open_dialog, ViewIdentifierType.shop,
                UserAction.click, tags = mapOf("identifier" to productName))
        ClevertapUtils.trackItemView(Item.ShopPurchasePopup, Owner.Growth, mapOf("Product Name" to productName))
    }

    override fun trackPurchasePopupClose() {
        Instrumentation.trackResource(R.string.kkbox_dialog_close_btn, ViewIdentifierType.shop,
                UserAction.click)
        ClevertapUtils.trackClick(
                Item.Button, Owner.Growth, Item.Close, mapOf(
                "Item Location" to "Shop Purchase Popup"
        )
        )
    }

    /**
     * CleverTap only; btnName is the one non-null argument, and the other three may arrive as null
     * map values.
     */
    override fun trackShopButtonClick(productName: String?, itemLocation: String?, btnName: String, buttonPosition: String?) {
        ClevertapUtils.trackClick(
                Item.Button, Owner.Growth, null,
                mapOf("Item Name" to btnName, "Item Location" to itemLocation,
                        "Button Position" to buttonPosition, "Product Name" to productName)
        )

    }

    /**
     * Button Name is built with a string template, which renders null as the text null: position
     * "2" and product "Foo" give "2 Foo", and a null position gives "null Foo".
     */
    override fun trackBannerClick(productName: String?, buttonPosition: String?) {
        Instrumentation.trackResource(R.string.kkbox_banner_click, ViewIdentifierType.shop,
                UserAction.click)
        ClevertapUtils.trackClick(
                Item.Tile,
                Owner.Growth,
                mapOf(
                        "Product Name" to productName,
                        "Button Name" to "$buttonPosition $productName",
                        "Button Position" to buttonPosition
                )
        )
    }

    override fun trackPaygSettingsView() {
        Instrumentation.trackResource(R.string.shop_payg_settings, ViewIdentifierType.uuid,
                UserAction.click, elements = listOf(R.string.shop_roam_dialog_view))
        ClevertapUtils.trackClick(Item.ShopPayGSettings, Owner.Growth)
    }
}
