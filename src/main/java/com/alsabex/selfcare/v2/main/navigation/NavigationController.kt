/*
 * Supplies the bottom menu for the main screen by taking the base controller's item list and
 * dropping the shop, bonus and voucher entries according to remote and feature flags, then maps
 * each remaining menu item id to a Screen. It keeps one instance each of the shop, dashboard,
 * bonus and voucher fragments, all built at construction with showToolbarArgs, and refresh only
 * reaches the dashboard one.
 */
package com.alsabex.selfcare.v2.main.navigation

import android.content.ComponentCallbacks
import android.content.Context

import androidx.fragment.app.FragmentManager

import app.flags.PollingFlags
import app.flags.RemoteConfigProxyFactory
import app.flags.ShopFlags
import app.flags.VoucherTabFlags

import app.navigation2.ScreenNavigator

import com.alsabex.selfcare.v2.bonus.view.BonusFragmentV2
import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import com.alsabex.selfcare.v2.main.navigation.controller.BaseFragmentNavigationController
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment
import com.alsabex.selfcare.v2.shop.view.ShopFragment
import com.alsabex.selfcare.v2.vouchers.view.VouchersFragment

import featureflags.FeatureFlags

class NavigationController constructor(
    context: ComponentCallbacks,
    fragmentManager: FragmentManager,
    screenNavigator: ScreenNavigator,
    navigationCallbacks: BaseFragmentNavigationController.NavigationCallbacks,
) : BaseFragmentNavigationController(context, fragmentManager, navigationCallbacks, screenNavigator) {

    internal val shopFragment = ShopFragment().apply { arguments = showToolbarArgs }
    /**
     * A var, so refresh acts on whichever dashboard fragment is assigned at the time.
     */
    var dashboardFragment = DashboardPagerFragment().apply { arguments = showToolbarArgs }
    val bonusFragment = BonusFragmentV2().apply { arguments = showToolbarArgs }
    val vouchersFragment = VouchersFragment().apply { arguments = showToolbarArgs }

    /**
     * The three flag proxies are built lazily, on first use in getMenuItemsList.
     */
    private val voucherConfig: VoucherTabFlags by lazy {
        RemoteConfigProxyFactory.createProxy(VoucherTabFlags::class.java)
    }
    private val shopConfig: ShopFlags by lazy {
        RemoteConfigProxyFactory.createProxy(ShopFlags::class.java)
    }
    private val bonusConfig: PollingFlags by lazy {
        RemoteConfigProxyFactory.createProxy(PollingFlags::class.java)
    }

    override fun getMenuItemsList(context: Context): MutableList<BottomNav.BottomMenu> {
        val menuItems = super.getMenuItemsList(context)

        // A new provider is created on every call.
        val featureFlagsDataModel = FeatureFlags.FeatureFlagsProvider.create()

        // The shop item is dropped only when both checks are false; either one alone keeps it.
        if (!featureFlagsDataModel.isTaiwanRoamingEnabled() && !shopConfig.isObveNexTabEnabled()) {
            // removeAll drops every entry with that id and does nothing if none is present.
            menuItems.removeAll { it.itemId == MenuItems.SHOP_ITEM.itemId }
        }

        if (!bonusConfig.isPollingGameEnabled()) {
            menuItems.removeAll { it.itemId == MenuItems.BONUS_ITEM.itemId }
        }

        if (!voucherConfig.isVoucherTabEnabled()) {
            menuItems.removeAll { it.itemId == MenuItems.VOUCHER_ITEM.itemId }
        }

        return menuItems
    }

    override fun refresh() {
        dashboardFragment.onRefresh()
    }

    override fun onReset() {
        //no-op
    }

    /**
     * Any id not listed here gives null.
     */
    override fun screenFor(menuItemId: Int): Screen? {
        return when (menuItemId) {
            1014 -> Screen.SHOP
            2007 -> Screen.BONUS
            1001 -> Screen.HOME
            19000 -> Screen.VOUCHER
            else -> null
        }
    }
}
