/*
 * Switches the visible main-screen fragment inside R.id.root_container and builds the bottom menu
 * entries from MenuItems sorted by order. navigate turns an index into a Screen through the
 * ScreenNavigator, can clear non-screen fragments, hands any arguments to the target fragment and
 * then calls showFragment. showFragment adds a fragment once under its tag, hides all others and
 * records it in currentFragment. onBackPressed and isCurrentlyShowing treat the last non-Glide
 * fragment in the manager as the current one. The subclass must also implement
 * NavigationController, because navigate casts this to it to reach the screen fragments.
 */
package com.alsabex.selfcare.v2.main.navigation.controller

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import com.alsabex.selfcare.v2.main.navigation.NavigationController
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import featureflags.FeatureFlags
import navigation.NavigationControl
import config.ConfigSource as UserTypeChecker
import org.koin.android.ext.android.inject
import app.insurance.data.CredentialsPreferences
import app.flags.DashboardRevampFlags
import app.flags.RemoteConfigProxyFactory
import reporting.ErrorReporter
import app.navigation2.ScreenNavigator
import app.dashboard5.ViewUtils
import app.internal.types.TypeCheckingContext

/** Base controller that switches between the fragments of the main screens.
 *
 * It builds the bottom menu items and handles back navigation
 * between the main screens.
 */
abstract class BaseFragmentNavigationController(
    callbacks: ComponentCallbacks,
    val fragmentManager: FragmentManager,
    val navigationCallbacks: NavigationCallbacks,
    val navigationConfig : ScreenNavigator
) : NavigationControl {

    /**
     * Host hooks: navigate checks canNavigate before changing anything, and onBackPressed calls
     * exitApp or navigateTo; exitApp's Boolean is ignored here.
     */
    interface NavigationCallbacks {
        fun exitApp() : Boolean
        fun navigateTo(screen: Screen)
        fun canNavigate(): Boolean
    }

    protected val showToolbarArgs: Bundle =  bundleOf("SHOW_TOOLBAR" to false)
    /**
     * The remote-config proxy is built lazily, on the first menu request.
     */
    private val remoteConfig: DashboardRevampFlags by lazy {
        RemoteConfigProxyFactory.createProxy(DashboardRevampFlags::class.java)
    }
    /**
     * Fragment last passed to showFragment; when its tag matches a new request, showFragment does
     * nothing.
     */
    private var currentFragment : BaseFragment? = null

    /**
     * Resolved through Koin from the constructor's ComponentCallbacks, on first use.
     */
    private val credentialsPreferences: CredentialsPreferences by callbacks.inject()
    /**
     * Its user-type checks decide whether the revamped layout may be used and whether shop entries
     * are kept.
     */
    private val userTypeChecker: UserTypeChecker = TypeCheckingContext()

    override fun indexOf(screen: Screen) = navigationConfig.indexOf(screen)

    /**
     * Builds one BottomMenu per MenuItems value in ascending order. The layout is chosen again for
     * every item, but only from shared state, so all items get the same layout.
     */
    override fun getMenuItemsList(context: Context): MutableList<BottomNav.BottomMenu> {
        val menuItems = ArrayList<BottomNav.BottomMenu>()
        MenuItems.values()
            .sortedWith(MenuItemComparator<MenuItems>())
            .forEach { menuItem ->
                val appVersion = credentialsPreferences.getAppVersion()
                // A missing minimum becomes -1, and any negative minimum skips the version check:
                // a minimum of 120 with app version 118 fails, while null passes.
                val minAppVersion = remoteConfig.getDashboardRevamp().getMinAppVersion() ?: -1
                // All four must hold: the remote flag, an accepted user type, a high enough
                // version and the local feature flag.
                val showDashboardRevamp = remoteConfig.isDashboardRevampEnabled() &&
                        userTypeChecker.acceptsKey(credentialsPreferences.userType) &&
                        ((appVersion >= minAppVersion) || minAppVersion < 0) &&
                        FeatureFlags.FeatureFlagsProvider.create().isDashboardRevampEnabled()

                val menuItemLayout = if (showDashboardRevamp) {
                    R.layout.toolbar_menu_v2
                } else {
                    R.layout.toolbar_menu_standard
                }

                val bottomMenu = BottomNav.BottomMenu(
                    order = menuItem.order,
                    itemId = menuItem.itemId,
                    title = context.getString(menuItem.titleId),
                    icon = menuItem.icon,
                    iconActiveImage = menuItem.menuIconActiveImage,
                    widgetId = menuItem.widgetId,
                    menuLayoutRes = menuItemLayout
                )

                // When the ScreenNavigator is enabled, home entries already in the list are
                // removed before the current item is added.
                if (navigationConfig.isEnabled()) {
                    menuItems.removeAll { item ->
                        item.itemId == MenuItems.HOME_ITEM.itemId
                    }
                }

                // For user types that includesKey rejects, shop entries already in the list are
                // removed before the current item is added.
                if (!userTypeChecker.includesKey(credentialsPreferences.userType)) {
                    menuItems.removeAll { item ->
                        item.itemId == R.id.shop_menu_item
                    }
                }

                menuItems.add(bottomMenu)
            }
        return menuItems
    }

    /**
     * Returns null when no fragment carries the screen's tag or when that fragment is not a
     * BaseFragment.
     */
    override fun fragmentFor(screen: Screen): BaseFragment? =
        fragmentManager.findFragmentByTag(screen.tag) as? BaseFragment

    /**
     * Pops from the top until the top entry is named after a Screen tag or the stack is empty. The
     * local counter is needed because popBackStack is asynchronous, so the real count only drops
     * later. With entries [home, detail, dialog], two pops leave home on top.
     */
    override fun trimBackStack() {
        var tracking = fragmentManager.backStackEntryCount
        while (tracking > 0 && !isScreenTag(fragmentManager.getBackStackEntryAt(tracking - 1).name)) {
            fragmentManager.popBackStack()
            tracking--
        }
    }

    override fun isScreenTag(tag: String?) =
        Screen.values().any { item ->
            item.tag == tag
        }

    /**
     * Returns false without any change if the host refuses or the index maps to no screen.
     * Otherwise it returns showFragment's result, or false for unhandled screens.
     */
    override fun navigate(index: Int, clearStack: Boolean, args: Bundle?) : Boolean {
        val safeDestination = navigationConfig.screenAt(index)
        if (!navigationCallbacks.canNavigate() || safeDestination == null) {
            return false
        }

        if (clearStack) {
            val fragments = fragmentManager.fragments
            val transaction = fragmentManager.beginTransaction()

            // Removes every fragment that is neither tagged as a Screen nor Glide's request
            // manager fragment.
            fragments.filterNot { isScreenTag(it.tag) || (it is SupportRequestManagerFragment) }
                .forEach {
                    transaction.remove(it)
                }

            // A plain commit after onSaveInstanceState throws, so the state-loss variant is used
            // then.
            if (fragmentManager.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else {
                transaction.commit()
            }
        }

        // This cast fails at runtime unless the concrete subclass implements NavigationController.
        val controller = this as NavigationController
        return when (safeDestination) {
            Screen.HOME -> {
                if(args != null) {
                    try {
                        // Bundle.EMPTY is shared and cannot be changed, so a fresh Bundle takes
                        // its place before args are merged in.
                        val params = if (controller.dashboardFragment.getParamsOrEmpty() === Bundle.EMPTY)
                            Bundle()
                        else
                            controller.dashboardFragment.getParamsOrEmpty()
                        params.putAll(args)
                        // An added fragment receives the merged params directly and is told to
                        // reload them. One not yet added gets them as its arguments instead.
                        if (controller.dashboardFragment.isAdded) {
                            controller.dashboardFragment.apply {
                                this.params = params
                                onParamsReady()
                            }
                        } else {
                            controller.dashboardFragment.setArguments(params)
                        }
                    } catch (e: Exception) {
                        // Failures while passing arguments are reported, and the home screen is
                        // still shown.
                        ErrorReporter.getInstance().recordException(e)
                    }
                }
                showFragment(Screen.HOME.tag, controller.dashboardFragment)
            }

            Screen.SHOP -> showFragment(
                Screen.SHOP.tag, controller.shopFragment
            )

            Screen.BONUS -> {
                // A visible or state-saved bonus fragment gets args as live params; otherwise args
                // become its arguments. Null args leave it unchanged.
                if (controller.bonusFragment.isVisible || controller.bonusFragment.isStateSaved) {
                    args?.let { bundle ->
                        controller.bonusFragment.apply {
                            this.params = bundle
                            onParamsReady()
                        }
                    }
                } else {
                    args?.let { bundle -> controller.bonusFragment.setArguments(bundle) }
                }

                this.showFragment(
                    Screen.DISCOVER_GAMES.tag, controller.bonusFragment
                )
            }

            Screen.VOUCHER -> showFragment(
                Screen.VOUCHER.tag, controller.vouchersFragment
            )

            else -> false
        }
    }

    /**
     * True only if tag is the current tag and that fragment is visible; two nulls give false.
     */
    override fun isCurrentlyShowing(tag: String?) : Boolean {
        val current = getCurrentTag()
        if (current == null && tag == null) {
            return false
        }

        val fragment = fragmentManager.findFragmentByTag(current)
        return tag == current && (fragment != null && fragment.isVisible)
    }

    /**
     * The last fragment in the manager's list counts as current; the result is null if no such
     * fragment exists.
     */
    private fun getCurrentTag(): String? {

        // Glide's request manager fragment is not a screen, ignore it.
        val viewModelHelper = fragmentManager.fragments.filter { fragment ->
            fragment !is SupportRequestManagerFragment
        }
        return viewModelHelper.lastOrNull()?.tag
    }

    /**
     * Checks every fragment, not just the current one, for a visible fragment with this tag.
     */
    private fun isTagVisible(tag: String?): Boolean {
        for (fragment in fragmentManager.fragments) {
            if (fragment.tag == tag && fragment.isVisible) return true
        }
        return false
    }

    /**
     * Returns false if the last shown fragment has the same tag. Otherwise it adds the fragment
     * when no fragment holds the tag, shows the tagged one, hides the rest and returns true.
     */
    fun showFragment(tag: String, fragment: BaseFragment) : Boolean {
        if (this.currentFragment?.tag == tag) {
            return false
        }

        currentFragment?.let { safeCurrent ->
            if (safeCurrent.isAdded) { // hide current fragment
                // The outgoing fragment's visibility hint and options menu are switched off first.
                safeCurrent.setUserVisibleHint(false)
                safeCurrent.setMenuVisibility(false)
            }
        }
        val beginning = fragmentManager.beginTransaction()
        if (fragmentManager.findFragmentByTag(tag) == null) {
            beginning.add(R.id.root_container, fragment, tag)
        }
        // The list still reflects the state before this transaction, so a fragment added just
        // above is not in it and stays shown.
        for (fragment in fragmentManager.fragments) {
            if (fragment.tag == tag) {
                beginning.show(fragment)
            } else {
                beginning.hide(fragment)
            }
        }
        // commitNow runs synchronously, so fragment.isAdded below already reflects this
        // transaction.
        if (fragmentManager.isStateSaved) {
            beginning.commitNowAllowingStateLoss()
        } else {
            beginning.commitNow()
        }
        if (fragment.isAdded) {
            fragment.setUserVisibleHint(true)
            fragment.setMenuVisibility(true)
        }

        currentFragment = fragment

        ViewUtils.startUiAnimation(300L)
        return true
    }

    override fun onBackPressed(): Boolean {
        val currentTag = getCurrentTag()
        // Off the main screens, back pops the child back stack of the fragment named by the top
        // back stack entry. It returns true if something was popped and false if not. If that
        // entry has no name or no fragment, handling continues as for a main screen.
        if(!isScreenTag(currentTag)) {
            val lastScreenCount = fragmentManager.backStackEntryCount
            if (lastScreenCount > 0) {
                val lastFragmentTag = fragmentManager.getBackStackEntryAt(lastScreenCount - 1).getName()
                lastFragmentTag?.let { safeTag ->
                    val fragment = fragmentManager.findFragmentByTag(safeTag)
                    fragment?.let { safeFragment ->
                        return if (safeFragment.childFragmentManager.backStackEntryCount > 0) {
                            safeFragment.childFragmentManager.popBackStack()
                            true
                        } else {
                            false
                        }
                    }
                }
            } else
                return false
        }

        // On home, or on discover while the ScreenNavigator is enabled, back asks the host to
        // exit. Any other main screen goes to that start screen, and both paths report the event
        // as handled.
        return if (isTagVisible(Screen.HOME.tag) || (navigationConfig.isEnabled() && isTagVisible(Screen.DISCOVER.tag))) {
            navigationCallbacks.exitApp()
            true
        } else {
            if(navigationConfig.isEnabled()) {
                navigationCallbacks.navigateTo(Screen.DISCOVER)
            } else {
                navigationCallbacks.navigateTo(Screen.HOME)
            }
            true
        }
    }

    /**
     * Orders MenuItems by their order field; any other element type throws ClassCastException.
     * Items with equal order keep their enum order, because sortedWith is stable.
     */
    class MenuItemComparator<T> : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val item1 = (o1 as MenuItems).order
            val item2 = (o2 as MenuItems).order
            return compareValues(item1, item2)
        }
    }
}
