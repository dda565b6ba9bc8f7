/*
 * Enumerates the main navigation screens, each carrying a fixed string tag that names a fragment
 * class.
 */
package com.alsabex.selfcare.v2.main.navigation.data

enum class Screen(val tag: String) {
    HOME("IntlDashboardFragment"),
    SHOP("ShopFragment"),
    DISCOVER("DiscoverDashboardFragment"),
    DISCOVER_GAMES("NCLGamesFragment"),
    BONUS("BonusFragmentV2"),
    VOUCHER("VouchersFragment")
}
