/*
 * Declares dashboard product events for add-ons, boosts and shop items. VasTrackerImpl supplies
 * the seven abstract methods, while trackClick has a default body that implementations inherit
 * unless they override it.
 */
package app.analytics.vas

interface VasTracker {

    fun trackXpActivate(id: String, deeplink: String?)
    fun trackBoostClick(id: String, name: String)
    fun trackAddonSeeMore(show: Boolean)
    fun trackAddonUnsubscribe(id: String, identifierType: String, title: String)
    fun trackAddonSubscribe(id: String, identifierType: String, title: String)
    fun trackProductClose(id: String, name: String, subscribe: String?)
    fun trackBoostBuy(id: String, name: String, subscribe: String?)

    /** A buy tap on a product of kind [name]; reported as [trackBoostBuy]. */
    fun trackClick(id: String, name: String, subscribe: String?) = trackBoostBuy(id, name, subscribe)
}
