/*
 * Sends each dashboard product event to Instrumentation under the uuid view identifier type, and
 * to CleverTap for every method except trackXpActivate. Subscribe, unsubscribe and trackXpActivate
 * use trackResourceAndFlush with dashboard_uuid as the element, while the rest use trackResource
 * with view_dashboard. Product id and name or title travel as tags on the Instrumentation side and
 * as Product Id and Product Name on CleverTap.
 */
package app.analytics.vas

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation

class VasTrackerImpl : VasTracker {

    /**
     * Only a true show is logged, and false sends nothing to either backend; the ab_test tag ties
     * the event to dashboardRevamp.
     */
    override fun trackAddonSeeMore(show: Boolean) {
        if (show) {
            Instrumentation.trackResource(R.string.revamp_addon_see_more, ViewIdentifierType.uuid,
                    UserAction.click, elements = listOf(R.string.view_dashboard),
                    tags = mapOf("ab_test" to "dashboardRevamp"))
            ClevertapUtils.trackClick(Item.VasRevampAddonSeeMore, Owner.CX)
        }
    }

    override fun trackAddonUnsubscribe(id: String, identifierType: String, title: String) {
        Instrumentation.trackResourceAndFlush(
            R.string.addon_dashboard_unsubscribe,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = arrayListOf(R.string.dashboard_uuid),
            tags = mapOf("identifierId" to id, "identifierType" to identifierType)
        )

        ClevertapUtils.trackClick(
            Item.VasAddonUnsub,
            Owner.Growth,
            mapOf("Product Id" to id, "Product Name" to title)
        )
    }

    /**
     * No CleverTap event here; a null deeplink goes into the tag map as a null value.
     */
    override fun trackXpActivate(id: String, deeplink: String?) {
        Instrumentation.trackResourceAndFlush(
            R.string.xp_activate_click,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(R.string.dashboard_uuid),
            tags = mapOf("product-id" to id, "deeplink" to deeplink)
        )
    }

    /**
     * The identifierType tag is the enum constant's name, boost, rather than a caller value as in
     * the add-on methods.
     */
    override fun trackBoostClick(id: String, name: String) {
        Instrumentation.trackResource(
            R.string.boost_dashboard,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(R.string.view_dashboard),
            tags = mapOf("identifierId" to id, "identifierType" to ViewIdentifierType.boost.name)
        )

        ClevertapUtils.trackClick(
            Item.VasBoostClick,
            Owner.Growth,
            mapOf("Product Id" to id, "Product Name" to name)
        )
    }

    override fun trackAddonSubscribe(id: String, identifierType: String, title: String) {
        Instrumentation.trackResourceAndFlush(
            R.string.addon_dashboard_subscribe,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = arrayListOf(R.string.dashboard_uuid),
            tags = mapOf("identifierId" to id, "identifierType" to identifierType)
        )

        ClevertapUtils.trackClick(
            Item.VasAddonSub,
            Owner.Growth,
            mapOf("Product Id" to id, "Product Name" to title)
        )
    }

    override fun trackProductClose(id: String, name: String, subscribe: String?) {
        // The map's inferred type holds only non-null strings, so subscribe is added only when
        // present: null gives two keys, and "yes" gives three with subscribe=yes. The name goes
        // under identifierType.
        val map = mutableMapOf("identifier" to id, "identifierType" to name)
        if (subscribe != null) {
            map["subscribe"] = subscribe
        }
        Instrumentation.trackResource(R.string.shop_close_item, ViewIdentifierType.uuid,
                UserAction.click, elements = listOf(R.string.view_dashboard), tags = map)
        // CleverTap gets no product properties for a close, unlike trackBoostBuy.
        ClevertapUtils.trackClick(Item.VasProductClose, Owner.Growth)
    }

    override fun trackBoostBuy(id: String, name: String, subscribe: String?) {
        val map = mutableMapOf("identifier" to id, "identifierType" to name)
        if (subscribe != null) {
            map["subscribe"] = subscribe
        }
        Instrumentation.trackResource(R.string.shop_roamboost_buy_click, ViewIdentifierType.uuid,
                UserAction.click, elements = listOf(R.string.view_dashboard), tags = map)

        // CleverTap receives only the id and name; subscribe goes to Instrumentation alone.
        ClevertapUtils.trackClick(
            Item.VasBoostBuy, Owner.Growth,
            mapOf("Product Id" to id, "Product Name" to name)
        )
    }
}
