/*
 * Runs the app's main screen: a bottom navigation bar, a toolbar, numeric fragment actions, and
 * the chain of prompts (onboarding, opt-in, full-screen image, what's new) shown on top. onCreate
 * builds the action delegate and the navigation, onboarding and what's-new controllers, inflates
 * the layout, then builds the bottom bar, whose click listener drives the toolbar and navigation.
 * onStart attaches the UI refresh listener, the back-stack listener and a local broadcast
 * receiver, and onStop detaches them. showV2OnboardingIfNeeded runs on every start and on the
 * refresh callbacks; within one call, the opt-in dialog or the onboarding image ends the chain
 * early.
 */
package com.alsabex.selfcare.v2.main

import app.analytics.actions.BaseActionTracker as ActionController
import sphere.actions.ActionHandler2 as ActionHandler
import app.analytics.actions.ActionTracker as ActionHandlerProvider
import app.analytics.actions.ActionTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appcontext.AppContextHolder
import appstate.AppState
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment
import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInDialog
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInSuccessDialog
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.DialogUtils
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.dialog.delight.DelightDialogHelper
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.badges.BadgesFragment
import com.alsabex.selfcare.v2.badges.RouletteFragment
import com.alsabex.selfcare.v2.dashboard.etc.rt.ReinstateTerminateFragment
import com.alsabex.selfcare.v2.main.menu.data.MenuItems
import com.alsabex.selfcare.v2.main.menu.view.BottomNav
import com.alsabex.selfcare.v2.main.navigation.NavigationController
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel
import com.alsabex.selfcare.v2.main.onboarding.view.GuestOnboardingDialog
import com.alsabex.selfcare.v2.main.onboarding.view.OnboardingGuidesDialog
import com.alsabex.selfcare.v2.main.toolbar.ToolbarController
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.alsabex.selfcare.v2.profile.orderhistory.OrderHistoryFragment
import app.flags3.QuiltFlags as QuiltUseFlags
import com.alsabex.selfcare.v2.settings.view.MarketingSettingsFragment
import app.response.handlers.ResultHandler as NpsEventConsumer
import dashboardhelper.DashboardHelper
import app.ui.click.BaseDialogFragment
import app.notification2.ForegroundNotificationDialog
import fullimage.FullImageDialogHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import listeners.PopupButtonListener
import dashboard.actions.MainBackStackListener as BackStackListener
import mainhandlers.ContextBasedCurrentLocaleProvider
import mainhandlers.RoutesProvider
import navigation.NavigationControl as MainNavigator
import app.menu.MenuItemComparator
import noncircles.NonCirclesController
import app.model2.ForegroundNotification
import npsevents.NpsEventBus
import app.eventlisteners.ObserverDispatcher as OnboardingResultObserver
import onboardingcontrol.DefaultOnboardingController
import onboardingcontrol.OnboardingController
import onboarding.OnboardingStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.MenuScreenMapper as PermissionUtil
import app.preferences.LocalSharedPreferences as BasePreferences
import app.payment.prefs.PreferenceStore
import app.flags.AppLoyaltyFlags
import app.flags.CirclesInfiniteOnboardingConfig
import app.flags.GuestLoginFlags
import app.flags.RemoteConfigProxyFactory as RemoteConfigs
import app.flags.ShopTabHighlightFlags
import app.flags.UnlimitedXpFlags
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore as CategoryPreferences
import secretprefs.SecretPrefs
import featureflags.Category
import timber.log.Timber
import app.instrumentation.Instrumentation
import app.tracking.TrackingCallbacks
import uirefresh.UiRefreshNotifier
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import extensions.visibleOrGone as setVisible
import whatsnew.WhatsNewController
import data.whatsnew.WhatsNewDbHelper
import whatsnewcontrol.DefaultWhatsNewController
import java.lang.reflect.Proxy
import java.util.Calendar

open class MainActivity : LegacyDashboardActivity(), FullImageDialogHelper.LinkCallback,
    FullImageDialogHelper.DismissCallback, OptInDialog.Callback, OnboardingFragment.OnboardingCallback, ActionHandler,
    ActionHandlerProvider {

    /**
     * Koin `by inject()` delegates resolve each dependency on first access, not at construction.
     */
    private val preferenceStore: PreferenceStore by inject()
    val onboardingStorage: OnboardingStorage by inject()
    private val whatsNewDbHelper: WhatsNewDbHelper by inject()
    val credentials: CredentialsPreferences by inject()
    private val userPreferences: UserPreferences by inject()
    private val dashboardHelper: DashboardHelper by inject()
    private val trackingCallbacks: TrackingCallbacks by inject()

    /**
     * Each remote flag proxy is created on first use and then reused for the life of the activity.
     */
    private val guestLoginFlags by lazy { RemoteConfigs.createProxy(GuestLoginFlags::class.java) }
    private val circlesInfiniteOnboardingConfig by lazy { RemoteConfigs.createProxy(CirclesInfiniteOnboardingConfig::class.java) }
    private val unlimitedXpFlags by lazy { RemoteConfigs.createProxy(UnlimitedXpFlags::class.java) }
    private val appLoyaltyFlags by lazy { RemoteConfigs.createProxy(AppLoyaltyFlags::class.java) }
    val shopTabHighlightFlags by lazy { RemoteConfigs.createProxy(ShopTabHighlightFlags::class.java) }

    /**
     * These lateinit views and controllers are assigned in onCreate. Reading one earlier throws
     * UninitializedPropertyAccessException, which is why the refresh listener that uses them is
     * only registered in onStart.
     */
    private lateinit var appToolbar: View
    private lateinit var toolbarController: ToolbarController
    private lateinit var onboardingController: OnboardingController
    private lateinit var whatsNewController: WhatsNewController

    @JvmField val npsViewModel: Lazy<NpsViewModel> = viewModel()

    val onboardingViewModel: OnboardingViewModel by viewModel()

    private lateinit var actionDelegate: ActionTypeControllerDelegate
    private lateinit var bottomNavigationView: BottomNav
    /**
     * Assigned in onCreate. Every use goes through `?.`, so a call made while it is null is
     * skipped and yields null.
     */
    private var navigationController: MainNavigator? = null
    @JvmField var npsStartDialog: NpsStartDialog? = null
    /**
     * Collects the NPS event subscription and anything DashboardActionHandler adds, and is
     * disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built together with the activity instance, so passing userPreferences here resolves that
     * injection during construction.
     */
    private val delightDialogHelper =
        DelightDialogHelper(userPreferences)
    /**
     * Holds only the dialog for the unlimited onboarding image. The what's-new dialog is never
     * stored here, so dismissFullImage leaves it open.
     */
    private var fullImageDialog: FullImageDialogHelper? = null

    /**
     * Registered in onStart with mainHandler and removed in onStop. The navigation is reset before
     * the bar is rebuilt from a fresh menu list, and refreshed only after the new bar exists.
     */
    private val mOnUiRefreshRequiredListener = object : UiRefreshNotifier.OnUiRefreshRequiredListener {

        override fun onUiRefreshRequired() {
            navigationController?.onReset()
            setupBottomNav(bottomNavigationView)
            navigationController?.refresh()
        }

        override fun onProfilePictureUpdated() {
           // The profile image loads through postDelayedTask with a 0 ms delay instead of running
           // inside the callback itself.
           postDelayedTask(0L) { toolbarController.loadProfileImage(this@MainActivity) }
        }

    }

    companion object {
        const val REQUEST_CODE = 0
        const val DEFAULT_INDEX = 0

        const val initialIndex = 0

    }

    /**
     * Added to the fragment manager in onStart and removed in onStop, together with the refresh
     * listener.
     */
    private val backStackListener: FragmentManager.OnBackStackChangedListener = BackStackListener(this)

    /**
     * Keeps the bar in step with navigation done elsewhere. If navigationController is null, a
     * null index is passed on.
     */
    override fun onScreenChanged(screen: Screen) {
        bottomNavigationView.selectMenuItem(navigationController?.indexOf(screen), null)
    }

    /**
     * The tracker argument is ignored; the result comes entirely from the delegate chain built in
     * onCreate.
     */
    override fun handleAction(action: Action?, tracker: ActionTracker?): ActionTracker?
            = actionDelegate.handleAction(action)

    /**
     * The image is closed before the deeplink is followed, so the target screen is not opened
     * under it.
     */
    override fun onLinkSelected(link: String?, title: String?) {
        dismissFullImage()
        handleDeeplink(link, title, null)
    }

    /**
     * Dismisses the dialog only when it is showing, but always clears the reference, so the next
     * showV2OnboardingIfNeeded call starts without a stale helper.
     */
    open fun dismissFullImage() {
        val dialogHelper = fullImageDialog
        if (dialogHelper != null && dialogHelper.dialog?.isShowing == true) {
            dialogHelper.dialog?.dismiss()
        }
        fullImageDialog = null
    }

    /**
     * The long version code is cut to Int by toInt(), which keeps the low 32 bits, i.e. the plain
     * versionCode. The result keys the what's-new record and the asset file name.
     */
    fun getVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo
        (packageName, 0)).toInt()

    /**
     * Prompts are checked first, then onboarding state and tabs are refreshed. The existing-user
     * flag is taken from whether this is still the first registration.
     */
    override fun refreshDashboard() {
        showV2OnboardingIfNeeded()
        onboardingController.refresh()
        navigationController?.refresh()
        AppState.setExistingUser(!credentials.isFirstRegister())
    }

    fun refreshNavigation() {
        navigationController?.refresh()
    }

    override fun observe(controller: ActionController, lifecycleOwner: LifecycleOwner?) {
        actionDelegate.observe(controller, lifecycleOwner)
    }

    /**
     * Called from onCreate and again on each UI refresh, so it must rebuild the bar from scratch
     * every time.
     */
    fun setupBottomNav(bottom: BottomNav){
        val menuList: List<BottomNav.BottomMenu> =
            navigationController?.getMenuItemsList(this) ?: ArrayList<BottomNav.BottomMenu>()
        // Fewer than two items hides the bar; two or more show it again.
        if(menuList.size < 2) {
            bottom.visibility = View.GONE
        } else {
            bottom.visibility = View.VISIBLE
        }
        // Both the item list and the platform menu are cleared before refilling, so repeated calls
        // do not stack duplicate tabs.
        bottom.menuItems.clear()
        bottom.menu.clear()
        bottom.menuItems.addAll(menuList)

        // Items are added in comparator order, and each one's menu order is the menu size at that
        // moment, so three items get orders 0, 1 and 2. menuItems keeps the unsorted list.
        menuList.sortedWith(MenuItemComparator<BottomNav.BottomMenu>()).forEach{
            bottom.menu.add(Menu.NONE, it.itemId,
                bottom.menu.size(),it.title)
                .setIcon(it.icon)
        }
        // Each call installs a new listener, replacing the one from the previous build.
        bottom.setMenuClickListener(object : BottomNav.MenuClickListener{
            // Returns the bar's x position and the container height minus the bar height. A 1920
            // px container with a 168 px bar gives (x, 1752f).
            override fun getOffsets(): Pair<Float, Float> {
                val heightWithMinusBottom =
                    findViewById<RelativeLayout>(R.id.main_container).height - bottom.height
                return Pair(bottom.x, heightWithMinusBottom.toFloat())
            }

            // Sets the header, tracks the click, builds the title, updates the toolbar actions,
            // then navigates. For guests it finally hides or shows the whole toolbar.
            override fun onMenuItemSelected(item: BottomNav.BottomMenu, bundle: Bundle?) {
                findViewById<TextView>(R.id.toolbar_header_text).text = item.title
                Instrumentation.track(item.widgetId,
                    ViewIdentifierType.uuid, null, UserAction.click, null)

                val toolbar = toolbarController
                var title = item.title
                val actionsMenu = item.menuLayoutRes
                val titleView = toolbar.headerText
                // A time-based greeting replaces the tab title only on the home tab, and only when
                // the toolbar can show the profile.
                if (item.itemId == MenuItems.HOME_ITEM.itemId && toolbar.canShowProfile()) {
                    val c = Calendar.getInstance()
                    // The hour comes from the device's local time. At 18:30 HOUR_OF_DAY is 18,
                    // which falls in 17..20 and picks the evening greeting.
                    val greeting = when (c.get(Calendar.HOUR_OF_DAY)) {
                        in 0..11 -> toolbar.context.getString(R.string.morning_greeting)
                        in 12..16 -> toolbar.context.getString(R.string.noon_greeting)
                        in 17..20 -> toolbar.context.getString(R.string.evening_greeting)
                        in 21..23 -> toolbar.context.getString(R.string.night_greeting)
                        else -> toolbar.context.getString(R.string.unknown_greeting)
                    }
                    // Name-first greeting order for the "jp" build
                    title = if ("tw" == "jp") {
                        toolbar.userRepository.fullName + " " +
                            toolbar.context.getString(R.string.greeting_after_name) + " " + greeting
                    } else if (toolbar.userRepository.firstName.isNotEmpty()) {
                        "$greeting, ${toolbar.userRepository.firstName}!"
                    } else {
                        greeting.trim()
                    }
                }
                titleView.text = title
                toolbar.loadProfileImage(toolbar.context)
                toolbar.refreshBadges()
                // Only re-inflate the toolbar actions when the menu resource changes
                if (toolbar.currentActionsMenu != actionsMenu) {
                    Timber.d("Inflating toolbar actions")
                    toolbar.actionContainer.removeAllViews()
                    toolbar.layoutInflater.inflate(actionsMenu, toolbar.actionContainer, true)
                    toolbar.actionContainer.requestLayout()
                    toolbar.headerText.requestLayout()
                    toolbar.currentActionsMenu = actionsMenu
                } else {
                    Timber.d("Reusing actions")
                }
                // Click listeners are bound again on every selection, because the action views may
                // have just been re-inflated. The notification item is hidden for guests and while
                // DialogHelper reports a restriction.
                val helpView = toolbar.actionContainer.findViewById<View>(R.id.toolbar_help_item)
                helpView?.setOnClickListener(toolbar)
                val notificationView = toolbar.actionContainer.findViewById<View>(R.id.toolbar_notification_item)
                notificationView?.setOnClickListener(toolbar)
                // setVisible is called on a nullable view without `?.`, so the extension itself
                // takes a nullable receiver.
                notificationView.setVisible(!toolbar.credentialPrefs.isGuest() && !DialogHelper.isRestricted())

                navigationController?.navigate(item.itemId, true, bundle)
                // Logged-in users return here. For guests, the bonus tab hides the app toolbar and
                // every other tab shows it.
                if (!credentials.isGuest()) return
                appToolbar.visibility =
                    if (item.itemId == R.id.bonus_menu_item) View.GONE else View.VISIBLE
            }

        })

        // The default tab is home, or discover for guests. The index is null when
        // navigationController is null or the screen is not in the bar.
        var defaultSelectionIndex = navigationController?.indexOf(Screen.HOME)
        if(credentials.isGuest())
            defaultSelectionIndex = navigationController?.indexOf(Screen.DISCOVER)
        bottom.selectMenuItem(defaultSelectionIndex, null)

        // The tutorial starts only for logged-in users who have not seen it, and this happens on
        // every rebuild until that preference changes.
        if(!userPreferences.hasSeenTutorial() && !credentials.isGuest()) {
            getAppController().getAccountManager().getTutorialManager().start()
        }
    }

    /**
     * Shows at most one first-run onboarding, then checks the opt-in dialog, the unlimited image
     * and the what's-new image in that order. The opt-in and image branches return early. The
     * onboarding dialogs are posted with a delay, so this method carries on past them in the same
     * call.
     */
    fun showV2OnboardingIfNeeded(){
        val onboardingShown: Boolean = if (onboardingController.shouldShowOnboarding()) {
            // Onboarding is marked shown right away, before the delayed dialog appears, so the
            // repeated calls from onStart and the refresh callbacks do not schedule it twice.
            onboardingController.markOnboardingShown()
            if(credentials.isGuest()){
                postDelayedTask(2500L) {
                    val onboardingDialog = GuestOnboardingDialog()
                    supportFragmentManager.beginTransaction().apply {
                        // commitAllowingStateLoss is used because the task runs 2.5 s later,
                        // possibly after the activity has saved its state.
                        add(onboardingDialog, "GuestOnboarding")
                    }.commitAllowingStateLoss()
                }
            } else {
                // Secret preference categories are read through a dynamic proxy of the annotated interface
                val flagsClass = QuiltUseFlags::class.java
                val category = flagsClass.getAnnotation(Category::class.java)
                // require throws IllegalArgumentException if the flags type is not an interface or
                // has no @Category.
                require(flagsClass.isInterface && category != null) {
                    "Class $flagsClass is not an interface or lacks @Category annotation"
                }
                val classLoader = AppContextHolder.context.classLoader
                val categoryPreferences = CategoryPreferences(AppContextHolder.context, category)
                // A new proxy is built on each call. Every property read on it goes through
                // CategoryInvocationHandler, backed by the category's preference store.
                val quiltUseFlags = Proxy.newProxyInstance(
                    classLoader,
                    arrayOf<Class<*>>(flagsClass),
                    CategoryInvocationHandler(categoryPreferences, flagsClass.simpleName)
                ) as QuiltUseFlags
                // With v2 enabled, the view model decides the next step without a loader.
                // Otherwise the guides dialog is shown after 300 ms.
                if (quiltUseFlags.isOnboardingV2Enabled) {
                    observeOnboarding(false)
                } else {
                    postDelayedTask(300L) {
                        // Guides are read when the delayed task runs, not when it is scheduled.
                        val guides = onboardingController.getGuides()
                        val onboardingDialog = OnboardingGuidesDialog().apply {
                            arguments = Bundle().apply {
                                putParcelableArrayList("guides_list_key", guides)
                            }
                        }
                        onboardingDialog.show(supportFragmentManager, "OnboardingDialog")
                    }
                }
            }
            true
        } else false

        // The current version code is recorded only in the calls that started an onboarding flow.
        if(onboardingShown){
            whatsNewController.saveVersion(getVersionCode())
        }

        // The opt-in appears only while the activity is active, for the matching user type, with
        // the dashboard tooltip flag set and the opt-in flag on.
        if (isActive()) {
            val store: BasePreferences = preferenceStore
            val showOptIn = credentials.userType.equals("CirclesOne", ignoreCase = true) &&
                store.getPreferences().getBoolean("tooltip_dashboard", false) &&
                SecretPrefs.Holder.getFlags().isOptInEnabled()

            if (showOptIn) {
                val optInDialog: BaseDialogFragment = OptInDialog()
                // When an OptInDialog is already attached, there is no return here, and the later
                // prompts are still checked.
                if (supportFragmentManager.findFragmentByTag("OptInDialog") == null) {
                    optInDialog.show(supportFragmentManager, "OptInDialog")
                    return
                }
            }
        }

        val onboardingConfig = circlesInfiniteOnboardingConfig.config()
        val secretFlags = SecretPrefs.Holder

        // Both the secret flag and the remote flag must be on, and then either the user is logged
        // out or the hide-for-logged-in flag is off. A logged-in user with that flag on gets
        // false.
        val showOnboarding = secretFlags.getFlags().isUnlimitedOnboardingEnabled() &&
                unlimitedXpFlags.isUnlimitedXpEnabled() && (!credentials.isLoggedIn() ||
                !secretFlags.getFlags().hideUnlimitedForLoggedIn())

        if (showOnboarding) {
            // Any earlier onboarding image is closed first, even if none ends up being shown in
            // this call.
            dismissFullImage()
            var imageUrl: String? = null
            var linkUrl: String? = null
            // One-time image: the preference defaults to true and is set to false before the
            // dialog opens. After one qualifying call it never shows again from this path.
            if(onboardingConfig.unlimited().isEnabled() &&
                credentials.userType.equals("CirclesOne", true) &&
                credentials.isFirstRegister() &&
                onboardingStorage.getPreferences().getBoolean(
                    "show_unlimited_xp_onboarding",
                    true)){
                onboardingStorage.putBoolean("show_unlimited_xp_onboarding", false)
                linkUrl = onboardingConfig.unlimited().linkUrl()
                imageUrl = onboardingConfig.unlimited().imageUrl()
            }

            // Only an obtained image URL shows the dialog. The helper is stored so that
            // dismissFullImage and link taps can close it, and the return skips the what's-new
            // check.
            if (imageUrl != null) {
                val dialogHelper = FullImageDialogHelper(this@MainActivity, this@MainActivity)
                fullImageDialog = dialogHelper
                dialogHelper.show(this, imageUrl, false, linkUrl, "")
                return
            }
        }

        val versionInfo = getVersionCode()

        // What's new image for the installed version, shown to logged-in users
        if (credentials.isLoggedIn()) {
            if (whatsNewController.hasWhatsNew(versionInfo)) {
                // The asset name is built from the version code, so version 412 loads
                // whats_new_v412.png from the app's assets.
                FullImageDialogHelper().show(this, "file:///android_asset/whats_new_v$versionInfo.png", true, "abcc", "")
            }
        }
        // Repeated here because the early returns above skip it in the opt-in and image cases.
        AppState.setExistingUser(!credentials.isFirstRegister())
    }

    /**
     * The check runs on every call, but an observer is attached only when none is active, so
     * repeated calls do not stack result handlers.
     */
    fun observeOnboarding(showLoader: Boolean){
        onboardingViewModel.checkOnboarding(showLoader)
        if(!onboardingViewModel.navigationResult.hasActiveObservers()){
            onboardingViewModel.navigationResult.observe(this,
                OnboardingResultObserver(this, 4)
            )
        }
    }

    /**
     * A numeric action that maps to a tab screen selects that tab and returns the navigation
     * controller's fragment. Any other action goes to the shared-element path.
     */
    override fun createFragment(action: Int, addToBackStack: Boolean, bundle: Bundle?): BaseFragment? {
        val screen = navigationController?.screenFor(action)
        if (screen != null) {
            bottomNavigationView.selectMenuItem(navigationController?.indexOf(screen), bundle)
            return navigationController?.fragmentFor(screen)
        }
        return createFragmentWithSharedElements(action, addToBackStack, bundle, null, null)
    }

    /**
     * Handles a set of numeric actions locally and sends every other code to super. Some cases
     * deliberately return null after doing their work.
     */
    override fun createFragmentWithSharedElements(action: Int, addToBackStack: Boolean,
              bundle: Bundle?, sharedElements: Map<String, View>?, viewId: String?): BaseFragment? {
        when(action){
            // Runs the onboarding check with a loader and refreshes the dashboard, then falls
            // through to the final null.
            3024 -> {
                observeOnboarding(true)
                dashboardHelper.refresh()
            }
            30002 -> {
                // When the loyalty page flag is off, the action returns null and is not passed to
                // super.
                if(appLoyaltyFlags.isAppLoyaltyPageEnabled()) {
                    val badgesFragment = BadgesFragment().apply {
                        arguments = bundle
                    }
                    addFragment(badgesFragment, "BadgesFragment", 2, addToBackStack)
                    return badgesFragment
                }
            }
            2061 -> {
                    val ohf = OrderHistoryFragment().apply {
                        arguments = bundle
                    }
                    addFragment( ohf, "OrderHistoryFrag", 2, addToBackStack)
                    return ohf
            }
            // A previous fragment under this tag is removed with commitNow, so it is gone before
            // the new one is added under the same tag.
            21000 -> {
                val fragment = supportFragmentManager.findFragmentByTag("RTFragment") as ReinstateTerminateFragment?
                fragment?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
                val newFragment = ReinstateTerminateFragment().apply {
                    arguments = bundle
                }

                when  {
                    // With "x-headless" true, the fragment is added without a container and the
                    // method returns null. Otherwise it is placed like the other screens.
                    bundle?.getBoolean("x-headless") == true -> supportFragmentManager.beginTransaction().apply {
                        add(newFragment, "RTFragment")
                    }.commit()
                    else -> {
                        addFragment(newFragment, "RTFragment", 2, addToBackStack)
                        return newFragment
                    }
                }
            }
            30004 -> {
                // Gated by the same loyalty flag as action 30002; when it is off, the result is
                // null.
                if(appLoyaltyFlags.isAppLoyaltyPageEnabled()) {
                    val rouletteFragment = RouletteFragment().apply {
                        arguments = bundle
                    }
                    addFragment(rouletteFragment, "RouletteFragment", 2, addToBackStack)
                    return rouletteFragment
                }
            }
            // The discover dashboard (no bottom tab here): opened with its "sub_page".
            10004 -> {
                // Tagged with Screen.DISCOVER.tag, the same tag used for the discover tab.
                val discoverFragment = com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment().apply {
                    arguments = bundle
                }
                addFragment(discoverFragment, Screen.DISCOVER.tag, 2, addToBackStack)
                return discoverFragment
            }
            else -> return super.createFragmentWithSharedElements(action, addToBackStack, bundle, sharedElements, viewId)
        }
        // Reached by action 3024, by the loyalty actions when their flag is off, and by headless
        // action 21000.
        return null
    }

    /**
     * Actions missing a type or data are ignored without a log. A null handler from the delegate
     * chain is logged as an error.
     */
    override fun track(action: Action?, bundle: Bundle?) {
        if (action?.type != null && action.data != null) {
            val handler = handleAction(action)
            if (handler != null) {
                handler.track(action, bundle)
            } else {
                Timber.e("Unable to handle action: ${action.type}")
            }
        }
    }

    /**
     * The action type is passed to the bar as the badge's identifier, together with the runnable
     * for that badge.
     */
    override fun scheduleAction(actionType: Int, action: Runnable) {
        bottomNavigationView.showBadge(actionType, action)
    }

    override fun refreshAfterChange() {
        showV2OnboardingIfNeeded()
    }

    /**
     * Closes any discount addon dialog and refreshes the tabs before showing the popup. A null
     * popup only does the close and refresh.
     */
    override fun showPopup(popup: PopupModel?) {
        val discountAddonDialog =
            supportFragmentManager.findFragmentByTag("DiscountAddonDialog") as DialogFragment?
        discountAddonDialog?.dismiss()
        navigationController?.refresh()

        Timber.tag("LegacyDashboardActivity").d("onAddonPurchaseDone refresh dashboard")

        popup?.let {
            DialogUtils.showDialog(this, it.title, it.message,
                it.buttonTitle, PopupButtonListener(it, this, 1), true)
        }
    }

    override fun onReset() {
        navigationController?.refresh()
    }

    /**
     * Back handlers are tried in a fixed order: a delight fragment on top of the stack, marketing
     * settings, event seat selection, the web view, then the navigation controller. The first one
     * that handles the press ends it.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        var backNavigationHandled = false
        // Delight fragments on top of the back stack may intercept the back press
        if (fragmentManager.backStackEntryCount > 0) {
            val topFrag: FragmentManager.BackStackEntry = fragmentManager.getBackStackEntryAt(
                fragmentManager.backStackEntryCount - 1
            )
            Timber.d("topFrag = ${topFrag.name}")

            // The top back-stack entry's name doubles as the fragment tag to look up. The last
            // argument tells the fragment whether that tag is a rating fragment.
            if (DelightDialogHelper.delightFragmentNames.contains(topFrag.name)) {
                Timber.d("intercepting backpress")
                val fragmentName: String? = topFrag.name
                if (fragmentName != null) {
                    val baseFragment = fragmentManager.findFragmentByTag(fragmentName) as BaseFragment?
                    if (baseFragment != null) {
                        backNavigationHandled = baseFragment.interceptBackPress(baseFragment.tag,
                            true, DelightDialogHelper.ratingFragmentNames.contains(baseFragment.tag))
                    }
                }
            }
        }
        if (backNavigationHandled) return

        val marketingSettingsFragment =
            supportFragmentManager.findFragmentByTag("MarketingSettingsFragment") as? MarketingSettingsFragment
        if (marketingSettingsFragment != null && marketingSettingsFragment.handleBackPressed()) return

        val selectEventSeatFragment =
            supportFragmentManager.findFragmentByTag("SelectEventSeatFragment") as? SelectEventSeatFragment
        // The seat fragment gets the press only while it is visible and its user-visible hint is
        // set.
        if (selectEventSeatFragment != null && selectEventSeatFragment.isVisible &&
                selectEventSeatFragment.userVisibleHint && selectEventSeatFragment.handleBackPressed()) return

        val fragment = supportFragmentManager.findFragmentByTag("CvsWebViewFragment")
        // For the web view, tabs are refreshed and the default back behaviour runs without asking
        // the navigation controller.
        if (fragment is CvsWebViewFragment) {
            navigationController?.refresh()
            super.onBackPressed()
            return
        }

        // The default back runs only when navigation did not consume the press and the activity is
        // active. If navigationController is null, `null == false` is false and nothing happens.
        if (navigationController?.onBackPressed() == false && isActive()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default controller goes into the delegate first and the extra controllers after it,
        // which sets the order in which actions are offered.
        val controllers = arrayOf<ActionController>(NonCirclesController(this))
        val delegate = ActionTypeControllerDelegate()
        delegate.controllers.add(ActionTypeControllerDelegate.DefaultActionController(this))
        delegate.controllers.addAll(controllers)
        actionDelegate = delegate
        observe(DashboardActionHandler(delegate, this, disposables), null)

        // Must exist before setupBottomNav, because the menu list and default index come from it.
        navigationController = NavigationController(
            this, supportFragmentManager,
            PermissionUtil(credentials),
            RoutesProvider(this),
        )

        onboardingController = DefaultOnboardingController(
            onboardingStorage,
            ContextBasedCurrentLocaleProvider(this))

        whatsNewController = DefaultWhatsNewController(whatsNewDbHelper)

        setContentView(R.layout.activity_main)
        appToolbar = findViewById(R.id.app_toolbar)
        bottomNavigationView = findViewById(R.id.bottomNavigationView)
        // appToolbar and toolbarController are assigned before setupBottomNav, because the click
        // listener it installs reads both.
        toolbarController = ToolbarController(appToolbar, this@MainActivity)

        setupBottomNav(bottomNavigationView)

        val colour = ContextCompat.getColor(this, R.color.circlesBG_01)

        // adjusts status bar colour to given colour
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = colour
        }

        // The subscription joins disposables so that onDestroy ends it. An exception thrown while
        // subscribing is logged and does not stop onCreate.
        try {
            disposables += NpsEventBus.npsPubSub
                .ofType(String::class.java)
                .subscribe(NpsEventConsumer(this, 12))
        } catch (e: Exception) {
            Timber.e(e)
        }

        // Times are in epoch seconds. The badge shows while the campaign is enabled, has started,
        // and started after the last stored tap, which defaults to 0. With start 1000 and last tap
        // 900 it shows; tapping stores a later time such as 1100, which hides it until a campaign
        // with a newer start.
        val currentTimeStamp = System.currentTimeMillis() / 1000
        if (shopTabHighlightFlags.isShopTabHighlightEnabled() &&
            currentTimeStamp > shopTabHighlightFlags.getShopTabHighlight().startDateTimestamp &&
                shopTabHighlightFlags.getShopTabHighlight().startDateTimestamp >
                userPreferences.getPreferences().getLong("highlighted_shop_tab_tapped_timestamp", 0L)){
            bottomNavigationView.showBadge(R.id.shop_menu_item, Runnable {
                userPreferences.putLong(
                    "highlighted_shop_tab_tapped_timestamp", System.currentTimeMillis() / 1000)
            })
        }
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the activity is torn down.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * With the guest entry point flag off, the new intent is dropped. With it on, this instance
     * finishes and a fresh one starts with that intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(!guestLoginFlags.isGuestLoginEntrypointEnabled()) return
        finish()
        startActivity(intent)
    }

    /**
     * Registers the refresh listener, back-stack listener and receiver, and re-checks prompts on
     * every start, so returning to the screen can show one.
     */
    override fun onStart() {
        super.onStart()
        getAppController().getUiManager().getRefreshNotifier().addListener(
            mOnUiRefreshRequiredListener, mainHandler)
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        showV2OnboardingIfNeeded()

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(foregroundNotificationReceiver,
                IntentFilter().apply { addAction("com.alsabex.selfcare.twNotifAction") })
    }

    /**
     * Mirrors onStart, so no refresh callback or broadcast reaches a stopped activity.
     */
    override fun onStop() {
        getAppController().getUiManager().getRefreshNotifier().removeListener(mOnUiRefreshRequiredListener)
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onStop()

        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(foregroundNotificationReceiver)

    }

    // Shows a dialog for notifications broadcast locally while this screen is started
    private val foregroundNotificationReceiver = object : BroadcastReceiver(){
        // Null intents and other actions are ignored. Every dialog is closed first, so a broadcast
        // without the notification extra still clears open dialogs.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (intent.action == "com.alsabex.selfcare.twNotifAction") {
                dismissAll()
                intent.getParcelableExtra<ForegroundNotification>("ForegroundNotification")?.let {
                    val b = Bundle()
                    b.putParcelable("ForegroundNotification", it)
                    val foregroundNotificationDialog = ForegroundNotificationDialog().apply { arguments = b }
                    foregroundNotificationDialog.show(supportFragmentManager, "ForegroundNotificationDialogFragment")
                }
            }
        }

    }

    /**
     * Prompts are checked before the tooltip and first-register flags are cleared, so the opt-in
     * check in this call still sees the old tooltip value. The dashboard fragment, if present,
     * reloads afterwards.
     */
    override fun refreshHome() {
        showV2OnboardingIfNeeded()
        preferenceStore.putBoolean("tooltip_dashboard", false)
        credentials.putBoolean("first_register", false)
        val dashboardFragment =
            supportFragmentManager.findFragmentByTag("DashboardFragment") as? BaseDashBoardFragment
        if (dashboardFragment != null) {
            dashboardFragment.loadDashboardData(true)
        }
    }

    /**
     * Tab tags are answered by the navigation controller (false when it is null); all other tags
     * by super.
     */
    override fun isFragmentVisible(fragTag: String?): Boolean =
        if (navigationController?.isScreenTag(fragTag) == true) {
            navigationController?.isCurrentlyShowing(fragTag) ?: false
        } else {
            super.isFragmentVisible(fragTag)
        }

    override fun showOptInSuccess() {
        // The dialog is shown only when no fragment with that tag is already attached, so repeated
        // calls show a single dialog.
        val optInSuccessDialog: BaseDialogFragment = OptInSuccessDialog()
        if (supportFragmentManager.findFragmentByTag("OptInSuccessDialog") == null) {
            optInSuccessDialog.show(supportFragmentManager, "OptInSuccessDialog")
        }
    }

    override fun onDashboardReady() {
        super.onDashboardReady()
        // The back stack is trimmed only after the base class has finished its own dashboard-ready
        // handling.
        navigationController?.trimBackStack()
    }

    /** The onboarding slides were closed: the tabs are refreshed for what the user picked. */
    override fun onFinished() {
        navigationController?.refresh()
    }

    /** Closes every dialog fragment the activity shows. */
    fun dismissAll() {
        // Covers only the top-level fragments of supportFragmentManager. dismissAllowingStateLoss
        // lets this run after the state has been saved.
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    /** Shares the first frame of [gif] as an Instagram story, drawn as the referral story is. */
    fun shareImage(gif: com.bumptech.glide.load.resource.gif.GifDrawable, ratio: Double, text: String, bgColor: String) =
        share.ShareImageTarget(ratio, bgColor, text, this).onResourceReady(gif.firstFrame, null)

    /** Closes the progress dialog shown while a share was prepared (every dialog fragment). */
    fun hideProgressDialog() = dismissAll()
}
