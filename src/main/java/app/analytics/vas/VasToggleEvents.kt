/*
 * Callbacks reporting the new on/off state of three toggles.
 */
package app.analytics.vas

interface VasToggleEvents {
    fun onShopToggle(isOn: Boolean)
    fun onAddonRevampToggle(isOn: Boolean)
    fun onBoostToggle(isOn: Boolean)
}
