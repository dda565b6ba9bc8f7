package com.alsabex.selfcare.v2.main

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.f0_2
import featureflags.Category
import api.ApiRegistry
import appcontext.AppContextHolder
import app.settings.SettingsPreferences as AppSettingsPreferences
import app.ui.common.AppUtils
import auth.UrlAuth
import app.callbacks4.DismissListener
import app.callbacks4.PortInStatusListener
import app.callbacks4.UiCallback
import com.alsabex.api.model.account.BonusHistoryModel
import com.alsabex.api.model.account.LeaderBoardModel
import com.alsabex.api.model.account.NotificationType
import com.alsabex.api.model.account.PortInState
import com.alsabex.api.model.account.UserProfileModel
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInDialog
import com.alsabex.selfcare.data.map.NCLEventArticleFragment
import com.alsabex.selfcare.data.model.PortInStatusModel
import com.alsabex.selfcare.discover.dailypack.DailyPackFragment
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment
import com.alsabex.selfcare.discover.movies.MoviesNearbyFragment
import com.alsabex.selfcare.discover.movies.MoviesOnboardingFragment
import com.alsabex.selfcare.discover.movies.MoviesSearchFragment
import com.alsabex.selfcare.discover.search.DiscoverSearchFragment
import com.alsabex.selfcare.tellelin.TelleLinFragment
import com.alsabex.selfcare.help.ChatHelpFragment
import com.alsabex.selfcare.help.IntlHelpFragment
import com.alsabex.selfcare.model.ads.AdvertisingJobService
import com.alsabex.selfcare.noncircles.ui.fragment.NCLCuratedEventsFragment
import com.alsabex.selfcare.noncircles.ui.fragment.NCLDiscoverSettingsFragment
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceCoverageInfoScreen
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeclarationScreen
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceProductFragment
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceSummaryScreen
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceWebViewScreen
import com.alsabex.selfcare.noncircles.ui.insurance.InsuredDetailsFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookConfirmationFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventBookUserDetailsFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventCategorySectionFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventOrderConfirmationFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventTimingsFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SoltaviaAllEventsFragment
import com.alsabex.selfcare.stripe.StripeCardSetUpFragment
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteManageFragment
import com.alsabex.selfcare.sweetner.circlesinfinite.view.SubscriptionBillFragment
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.IntlBillFragment
import com.alsabex.selfcare.ui.bills.IntlBillHistory
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.dialog.CirclesInfiniteDialog
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment
import com.alsabex.selfcare.ui.fragment.AboutFragment
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.BasePlanUpgradeFragment
import com.alsabex.selfcare.ui.fragment.BonusFragment
import com.alsabex.selfcare.ui.fragment.BonusReferralListFragment
import com.alsabex.selfcare.ui.fragment.CancelTerminationFragment
import com.alsabex.selfcare.ui.fragment.Screens
import com.alsabex.selfcare.ui.fragment.CirclesTalkFragment
import com.alsabex.selfcare.ui.fragment.CirclesZeroUpgradeFragment
import com.alsabex.selfcare.ui.fragment.CountryRatesFragment
import com.alsabex.selfcare.ui.fragment.EarlyUpgradeFragment
import com.alsabex.selfcare.ui.fragment.LeaderboardDetailFragment
import com.alsabex.selfcare.ui.fragment.LeaderboardListFragment
import com.alsabex.selfcare.ui.fragment.OfflineRoamingFragment
import com.alsabex.selfcare.ui.fragment.OfflineRoamingSetupFragment
import com.alsabex.selfcare.ui.fragment.PayAsYouGoFragment
import com.alsabex.selfcare.ui.fragment.PaymentSettingsFragment
import com.alsabex.selfcare.ui.fragment.PortInFormFragment
import com.alsabex.selfcare.ui.fragment.PortInFragment
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment
import com.alsabex.selfcare.ui.fragment.ProfileEditFragment
import com.alsabex.selfcare.ui.fragment.ProfileEditFragmentV2
import com.alsabex.selfcare.ui.fragment.ProfileFragment
import com.alsabex.selfcare.ui.fragment.PromoCodeFragment
import com.alsabex.selfcare.ui.fragment.ReferralCodeEditFragment
import com.alsabex.selfcare.ui.fragment.RoamingPartnerHelpFragment
import com.alsabex.selfcare.ui.fragment.RoamingPurchaseFragment
import com.alsabex.selfcare.ui.fragment.RoamingPurchaseHelpFragment
import com.alsabex.selfcare.ui.fragment.SecuritySettingsFragment
import com.alsabex.selfcare.ui.fragment.SubPlusAddonListFragment
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment
import com.alsabex.selfcare.ui.fragment.ZendeskTicketChatHistoryFragment
import com.alsabex.selfcare.ui.fragment.registration.CountryFragment
import com.alsabex.selfcare.ui.notification.NotificationFragment
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalFragment
import com.alsabex.selfcare.ui.planrenewal.PlanRenewalOrderFragment
import com.alsabex.selfcare.ui.profile.IntlProfileFragment
import com.alsabex.selfcare.ui.profile.PortNumberItem
import com.alsabex.selfcare.unlimiteddata.rollover.view.UnlimitedRollOverDeactiveFragment
import com.alsabex.selfcare.v2._5g.view._5gDashboardFragment
import com.alsabex.selfcare.v2.campaignevents.CampaignEventsFragment
import com.alsabex.selfcare.v2.changeplan.view.PlanDetailsFragment
import com.alsabex.selfcare.v2.changeplan.view.PlanListFragment
import com.alsabex.selfcare.v2.ecosystem.orderhistory.DiscoverOrderHistoryFragment
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanAddSimsFragment
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDetailsFragment
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanHomeFragment
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanOrderSummaryFragment
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment
import com.alsabex.selfcare.v2.insurance.view.InsuranceBuyFragment
import com.alsabex.selfcare.v2.insurance.view.InsuranceHomeFragment
import com.alsabex.selfcare.v2.insurance.view.OrderCancelFragment
import com.alsabex.selfcare.v2.insurance.view.OrderCancelSuccessFragment
import com.alsabex.selfcare.v2.insurancev2.InsuranceV2Fragment
import com.alsabex.selfcare.v2.login.LoginRegistrationActivity
import com.alsabex.selfcare.v2.main.navigation.data.Screen
import com.alsabex.selfcare.v2.main.roaming.view.RoamingFragment
import com.alsabex.selfcare.v2.multisim.view.AddMultiSimFragment
import com.alsabex.selfcare.v2.multisim.view.MultiSimDetailsFragment
import com.alsabex.selfcare.v2.multisim.view.MultiSimOrderSummaryFragment
import com.alsabex.selfcare.v2.nps.view.fragment.NpsTalsabexFragment
import com.alsabex.selfcare.v2.portin.view.PortInStatusFragment
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment
import com.alsabex.selfcare.v2.referral.view.MyReferralsFragment
import com.alsabex.selfcare.v2.referral.view.leaderboard.LeaderboardFragment
import com.alsabex.selfcare.v2.referrals.ReferralsFragment
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment
import com.alsabex.selfcare.v2.ralnenor.view.RalneNorHomeFragment
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelFragment
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelFragmentV2
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderFragment
import com.alsabex.selfcare.v2.secretprefs.PreferenceActivity
import app.flags3.ChuckerFlags
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment
import com.alsabex.selfcare.v2.settings.view.MarketingSettingsFragment
import com.alsabex.selfcare.v2.settings.view.RoamingUpdateFragment
import com.alsabex.selfcare.v2.shop.view.PromotionDialogFragment
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.activate.SphereActivatePhysicalCardFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect.SphereSelectCountryFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereDeleteAcctFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereManageAccountFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereUnlockCardSuccessFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupFragment
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionDetailFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEkycFragment
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportFragment
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportResultFragment
import com.alsabex.selfcare.v2.sphere.view.passport.SpherePassportFragment
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.SpherePassportRebuyFragment
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinAccountChangeFragment
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinCreateFragment
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinReenableFragment
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SphereSuccessActivationFragment
import com.alsabex.selfcare.v2.sphere.view.pin.card.SpherePinCardActivateFragment
import com.alsabex.selfcare.v2.sphere.view.pin.card.SpherePinCardChangeFragment
import com.alsabex.selfcare.v2.sphere.view.pin.card.SpherePinUnlockCardFragment
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetFragment
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment
import com.alsabex.selfcare.v2.voicemailguide.view.VoicemailGuideFragment
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment
import com.alsabex.selfcare.v2.vouchers.view.VouchersFragment
import com.google.gson.JsonObject
import common.AppHelper
import common.ClickThrottle
import com.alsabex.selfcare.ui.dialog.DialogUtils
import app.flags.DiscoverFlags
import app.flags.RemoteConfigProxyFactory as FeatureConfig
import app.flags.LiveChatConfig
import app.flags.LiveChatConfig as LiveChatUrlConfig
import app.flags.StripePaymentFlags
import app.flags.VoicemailFlags
import app.mapper.ResultConsumer
import app.payment.prefs.ContactPreferences as ContactInfo
import dashboard.actions.BackStackListener as BackStackChangeListener
import dashboard.actions.CreditCardDialogRunnable as CardUpdatedRunnable
import dashboardactions.DialogDismissListener as CloseDialogListener
import dashboard.actions.DelayedChatClickListener
import dashboardactions.DialogDismissListener
import dashboard.actions.ErrorDialogRunnable
import dashboard.actions.OverlayPermissionListener
import dashboard.actions.TopUpDialogRunnable as PurchaseCreditRunnable
import dashboard.actions.ZendeskChatRunnable
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.listeners4.DispatchRunnable
import config.ConfigSource as UserTypeChecker
import app.shop.EntertainerFragment
import app.observer.ErrorLogConsumer
import app.dispatch2.DashboardErrorDialog as DashboardErrorHandler
import app.map.FragmentFactory
import faq.FaqNavigator
import featureflags.SharedPreferencesStore as CategoryPreferences
import featureflags.FeatureFlags
import remoteconfig.remoteConfig
import featureflags.CategoryInvocationHandler as FlagInvocationHandler
import app.payment.prefs.PreferenceStore as UserGuidePreferences
import app.support.ZendeskNotifier as Helpdesk
import app.splash.FragmentHostActivity
import instrumentation.ArticleTags
import app.instrumentation.Instrumentation
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.io.Serializable
import java.lang.reflect.Proxy
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import listeners.NavigationListener
import notificationdata.DeeplinkData
import notificationdata.handle
import notificationdata.NotificationModel
import notifications.DeactivationManager
import notifications.NotificationCenter
import notificationtasks.DisplayMode
import notificationtasks.NotificationTask
import notify.NotificationTypes
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import app.ui.portin.PortInView as PortInFormItem
import preferences.AccountPreferences
import app.insurance.data.CredentialsPreferences
import preferences.DiscoverPreferences
import preferences.OperatorPreferences
import relogin.ReloginRunnable
import app.dashboard.callback.ActionRunnable as DeferredTask
import app.data.db.DashboardTaskRunnable as GenericNotificationTask
import upgrade.UpgradeClickListener as RetryUpgradeListener
import app.ekyc2.RxTransformers
import app.callbacks5.SoftwareLicenseFragment as AboutSoftwareLicenseFragment
import app.callbacks5.ActiveBonusesFragment
import callbacks.BackPressHandler
import app.callbacks5.CustomizePlanFragment
import app.callbacks5.OfflineRoamingMenuFragment
import app.callbacks5.OfflineRoamingRatesFragment
import app.callbacks5.ZendeskTicketFragment
import session.SessionCache
import sphere.SphereEkycStatusFragment
import app.dialogs.UpdateDialogHelper
import upgrade.UpgradeClickListener
import app.internal.types.TypeCheckingContext as DefaultUserTypeChecker
import app.util2.DashboardUtils
import zendesk.support.requestlist.RequestListActivity

/**
 * Abstract host for the dashboard screens, which implements the callback interfaces its fragments
 * use to ask for navigation, dialogs and results. Subclasses supply tab switching through
 * switchToScreen, which is empty here, and may override initDashboard, getVisibleFragments,
 * isFragmentVisible and clearBackStack. Fragments reach this class through the interfaces, so a
 * change to a screen id or a tag here changes what every caller of that interface gets.
 */
abstract class LegacyDashboardActivity : FragmentHostActivity(), FragmentFactory,
    UpdateCreditCardFragment.CardUpdateCallbacks, LeaderboardListFragment.OnLeaderboardSelectedListener,
    ProfileFragment.ProfileFragmentFactory, PortNumberItem.FragmentLauncher, PortInFragment.PortInListener,
    PortInFormFragment.OnPortInOptionListener, SubPlusAddonListFragment.FragmentHost,
    BonusFragment.FragmentLauncher, DeeplinkManager.DeeplinkContainer, BonusFragment.HistoryCallback,
    PortInStatusListener, UiCallback, DismissListener, NavigationListener,
    DiscountAddonDialogFragment.PopupListener, DashboardErrorHandler.DashboardErrorListener {

    /**
     * Created lazily in onStart or onStop and then kept, so onStop removes the same instance that
     * onStart added. The fragment manager can only remove a back-stack listener it was given, so
     * the instance must stay the same.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * One shared progress dialog, where null means none is open. logout creates it only while the
     * field is null. The deactivation listener, onDismiss and onDestroy close it and set the field
     * back to null, and onProgress writes progress into whichever instance is current.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Built once in onCreate as a dialog with no title bar that the user cannot cancel. onResume
     * passes it to UpdateDialogHelper for the update prompt, and onPause dismisses it if it is
     * showing.
     */
    var dialog: Dialog? = null
    /**
     * Holds the overlay-permission prompt that openLiveChat shows, so that onPause can dismiss it
     * if it is still open when the activity leaves the foreground.
     */
    var alertDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Stays empty until onCreate loads it from the customer_support_voicemail string. Screen id
     * 2018 dials whatever this holds at that moment.
     */
    var voicemailNumber = ""
    /**
     * Collects the subscriptions this class starts: the logout call, the account refresh after
     * request 7717, and the config-sync observer. All of them are disposed together in onDestroy.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Its isNativeChatEnabled flag decides whether openLiveChat goes straight to the chat runnable
     * or first checks the overlay permission.
     */
    private val liveChatConfig: LiveChatConfig by remoteConfig<LiveChatConfig>()
    private val discoverPreferences: DiscoverPreferences by inject()
    val accountPreferences: AccountPreferences by inject()
    private val credentialsPreferences: CredentialsPreferences by inject()
    val userGuidePreferences: UserGuidePreferences by inject()
    val contactInfo: ContactInfo by inject()
    val stripePaymentFlags: StripePaymentFlags by remoteConfig<StripePaymentFlags>()
    private val operatorPreferences: OperatorPreferences by inject()
    /**
     * The same LiveChatConfig type under a second alias. openWebChat reads the web chat URL
     * template from it.
     */
    private val liveChatUrlConfig: LiveChatUrlConfig by remoteConfig<LiveChatUrlConfig>()
    /**
     * Supplies the curated-events flag for id 10028 and the daily-pack flag for id 10030; when a
     * flag is off, the matching id returns null without adding anything.
     */
    private val discoverFlags: DiscoverFlags by remoteConfig<DiscoverFlags>()
    /**
     * Id 5005 (the speed test) opens only when supportsKey accepts the user type stored in
     * credentialsPreferences.
     */
    val userTypeChecker: UserTypeChecker = DefaultUserTypeChecker()
    val deferredTask: Runnable = DeferredTask(this, 2)

    /**
     * Registered only between onStart and onStop. Each incoming notification first hides every
     * popup and then posts a DispatchRunnable 300 ms later on mainHandler, so the dispatch runs
     * after the popups have been hidden.
     */
    val notificationListener: NotificationCenter.Listener = object : NotificationCenter.Listener {
        override fun onNotification(notificationModel: NotificationModel) {
            appGraph.managers.popupManager.hideAll()
            mainHandler.postDelayed(DispatchRunnable(this@LegacyDashboardActivity, notificationModel, 3), 300L)
        }
    }

    /**
     * Runs on mainHandler, the handler passed when onStart registers it. It first closes and
     * forgets any progress dialog, then lets accountPreferences handle the deactivation, but only
     * while the activity is not finished.
     */
    val deactivationListener: DeactivationManager.Listener = object : DeactivationManager.Listener {
        override fun onDeactivationSuccess() {
            val currentDialog = progressDialog
            if (currentDialog != null) {
                if (currentDialog.isShowing) {
                    currentDialog.dismiss()
                }
                // The field is set to null even when the dialog was not showing, so a later logout
                // can create a new one.
                progressDialog = null
            }
            timber.log.Timber.tag("LegacyDashboardActivity").d("onDeactivationSuccess")
            if (!DashboardUtils.isActivityFinished(this@LegacyDashboardActivity)) {
                accountPreferences.handleDeactivation(this@LegacyDashboardActivity, true)
            }
        }
    }

    /**
     * Registered in onCreate with RECEIVER_NOT_EXPORTED, so only broadcasts sent inside this app
     * reach it. It acts only on the exact DEEP_LINK_ACTION with a non-blank deep_link extra and
     * ignores anything else.
     */
    val deeplinkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.alsabex.selfcare.tw.action.DEEP_LINK_ACTION" == intent.action) {
                val deepLink = intent.getStringExtra("deep_link")
                if (!deepLink.isNullOrBlank()) {
                    // The extra was already checked for blank, so the link goes straight to
                    // f0_2.F.o with no args. handleDeeplink makes the same call after its own
                    // emptiness check.
                    f0_2.F.o(this@LegacyDashboardActivity, this@LegacyDashboardActivity, deepLink, null)
                }
            }
        }
    }

    /**
     * Blank or whitespace-only names are dropped. The other event parameters are always sent as
     * null and 0.
     */
    fun logEvent(eventName: String) {
        if (!eventName.isBlank()) {
            DashboardUtils.logEvent(eventName, null, null, null, 0)
        }
    }

    /**
     * Does nothing when a fragment with this tag is already visible, which stops a double tap from
     * stacking the same screen twice. A fragment that holds the tag but is hidden does not block
     * the add.
     */
    fun addFragment(fragment: Fragment?, tag: String?, animation: Int, clearBackStack: Boolean) {
        if (!isFragmentVisible(tag)) {
            if (clearBackStack) {
                // The back stack is emptied before the commit, so with clearBackStack true the new
                // fragment becomes the only stacked screen.
                clearBackStack()
            }
            getVisibleFragments()
            commitFragment(fragment, tag, animation, null, null)
        }
    }

    /**
     * Same visibility check and clearing as addFragment, but passes the shared views and sourceTag
     * through. In commitFragment, sourceTag names the fragment that gets the return transition and
     * is hidden.
     */
    fun addFragmentWithSharedElements(
        fragment: Fragment?,
        tag: String?,
        animation: Int,
        clearBackStack: Boolean,
        sharedElements: Map<String, View>?,
        sourceTag: String?
    ) {
        if (!isFragmentVisible(tag)) {
            if (clearBackStack) {
                clearBackStack()
            }
            getVisibleFragments()
            commitFragment(fragment, tag, animation, sharedElements, sourceTag)
        }
    }

    /**
     * Callback from the port-in option list. It edits the form item the PortInFragment's
     * controller is showing: type 2 stores the selection as the donor network index and type 3 as
     * the start date index. Any other type leaves both indexes alone but still rebuilds the list.
     */
    override fun onOptionSelected(optionType: Int, selection: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(PortInFragment.TAG)
        val portInFragment = fragment as? PortInFragment
        if (portInFragment != null) {
            val flipper = portInFragment.portInController
            if (flipper != null) {
                val item = flipper.currentItem
                if (item != null) {
                    // The current item must be a PortInFormItem, because this cast throws for any
                    // other item type.
                    val formItem = item as PortInFormItem
                    if (optionType == 2) {
                        formItem.donorNetworkIndex = selection
                    } else if (optionType == 3) {
                        formItem.startDateIndex = selection
                    }
                    // A new adapter is built from the item's options and listener so the list
                    // redraws with the index that was just stored.
                    val adapter = formItem.OptionsAdapter(formItem.options, formItem.listener)
                    formItem.binding.optionList.setAdapter(adapter)
                }
            }
        }
    }

    /**
     * Has three outcomes. With native chat enabled, it posts ZendeskChatRunnable after 400 ms. On
     * API 23 and later without overlay permission, it asks first. Otherwise it posts the same
     * runnable.
     */
    fun openLiveChat(department: String?, note: String?) {
        trackScreen("Help - Live Chat")
        if (liveChatConfig.isNativeChatEnabled()) {
            mainHandler.postDelayed(ZendeskChatRunnable(department, note, this), 400L)
            return
        }
        // Below API 23 there is no overlay permission to check, so older devices always reach the
        // direct post further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            val packageName = packageName
            // If the activity is finishing, no prompt is shown and the method still returns, so
            // the chat is not opened at all.
            if (!isFinishing) {
                val builder = DialogBuilder(this, 0)
                builder.setTitle(R.string.zendesk_draw_overlay_dialog_title)
                builder.setMessage(R.string.zendesk_draw_overlay_dialog_message)
                // Continue goes to OverlayPermissionListener with this app's package name. No goes
                // to DelayedChatClickListener with the same department and note, so both buttons
                // keep the caller's chat context.
                builder.setPositiveButton(R.string.continue_, OverlayPermissionListener(packageName, this))
                builder.setNegativeButton(R.string.no, DelayedChatClickListener(department, note, this))
                alertDialog = builder.show()
            }
            return
        }
        mainHandler.postDelayed(ZendeskChatRunnable(department, note, this), 400L)
    }

    /**
     * Thin delegate: the back-stack flag and args go unchanged to createFragment and on to
     * createFragmentWithSharedElements.
     */
    override fun openFragmentWithArgs(screenId: Int, clearBackStack: Boolean, args: Bundle?): BaseFragment? {
        return createFragment(screenId, clearBackStack, args)
    }

    /**
     * Blank names are ignored. Other names are recorded as the current screen through
     * DashboardUtils.setCurrentScreen.
     */
    fun trackScreen(screenName: String) {
        if (screenName.isBlank()) {
            return
        }
        DashboardUtils.setCurrentScreen(this, screenName)
    }

    /**
     * Passes the loaded history to a new BonusReferralListFragment under referral_list. The list
     * object must itself be Serializable, because the cast throws otherwise.
     */
    override fun onHistoryLoaded(bonusHistoryModelList: List<BonusHistoryModel>) {
        val fragment: Fragment = BonusReferralListFragment()
        val bundle = Bundle()
        bundle.putSerializable("referral_list", bonusHistoryModelList as Serializable)
        fragment.arguments = bundle
        addFragment(fragment, BonusReferralListFragment.TAG, 2, false)
    }

    /**
     * Opens the referral-code editor with the code under referral_code_key. When a calling
     * fragment is given, it becomes the target with request code 1001 so the edited result can go
     * back to it; with null, no target is set.
     */
    override fun launchFragment(fragment: Fragment?, referralCode: String) {
        val editFragment: Fragment = ReferralCodeEditFragment()
        val bundle = Bundle()
        bundle.putString("referral_code_key", referralCode)
        editFragment.arguments = bundle
        if (fragment != null) {
            editFragment.setTargetFragment(fragment, 1001)
        }
        addFragment(editFragment, ReferralCodeEditFragment.TAG, 2, false)
    }

    /**
     * Opens the port-in form with the state under port_in_model_key and the form item under
     * port_in_form_item, without clearing the back stack.
     */
    override fun onPortInStateChanged(portInState: PortInState, formItem: Int) {
        val fragment: Fragment = PortInFormFragment()
        val bundle = Bundle()
        bundle.putSerializable("port_in_model_key", portInState)
        bundle.putInt("port_in_form_item", formItem)
        fragment.arguments = bundle
        addFragment(fragment, PortInFormFragment.TAG, 2, false)
    }

    /**
     * The error dialog is posted 200 ms later instead of shown inline, so it opens after the
     * current callback has returned.
     */
    override fun onUpdateError(errorTitle: String, errorMessage: String) {
        mainHandler.postDelayed(ErrorDialogRunnable(this, errorTitle, errorMessage), 200L)
    }

    /**
     * Chooses one of three dialogs in this order: a failed upgrade wins over a pending or running
     * one, which wins over the upgrade offer. For example, a stored failure date plus a pending
     * port-in still gives the retry dialog.
     */
    override fun showCirclesSwitchUpgrade() {
        // Any stored failure date counts as a failed upgrade. The date is then formatted into the
        // message by AppHelper.formatUpgradeDate.
        val upgradeFailed = accountPreferences.upgradeFailedDate != null
        // A pending port-in flag or an upgrade in progress both count as already upgraded, and the
        // title then shows upgradedPlanName.
        val alreadyUpgraded = accountPreferences.preferences.getBoolean("is_portin_pending", false) ||
            accountPreferences.isUpgradeInProgress()
        val freeUpgrade = accountPreferences.isEarlyUpgradeEligible()
        if (upgradeFailed) {
            DialogUtils.createDialog(
                this,
                getString(R.string.circles_switch_upgrade_failed_dialog_title),
                getString(
                    R.string.circles_switch_upgrade_failed_dialog_message,
                    AppHelper.formatUpgradeDate(accountPreferences.upgradeFailedDate)
                ),
                RetryUpgradeListener(this, 4),
                DialogDismissListener.INSTANCE,
                getString(R.string.retry_now),
                getString(R.string.close)
            ).show()
        } else if (alreadyUpgraded) {
            DialogUtils.createDialog(
                this,
                getString(R.string.circles_switch_already_upgraded_dialog_title, accountPreferences.upgradedPlanName),
                getString(R.string.circles_switch_already_upgraded_dialog_message),
                CloseDialogListener.INSTANCE,
                null,
                getString(R.string.close),
                null
            ).show()
        } else {
            // For users eligible for a free early upgrade, the offer adds the free-upgrade text
            // and a positive button wired to UpgradeClickListener with code 2. Everyone else gets
            // a null positive listener and an empty positive label.
            var message = getString(R.string.circles_switch_upgrade_dialog_message)
            val positiveText: String
            val positiveListener: UpgradeClickListener?
            if (freeUpgrade) {
                message += getString(R.string.circles_switch_upgrade_dialog_free_message)
                positiveText = getString(R.string.circles_switch_upgrade_dialog_positive)
                positiveListener = UpgradeClickListener(this, 2)
            } else {
                positiveListener = null
                positiveText = ""
            }
            DialogUtils.createDialog(
                this,
                getString(R.string.circles_switch_upgrade_dialog_title),
                message,
                positiveListener,
                DialogDismissListener.INSTANCE,
                positiveText,
                getString(R.string.close)
            ).show()
        }
    }

    /**
     * Calls handleDeeplink with no source and no args, so the result is dropped and only the url
     * matters.
     */
    override fun handleDeeplinkUrl(url: String?) {
        handleDeeplink(url, null, null)
    }

    /**
     * Every caller that has no shared elements ends up here, and then in the when below with null
     * shared views and source tag.
     */
    override fun createFragment(screenId: Int, clearBackStack: Boolean, args: Bundle?): BaseFragment? {
        return createFragmentWithSharedElements(screenId, clearBackStack, args, null, null)
    }

    // Maps screen ids to fragments, dialogs or external flows.
    override fun createFragmentWithSharedElements(
        screenId: Int,
        clearBackStack: Boolean,
        args: Bundle?,
        sharedElements: Map<String, View>?,
        sourceTag: String?
    ): BaseFragment? {
        // Returns the fragment only when an arm builds one and passes it to addFragment. Dialogs,
        // outside flows, guests, feature flags that are off and unknown ids give null. Ids 2027,
        // 2028, 2030 and the ChatHelpFragment path of 13001 add a fragment but still return null,
        // so callers cannot read null as 'nothing opened'.
        return when (screenId) {
            2037 -> {
                val fragment = ActiveBonusesFragment.newInstance(args)
                addFragment(fragment, "ActiveBonusesFrag", 2, clearBackStack)
                fragment
            }
            2038 -> {
                // The badge preference is cleared before the screen opens, so the badge is gone
                // the next time it is drawn.
                userGuidePreferences.putBoolean(" golden_badge_show", false)
                val fragment = CirclesFirstFragment.newInstance(null)
                addFragment(fragment, CirclesFirstFragment.TAG, 2, clearBackStack)
                fragment
            }
            1002, 1016 -> {
                // Guests get null and no screen; ids 1002 and 1016 open the same profile fragment
                // for everyone else, with animation 4.
                if (credentialsPreferences.isGuest()) {
                    null
                } else {
                    val fragment = IntlProfileFragment.newInstance(args)
                    addFragment(fragment, "IntlProfileFragment", 4, clearBackStack)
                    fragment
                }
            }
            1003 -> {
                // Opening plan customisation also clears its badge and resets is_plan_upgraded,
                // but only when that flag is currently set.
                userGuidePreferences.putBoolean("customize_upgrade_badge_show", false)
                if (accountPreferences.isPlanUpgraded()) {
                    accountPreferences.putBoolean("is_plan_upgraded", false)
                }
                val fragment = CustomizePlanFragment()
                // args are attached only when present, so a null bundle leaves the fragment with
                // no arguments at all.
                if (args != null) {
                    fragment.arguments = args
                }
                addFragment(fragment, "CustomizePlanFragment", 2, clearBackStack)
                fragment
            }
            1004 -> {
                userGuidePreferences.putBoolean(" bill_page_revamp_badge_show", false)
                val fragment = IntlBillFragment()
                addFragment(fragment, "IntlBillFragment", 2, clearBackStack)
                fragment
            }
            1005 -> {
                // Guests are sent to the feedback flow instead of help, and null is returned
                // because no fragment was added.
                if (credentialsPreferences.isGuest()) {
                    sendFeedback()
                    null
                } else {
                    logEvent("helpButtonTapped")
                    val fragment = IntlHelpFragment()
                    addFragment(fragment, "IntlHelpFragment", 2, clearBackStack)
                    fragment
                }
            }
            1006 -> {
                val fragment = CirclesTalkFragment()
                addFragment(fragment, CirclesTalkFragment.TAG, 2, clearBackStack)
                fragment
            }
            1007 -> {
                // The click is tracked only when the user has not opted out of tracking. The
                // screen opens in either case.
                if (!credentialsPreferences.isTrackingOptedOut()) {
                    Instrumentation.track(
                        "85d83310-832a-4477-9b1f-b3f64f8eb1df", ViewIdentifierType.uuid, null,
                        UserAction.click, listOf(getString(R.string.view_dashboard))
                    )
                }
                // A null bundle is replaced by an empty one, so newInstance always receives a
                // Bundle.
                val fragment = IntlSettingsFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "IntlSettingsFragment", 2, clearBackStack)
                fragment
            }
            1009 -> {
                val fragment = SecuritySettingsFragment()
                addFragment(fragment, SecuritySettingsFragment.TAG, 2, clearBackStack)
                fragment
            }
            1010, 2014 -> {
                // Ids 1010 and 2014 open the early-upgrade screen only for eligible accounts;
                // otherwise they do nothing and return null.
                if (accountPreferences.isEarlyUpgradeEligible()) {
                    val fragment = EarlyUpgradeFragment.newInstance(args)
                    addFragment(fragment, EarlyUpgradeFragment.TAG, 2, clearBackStack)
                    fragment
                } else {
                    null
                }
            }
            1011 -> {
                val fragment = BasePlanUpgradeFragment.newInstance(args)
                addFragment(fragment, "BasePlanUpgradeFrag", 2, clearBackStack)
                fragment
            }
            // The plan change's confirmed review: the change request runs on the plan change screen that asked for it
            com.alsabex.selfcare.ui.fragment.Types.FRAGMENT_REVIEW_UPGRADE_PLAN -> {
                (supportFragmentManager.findFragmentByTag("BasePlanUpgradeFrag") as? BasePlanUpgradeFragment)?.let { app.data.db.TaskRunnable(it, 3).run() }
                // Nothing new is added, so the result is always null. If no BasePlanUpgradeFrag is
                // found, nothing runs at all.
                null
            }
            1015 -> {
                val fragment = EntertainerFragment.newInstance(args)
                addFragment(fragment, "EntertainerFragment", 2, clearBackStack)
                fragment
            }
            1017 -> {
                val fragment = PromoCodeFragment.newInstance(args)
                addFragment(fragment, PromoCodeFragment.TAG, 2, clearBackStack)
                fragment
            }
            2001 -> {
                // When web chat is enabled, it opens in a web view and args are ignored
                // completely, including the instrumentation keys.
                if (FeatureFlags.FeatureFlagsProvider.create().isWebChatEnabled()) {
                    openWebChat()
                    null
                } else {
                    var department: String? = null
                    var note = ""
                    // Without args, the department stays null, the note stays empty and no click
                    // is tracked. openLiveChat is still called.
                    if (args != null) {
                        department = args.getString("department")
                        if (args.containsKey("chat_note")) {
                            // The note is set only when chat_note exists. For example, a chat_note
                            // of 42 gives 'This is a resume chat #' followed by
                            // AppHelper.formatNumber(42).
                            note = "This is a resume chat #" + AppHelper.formatNumber(args.getLong("chat_note"))
                        }
                        val parents = if (args.containsKey("instrumentation_parents")) {
                            args.getStringArrayList("instrumentation_parents")
                        } else {
                            null
                        }
                        var tags: HashMap<*, *>? = null
                        if (args.containsKey("instrumentation_tags")) {
                            val serializable = args.getSerializable("instrumentation_tags")
                            // Only a HashMap under instrumentation_tags is used; any other
                            // Serializable stored under that key is ignored and tags stays null.
                            if (serializable is HashMap<*, *>) {
                                tags = serializable
                            }
                        }
                        Instrumentation.trackAction(
                            "7b97abcd-b0d0-442f-adec-b9f0d606865c", ViewIdentifierType.uuid, null,
                            UserAction.click, parents, tags
                        )
                    }
                    openLiveChat(department, note)
                    null
                }
            }
            2002 -> {
                val fragment = NotificationFragment.newInstance(args)
                addFragment(fragment, "NotificationFragment2", 2, clearBackStack)
                fragment
            }
            2003 -> {
                // Stripe card setup replaces the old card form only when both Stripe flags are on
                // and the args do not carry from_stripe true. A null bundle counts as not from
                // Stripe. A request that comes back from the Stripe screen with from_stripe true
                // therefore opens UpdateCreditCardFragment.
                if (FeatureFlags.FeatureFlagsProvider.create().isStripeCardSetupEnabled() && stripePaymentFlags.isStripePaymentEnabled() &&
                    (args != null && !args.getBoolean("from_stripe", false) || args == null)
                ) {
                    // Goes through id 70000 with the same args, which builds
                    // StripeCardSetUpFragment. The fragment returned is that one.
                    createFragment(70000, clearBackStack, args)
                } else {
                    val fragment = UpdateCreditCardFragment()
                    // args may be null here, in which case the card form gets no arguments.
                    fragment.arguments = args
                    addFragment(fragment, UpdateCreditCardFragment.TAG, 2, clearBackStack)
                    fragment
                }
            }
            // Ids 2004 to 2006 go to the profile overload with no profile and fromSettings true.
            // The overload ignores clearBackStack and never clears.
            2004 -> createFragment(2004, null, true, args)
            2005 -> createFragment(2005, null, true, args ?: Bundle())
            2006 -> createFragment(2006, null, true, args ?: Bundle())
            2008 -> {
                val fragment = LeaderboardFragment()
                addFragment(fragment, "LeaderboardFragment", 2, clearBackStack)
                fragment
            }
            // The port-in screen treats a missing IS_FROM_SETTINGS as true, whether args is null
            // or just lacks the key.
            2009 -> createFragment(args?.getBoolean("IS_FROM_SETTINGS", true) ?: true)
            2010 -> {
                trackScreen("Help - Email")
                // Opens an email composer with the support address and subject from AppHelper. No
                // fragment is added, so the result is null.
                AppHelper.sendEmail(this, AppHelper.getSupportEmail(), AppHelper.getEmailSubject())
                null
            }
            2011 -> {
                trackScreen("Help - FAQ")
                // The FAQ is opened by FaqNavigator with the raw args, and screen tracking happens
                // first.
                FaqNavigator.openFaq(this, args)
                null
            }
            2012 -> {
                // The helpdesk identity is configured before the request list opens. When
                // supportSettings is null, the configuration is skipped but the list is still
                // shown.
                Helpdesk.supportSettings?.configureIdentity()
                RequestListActivity.builder().show(this)
                null
            }
            2015 -> {
                // Opens a fixed helpdesk article; if supportSettings is null, nothing is shown. Id
                // 2016 works the same way with another article id.
                Helpdesk.supportSettings?.showArticle(this, 115002403374L)
                null
            }
            2016 -> {
                Helpdesk.supportSettings?.showArticle(this, 115002390293L)
                null
            }
            2017 -> {
                logEvent("contactUsEmailButtonTapped")
                // Uses the support address stored in contactInfo, not the one
                // AppHelper.getSupportEmail gives id 2010.
                AppHelper.composeEmail(this, contactInfo.supportEmail)
                null
            }
            2018 -> {
                logEvent("contactUsVoicemailButtonTapped")
                // Dials voicemailNumber, which is empty until onCreate has set it.
                AppHelper.callNumber(this, voicemailNumber)
                null
            }
            2019 -> {
                // Ids 2019 to 2022 each open a fixed article through FaqNavigator. Id 2055 does
                // the same with an id taken from args.
                FaqNavigator.openArticle(this, 115000019493L)
                null
            }
            2020 -> {
                FaqNavigator.openArticle(this, 115000018214L)
                null
            }
            2021 -> {
                FaqNavigator.openArticle(this, 115000018254L)
                null
            }
            2022 -> {
                FaqNavigator.openArticle(this, 115000020734L)
                null
            }
            2023 -> {
                val fragment = NetworkDiagnosisFragment.newInstance(args)
                addFragment(fragment, "NetworkDiagnosisFragment", 2, clearBackStack)
                fragment
            }
            2027 -> {
                // The bill history is added with an empty Bundle when args is null, yet the arm
                // returns null instead of the fragment.
                addFragment(IntlBillHistory.newInstance(args ?: Bundle()), IntlBillHistory.TAG, 2, clearBackStack)
                null
            }
            2028 -> {
                // Added without keeping a reference, so callers always get null for id 2028.
                addFragment(ZendeskTicketFragment.newInstance(args), "ZendeskTicketFrag", 2, clearBackStack)
                null
            }
            2029 -> {
                val fragment = CirclesZeroUpgradeFragment.newInstance(args)
                addFragment(fragment, CirclesZeroUpgradeFragment.TAG, 2, clearBackStack)
                fragment
            }
            2030 -> {
                // Uses animation 3 (bottom to top) and returns null even though the fragment is
                // added.
                addFragment(
                    ZendeskTicketChatHistoryFragment.newInstance(args),
                    ZendeskTicketChatHistoryFragment.TAG, 3, clearBackStack
                )
                null
            }
            2041 -> {
                val fragment = ContactBroadcastFragment.newInstance(args)
                addFragment(fragment, ContactBroadcastFragment.TAG, 2, clearBackStack)
                fragment
            }
            2043 -> {
                val fragment = InsuranceProductFragment.newInstance(args)
                addFragment(fragment, "InsuranceProductFrgmnt", 2, clearBackStack)
                fragment
            }
            2044 -> {
                val fragment = InsuranceDeviceInfoFragment.newInstance(args)
                addFragment(fragment, "InsuranceDeviceFragment", 2, clearBackStack)
                fragment
            }
            2045 -> {
                val fragment = InsuredDetailsFragment.newInstance(args)
                addFragment(fragment, "InsuranceDetailsFrgmnt", 2, clearBackStack)
                fragment
            }
            2046 -> {
                val fragment = InsuranceDeclarationScreen.newInstance(args)
                addFragment(fragment, "InsuranceDeclarationFrgmnt", 2, clearBackStack)
                fragment
            }
            2047 -> {
                val fragment = InsuranceSummaryScreen.newInstance(args)
                addFragment(fragment, "InsuranceSummaryScreen", 2, clearBackStack)
                fragment
            }
            2048 -> {
                val fragment = InsuranceCoverageInfoScreen.newInstance(args)
                addFragment(fragment, "InsuranceCoverageScreen", 2, clearBackStack)
                fragment
            }
            2049 -> {
                val fragment = InsuranceWebViewScreen.newInstance(args)
                addFragment(fragment, "InsuranceWebViewScreen", 2, clearBackStack)
                fragment
            }
            2050 -> {
                // Ids 2050 and 2052 share the tag CancelTerminationFragment and differ only in the
                // flag passed to newInstance. While one is visible, the other id is skipped by the
                // tag check.
                val fragment = CancelTerminationFragment.newInstance(true)
                addFragment(fragment, "CancelTerminationFragment", 2, clearBackStack)
                fragment
            }
            2052 -> {
                val fragment = CancelTerminationFragment.newInstance(false)
                addFragment(fragment, "CancelTerminationFragment", 2, clearBackStack)
                fragment
            }
            // Taking the perk picked on the cancel-termination screen: that screen opens the perk's dialog.
            Screens.PROACTIVE_ACCEPT -> {
                (supportFragmentManager.findFragmentByTag("CancelTerminationFragment") as? CancelTerminationFragment)
                    ?.let { app.observer.ViewClickHandler(it, 5).onClick(it.view) }
                // Always returns null. It acts only while a CancelTerminationFragment is attached,
                // and passes that fragment's root view, which may be null, to the click handler.
                null
            }
            2053 -> {
                val fragment = SupportSearchFragment()
                addFragment(fragment, "SupportSearchFragment", 2, clearBackStack)
                fragment
            }
            2054 -> {
                if (args != null) {
                    // Bundle.getLong gives 0 when item_id is missing, so an article id of 0 is
                    // then passed to showArticle.
                    val itemId = args.getLong("item_id")
                    Helpdesk.supportSettings?.showArticle(this, itemId)
                }
                null
            }
            2055 -> {
                if (args != null) {
                    FaqNavigator.openArticle(this, args.getLong("item_id"))
                }
                null
            }
            2057 -> {
                val fragment = CvsWebViewFragment()
                addFragment(fragment, "CvsWebViewFragment", 2, clearBackStack)
                fragment
            }
            2058 -> {
                val fragment = ManualDiagnosisFragment.newInstance(args)
                addFragment(fragment, "ManualDiagnosisFragment", 2, clearBackStack)
                fragment
            }
            2059 -> {
                val fragment = ReportDiagnosisFragment.newInstance(args)
                addFragment(fragment, "ReportDiagnosisFragment", 2, clearBackStack)
                fragment
            }
            2060 -> {
                val fragment = CampaignEventsFragment.newInstance(args)
                addFragment(fragment, "CampaignEventsFragment", 2, clearBackStack)
                fragment
            }
            2062 -> {
                val fragment = PortInStatusFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "PortInStatusFragment", 2, clearBackStack)
                fragment
            }
            2063 -> {
                // Shares the CvsWebViewFragment tag with id 2057. The only difference is that this
                // arm passes args through newInstance.
                val fragment = CvsWebViewFragment.newInstance(args)
                addFragment(fragment, "CvsWebViewFragment", 2, clearBackStack)
                fragment
            }
            3001 -> {
                // A true kick flag logs out at once. Otherwise a ReloginRunnable with code 4 is
                // posted 240 ms later, and null is returned in both cases.
                if (args != null && args.getBoolean("kick")) {
                    logout()
                    null
                } else {
                    mainHandler.postDelayed(ReloginRunnable(this, 4), 240L)
                    null
                }
            }
            3002 -> {
                val fragment = AboutFragment()
                addFragment(fragment, "AboutFrag", 2, clearBackStack)
                fragment
            }
            3010 -> {
                val fragment = PaymentSettingsFragment()
                addFragment(fragment, PaymentSettingsFragment.TAG, 2, clearBackStack)
                fragment
            }
            3014 -> {
                val fragment = RoamingPurchaseFragment()
                addFragment(fragment, RoamingPurchaseFragment.TAG, 2, clearBackStack)
                fragment
            }
            // Ids 3015 and 3016 both go to showRoamingUpdate, which sets args directly and never
            // clears the back stack.
            3015 -> showRoamingUpdate(args)
            3016 -> showRoamingUpdate(args)
            3017 -> {
                val fragment = RoamingUpdateFragment.newInstance(args)
                // clearBackStack is ignored here and false is always passed.
                addFragment(fragment, "RoamingUpdateFragment", 2, false)
                fragment
            }
            3020 -> {
                val fragment = PortInFragment()
                val bundle = Bundle()
                bundle.putBoolean("IS_FROM_SETTINGS", true)
                fragment.arguments = bundle
                // The port-in screen reached from settings always clears the back stack, whatever
                // the caller asked for, and always marks IS_FROM_SETTINGS true.
                addFragment(fragment, PortInFragment.TAG, 2, true)
                fragment
            }
            3022 -> {
                val fragment = AboutSoftwareLicenseFragment()
                addFragment(fragment, "AboutSoftwareLicenseFragment", 2, clearBackStack)
                fragment
            }
            3023 -> {
                val fragment = MarketingSettingsFragment()
                addFragment(fragment, "MarketingSettingsFragment", 2, clearBackStack)
                fragment
            }
            3201 -> {
                // The bottom sheet is shown directly through the fragment manager instead of
                // addFragment. There is no visibility check and no clearing, and the result is
                // null.
                val bottomSheet = PlanUsageBottomSheetFragment.newInstance(args)
                bottomSheet.show(supportFragmentManager, "PlanUsageBottomSheetFragment")
                null
            }
            5001 -> {
                // IS_FROM_SETTINGS falls back to false when args is null or lacks the key; the
                // second argument to newInstance is true here and false for id 5003.
                val fragment = CountryFragment.newInstance(
                    args != null && args.getBoolean("IS_FROM_SETTINGS", false), true
                )
                addFragment(fragment, "CountryFragment2", 2, clearBackStack)
                fragment
            }
            5003 -> {
                val fragment = CountryFragment.newInstance(
                    args != null && args.getBoolean("IS_FROM_SETTINGS", false), false
                )
                addFragment(fragment, "CountryFragment2", 2, clearBackStack)
                fragment
            }
            5004 -> {
                // Two fragments are committed one after the other: the rates screen without
                // clearing, then the country list. clearBackStack applies only to the second call,
                // which happens after the rates fragment is already committed.
                val ratesFragment: Fragment = CountryRatesFragment()
                ratesFragment.arguments = args
                addFragment(ratesFragment, CountryRatesFragment.TAG, 2, false)
                val fragment = CountryFragment.newInstance(
                    args != null && args.getBoolean("IS_FROM_SETTINGS", false), true
                )
                addFragment(fragment, "CountryFragment2", 2, clearBackStack)
                fragment
            }
            5005 -> {
                val userType = credentialsPreferences.userType
                // Gates the speed test on the stored user type. An unsupported type gets null and
                // no screen.
                if (userTypeChecker.supportsKey(userType)) {
                    val fragment = SpeedTestFragment.newInstance(args)
                    addFragment(fragment, "SpeedTestFragment", 2, clearBackStack)
                    fragment
                } else {
                    null
                }
            }
            8000 -> {
                // A new dialog instance is created on every call, but it is shown only when no
                // dialog with the same tag is already attached, so repeated requests never stack
                // two promotions.
                val dialogFragment = PromotionDialogFragment()
                if (supportFragmentManager.findFragmentByTag("PromotionalBannerDialogFrag") == null) {
                    dialogFragment.show(supportFragmentManager, "PromotionalBannerDialogFrag")
                }
                null
            }
            8500 -> {
                val fragment = _5gDashboardFragment.newInstance(args)
                addFragment(fragment, "_5gDashboardFragment", 2, clearBackStack)
                fragment
            }
            8550 -> {
                val fragment = MultiSimDetailsFragment.newInstance(args)
                addFragment(fragment, "MultiSimDetailsFragment", 2, clearBackStack)
                fragment
            }
            9000 -> {
                val fragment = RoamingFragment.newInstance(args)
                addFragment(fragment, "RoamingFragment", 2, clearBackStack)
                fragment
            }
            // Ids 9001 and 9020 are accepted but do nothing.
            9001 -> null
            9020 -> null
            9100 -> {
                // A fresh VoicemailFlags proxy is created on each call. When the guide page flag
                // is off, the arm returns null.
                if (FeatureConfig.createProxy(VoicemailFlags::class.java).isVoicemailGuidePageEnabled()) {
                    val fragment = VoicemailGuideFragment.newInstance(args)
                    addFragment(fragment, "VoicemailGuideFragment", 2, clearBackStack)
                    fragment
                } else {
                    null
                }
            }
            10008 -> {
                val fragment = NCLEventDiscoverFragment.newInstance(args)
                addFragment(fragment, "NCLEventDiscoverFrag", 2, clearBackStack)
                fragment
            }
            10009 -> {
                val fragment = NCLEventArticleFragment.newInstance(args)
                // The tag comes from the fragment's own screenTag, so the duplicate check follows
                // whatever that property returns.
                addFragment(fragment, fragment.screenTag, 2, clearBackStack)
                fragment
            }
            10010 -> {
                val fragment = NCLFilterFragment.newInstance(args)
                addFragment(fragment, "NCLFilterFrag", 2, clearBackStack)
                fragment
            }
            10011 -> {
                val fragment = NCLDiscoverSettingsFragment.newInstance()
                addFragment(fragment, "NCLDiscoverSettingsFrag", 2, clearBackStack)
                fragment
            }
            10012 -> {
                val fragment = NCLEventLikedFragment.newInstance(args)
                addFragment(fragment, "NCLEventLikedFrag", 2, clearBackStack)
                fragment
            }
            10014 -> {
                val fragment = SoltaviaAllEventsFragment.newInstance(args)
                addFragment(fragment, "SoltaviaAllEventsFrag", 2, clearBackStack)
                fragment
            }
            10028 -> {
                // With the curated-events flag off, null is returned before any fragment is built.
                if (!discoverFlags.isDiscoverCuratedEventsEnabled()) {
                    null
                } else {
                    val fragment = NCLCuratedEventsFragment.newInstance(args)
                    addFragment(fragment, "NCLCuratedEventsFrag", 2, clearBackStack)
                    fragment
                }
            }
            10030 -> {
                if (!discoverFlags.isDiscoverDailyPackEnabled()) {
                    null
                } else {
                    val fragment = DailyPackFragment()
                    addFragment(fragment, "DailyPackFragment", 2, clearBackStack)
                    fragment
                }
            }
            10031 -> {
                val fragment = DiscoverSearchFragment()
                addFragment(fragment, "DiscoverSearchFrag", 3, clearBackStack)
                fragment
            }
            10037 -> {
                // An existing movie-details fragment is removed with commitNow, which runs
                // synchronously. Without it, the visible-tag check in
                // addFragmentWithSharedElements would still find the old fragment and skip the new
                // one.
                val existing = supportFragmentManager.findFragmentByTag("MovieDetailsFragment") as MovieDetailsFragment?
                if (existing != null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.remove(existing)
                    transaction.commitNow()
                }
                val fragment = MovieDetailsFragment()
                fragment.arguments = args
                // The only arm that passes shared elements, so it is the only one that takes the
                // transition path in commitFragment.
                addFragmentWithSharedElements(fragment, "MovieDetailsFragment", 2, clearBackStack, sharedElements, sourceTag)
                fragment
            }
            10038 -> {
                val fragment = MoviesSearchFragment()
                fragment.arguments = args
                addFragment(fragment, "MoviesSearchFragment", 2, clearBackStack)
                fragment
            }
            10039 -> {
                val fragment = MoviesOnboardingFragment()
                fragment.arguments = args
                addFragment(fragment, "MoviesOnboardingFragment", 2, clearBackStack)
                fragment
            }
            10041 -> {
                val fragment = MoviesNearbyFragment()
                addFragment(fragment, "MoviesNearbyFragment", 2, clearBackStack)
                fragment
            }
            12001 -> {
                // Several Sphere arms replace a null bundle with an empty one before newInstance,
                // while others pass args as they are. Each arm follows its own factory.
                val fragment = SphereTransactionDetailFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "SphereTxnDetailFrag", 2, clearBackStack)
                fragment
            }
            12002 -> {
                val fragment = SphereSelectCountryFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "SphereSelectCountryFragment", 2, clearBackStack)
                fragment
            }
            12003 -> {
                val fragment = SphereManageAccountFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "SphereManageAccountFrag", 2, clearBackStack)
                fragment
            }
            12004 -> {
                val fragment = SpherePinCreateFragment.newInstance(args)
                addFragment(fragment, "SpherePinCreateFragment", 2, clearBackStack)
                fragment
            }
            12005 -> {
                val fragment = SpherePinAccountChangeFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "SpherePinAccountChangeFragment", 2, clearBackStack)
                fragment
            }
            12006 -> {
                val fragment = SpherePinCardChangeFragment.newInstance(args)
                addFragment(fragment, "SpherePinCardChangeFragment", 2, clearBackStack)
                fragment
            }
            12007 -> {
                val fragment = SphereActivatePhysicalCardFragment.newInstance(args)
                addFragment(fragment, "SphereActivatePhysicalCardFragment", 2, clearBackStack)
                fragment
            }
            12008 -> {
                val fragment = SpherePinCardActivateFragment.newInstance(args)
                addFragment(fragment, "SpherePinCardActivateFragment", 2, clearBackStack)
                fragment
            }
            12009 -> {
                val fragment = SphereSuccessActivationFragment.newInstance(args)
                addFragment(fragment, "SphereSuccessActivationFragment", 2, clearBackStack)
                fragment
            }
            12010 -> {
                val fragment = SphereDeleteAcctFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "SphereDeleteAcctFragment", 2, clearBackStack)
                fragment
            }
            12011 -> {
                val fragment = SpherePinUnlockCardFragment.newInstance(args)
                addFragment(fragment, "SpherePinUnlockCardFragment", 2, clearBackStack)
                fragment
            }
            12012 -> {
                val fragment = SphereUnlockCardSuccessFragment.newInstance(args)
                addFragment(fragment, "SphereUnlockCardSuccessFragment", 2, clearBackStack)
                fragment
            }
            12013 -> {
                val fragment = SphereEkycFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "SphereEkycFragment", 2, clearBackStack)
                fragment
            }
            12014 -> {
                val fragment = SphereTopupFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "SphereTopupFragment", 2, clearBackStack)
                fragment
            }
            12015 -> {
                val fragment = SpherePinReenableFragment.newInstance(args)
                addFragment(fragment, "SphPinReenableFragment", 2, clearBackStack)
                fragment
            }
            12016 -> {
                val fragment = SpherePinResetFragment.newInstance(args)
                addFragment(fragment, "PinResetFragment", 2, clearBackStack)
                fragment
            }
            12017 -> {
                val fragment = SphereEkycStatusFragment.newInstance(args ?: Bundle())
                // Uses the same SphereEkycFragment tag as id 12013, so while either one is
                // visible, a request for the other is skipped.
                addFragment(fragment, "SphereEkycFragment", 2, clearBackStack)
                fragment
            }
            12018 -> {
                val fragment = SpherePassportFragment()
                addFragment(fragment, "SphPassportDashboard", 2, clearBackStack)
                fragment
            }
            12019 -> {
                val fragment = SphereActivatePassportFragment.newInstance(args)
                addFragment(fragment, "SphActivatePassport", 2, clearBackStack)
                fragment
            }
            12020 -> {
                val fragment = SphereActivatePassportResultFragment.newInstance(args)
                addFragment(fragment, "SphereActivatePassportResultFragment", 2, clearBackStack)
                fragment
            }
            12021 -> {
                val fragment = SpherePassportRebuyFragment.newInstance(args)
                addFragment(fragment, "SphPassportRebuyHost", 2, clearBackStack)
                fragment
            }
            13001 -> {
                logEvent("contactUsliveChatButtonTapped")
                // Checked in order: web chat if its flag is on, then native chat through id 2001
                // when a chat helper exists, and the ChatHelpFragment only as a last resort. Id
                // 2001 checks the web chat flag again, so the second branch always takes its
                // live-chat path.
                if (FeatureFlags.FeatureFlagsProvider.create().isWebChatEnabled()) {
                    openWebChat()
                    null
                } else if (Helpdesk.chatHelper != null) {
                    createFragmentForTab(2001, false)
                    null
                } else {
                    // Added with animation 3, but the arm returns null like the others.
                    addFragment(ChatHelpFragment(), "ChatHelpFragment", 3, clearBackStack)
                    null
                }
            }
            13002 -> {
                val fragment = SendEmailTicketFragment.newInstance(args)
                addFragment(fragment, "SendEmailTicketFragment", 2, clearBackStack)
                fragment
            }
            14001 -> {
                val fragment = OfflineRoamingFragment.newInstance(args)
                addFragment(fragment, OfflineRoamingFragment.TAG, 2, clearBackStack)
                fragment
            }
            14002 -> {
                val fragment = OfflineRoamingMenuFragment.newInstance(args)
                addFragment(fragment, "OfflineRoamingMenuFragment", 2, clearBackStack)
                fragment
            }
            14003 -> {
                val fragment = OfflineRoamingSetupFragment.newInstance(args)
                addFragment(fragment, OfflineRoamingSetupFragment.TAG, 2, clearBackStack)
                fragment
            }
            14004 -> {
                val fragment = OfflineRoamingRatesFragment.newInstance(args)
                addFragment(fragment, "OfflineRoamingRatesFragment", 2, clearBackStack)
                fragment
            }
            14005 -> {
                val fragment = RoamingPurchaseHelpFragment.newInstance(args)
                addFragment(fragment, RoamingPurchaseHelpFragment.TAG, 3, clearBackStack)
                fragment
            }
            14006 -> {
                val fragment = RoamingPartnerHelpFragment.newInstance(args)
                addFragment(fragment, RoamingPartnerHelpFragment.TAG, 3, clearBackStack)
                fragment
            }
            15003 -> {
                val fragment = ReferralsFragment()
                addFragment(fragment, "ReferralsFragment", 2, clearBackStack)
                fragment
            }
            15004 -> {
                val fragment = MyReferralsFragment.newInstance(args)
                addFragment(fragment, "MyReferralsFragment", 2, clearBackStack)
                fragment
            }
            15005 -> {
                val fragment = LeaderboardFragment.newInstance(args)
                addFragment(fragment, "LeaderboardFragment", 2, clearBackStack)
                fragment
            }
            15007 -> {
                val fragment = ContactBroadcastFragment()
                fragment.arguments = args
                addFragment(fragment, ContactBroadcastFragment.TAG, 2, clearBackStack)
                fragment
            }
            16001 -> {
                val fragment = SelectEventTimingsFragment()
                fragment.arguments = args
                addFragment(fragment, "SelectEventTimingsFragment", 2, clearBackStack)
                fragment
            }
            16002 -> {
                val fragment = SelectEventSeatFragment()
                fragment.arguments = args
                addFragment(fragment, "SelectEventSeatFragment", 2, clearBackStack)
                fragment
            }
            16003 -> {
                val fragment = EventBookConfirmationFragment()
                fragment.arguments = args
                addFragment(fragment, "EventBookConfirmationFragment", 2, clearBackStack)
                fragment
            }
            16004 -> {
                val fragment = EventOrderConfirmationFragment()
                fragment.arguments = args
                addFragment(fragment, "EventOrderConfirmationFragment", 2, clearBackStack)
                fragment
            }
            16005 -> {
                val fragment = EventCategorySectionFragment()
                fragment.arguments = args
                addFragment(fragment, "EventCategorySectionFragment", 2, clearBackStack)
                fragment
            }
            16006 -> {
                val fragment = EventBookUserDetailsFragment()
                fragment.arguments = args
                addFragment(fragment, "EventBookUserDetailsFragment", 2, clearBackStack)
                fragment
            }
            16007 -> {
                if (!FeatureFlags.FeatureFlagsProvider.create().isOrderHistoryEnabled()) {
                    null
                } else {
                    val fragment = DiscoverOrderHistoryFragment.newInstance(args)
                    addFragment(fragment, "DiscoverOrderHistFrag", 2, clearBackStack)
                    fragment
                }
            }
            17000 -> {
                if (CirclesInfiniteDialog.shouldShow()) {
                    CirclesInfiniteDialog.show(this)
                    null
                } else {
                    val fragment = CirclesInfiniteManageFragment.newInstance(args)
                    addFragment(fragment, "CirclesInfiniteManageFragment", 2, clearBackStack)
                    fragment
                }
            }
            17001 -> {
                val fragment = CirclesInfiniteDeactivateFragment.newInstance(args)
                addFragment(fragment, "CirclesInfiniteDeactivateFragment", 2, clearBackStack)
                fragment
            }
            17002 -> {
                val fragment = SubscriptionBillFragment.newInstance()
                addFragment(fragment, "SubscriptionBillFragment", 2, clearBackStack)
                fragment
            }
            17005 -> {
                val fragment = UnlimitedRollOverFragment.newInstance(args)
                addFragment(fragment, "UnlimitedRolloverFragment", 2, clearBackStack)
                fragment
            }
            17006 -> {
                val fragment = UnlimitedRollOverDeactiveFragment.newInstance(args)
                // The tag differs from the class name, so the visibility check looks for
                // unlimitedDataRollOverViewModel.
                addFragment(fragment, "unlimitedDataRollOverViewModel", 2, clearBackStack)
                fragment
            }
            17007 -> {
                val fragment = TelleLinFragment.newInstance(args)
                addFragment(fragment, "TelleLinFragment", 2, clearBackStack)
                fragment
            }
            18000 -> {
                // The session cache is emptied before the login activity starts, and any args are
                // forwarded to it as intent extras.
                SessionCache.entries.clear()
                val intent = Intent(this, LoginRegistrationActivity::class.java)
                if (args != null) {
                    intent.putExtras(args)
                }
                startActivity(intent)
                null
            }
            18001 -> {
                val url = args?.getString("url")
                // Without a url, nothing opens. addAuth defaults to false when args is null or the
                // key is missing.
                val addAuth = args?.getBoolean("addAuth", false) ?: false
                if (url != null) {
                    AppHelper.openExternalUrl(
                        this,
                        if (addAuth) UrlAuth.withAuth(this, url, credentialsPreferences) else url,
                        false
                    )
                }
                null
            }
            19000 -> {
                val fragment = VouchersFragment()
                // Both voucher screens slide in with animation 4.
                addFragment(fragment, "VouchersFragment", 4, clearBackStack)
                fragment
            }
            19001 -> {
                val fragment = VoucherDetailFragment.newInstance(args)
                addFragment(fragment, "VoucherDetailFragment", 4, clearBackStack)
                fragment
            }
            20001 -> {
                val fragment = ContactUsFragment.newInstance(args)
                addFragment(fragment, "ContactUsFragment", 2, clearBackStack)
                fragment
            }
            20002 -> {
                val fragment = CategoriesFragment.newInstance(args)
                addFragment(fragment, "CategoriesFragmentV2", 2, clearBackStack)
                fragment
            }
            30001 -> {
                val fragment = NpsTalsabexFragment()
                addFragment(fragment, "NpsTalsabexFragment", 2, clearBackStack)
                fragment
            }
            30003 -> {
                val fragment = UsageLogsFragment.newInstance(args)
                addFragment(fragment, "UsageLogsFragment", 2, clearBackStack)
                fragment
            }
            40000 -> {
                val dialogFragment = OptInDialog.newInstance()
                // Uses the same show-once check as id 8000, here under the OptInDialog tag.
                if (supportFragmentManager.findFragmentByTag("OptInDialog") == null) {
                    dialogFragment.show(supportFragmentManager, "OptInDialog")
                }
                null
            }
            40001 -> {
                val fragment = PlanRenewalFragment.newInstance(args)
                // Ids 40001, 40003 and 40004 always pass false for clearBackStack.
                addFragment(fragment, "PlanRenewalSummaryFragment", 2, false)
                fragment
            }
            40003 -> {
                val fragment = PlanRenewalOrderFragment.newInstance(args)
                addFragment(fragment, "PlanRenewalOrderFragment", 2, false)
                fragment
            }
            40004 -> {
                // Id 40004 behaves like 40003 but only while the plan renewal order flag is on,
                // and returns null otherwise.
                if (FeatureFlags.FeatureFlagsProvider.create().isPlanRenewalOrderEnabled()) {
                    val fragment = PlanRenewalOrderFragment.newInstance(args)
                    addFragment(fragment, "PlanRenewalOrderFragment", 2, false)
                    fragment
                } else {
                    null
                }
            }
            50001 -> {
                val fragment = InsuranceHomeFragment.newInstance()
                addFragment(fragment, "InsuranceHomeFragment", 2, clearBackStack)
                fragment
            }
            50002 -> {
                val fragment = InsuranceBuyFragment.newInstance(args)
                addFragment(fragment, "InsuranceBuyHost", 2, false)
                fragment
            }
            50006, 50008, 50009 -> {
                // Ids 50006, 50008 and 50009 all open the same success screen under one tag.
                val fragment = OrderCancelSuccessFragment.newInstance(args)
                addFragment(fragment, "OrderCancelSuccessFragment", 2, false)
                fragment
            }
            50007 -> {
                val fragment = OrderCancelFragment.newInstance()
                addFragment(fragment, "OrderCancelFragment", 2, false)
                val homeFragment = supportFragmentManager.findFragmentByTag("InsuranceHomeFragment")
                if (homeFragment != null) {
                    // If the insurance home is attached, it becomes the target of the cancel
                    // screen with request code 200; otherwise no target is set. The target is set
                    // after addFragment has already committed.
                    fragment.setTargetFragment(homeFragment, 200)
                }
                fragment
            }
            50010 -> {
                val fragment = InsuranceV2Fragment.newInstance(args)
                addFragment(fragment, "InsuranceV2Fragment", 2, false)
                fragment
            }
            60000 -> {
                val fragment = RalneNorHomeFragment.newInstance(args)
                addFragment(fragment, "RalneNorHomeFragment", 2, clearBackStack)
                fragment
            }
            60001 -> {
                val fragment = RalneNorOrderFragment.newInstance(args)
                addFragment(fragment, "RalneNorOrderFragment", 2, false)
                fragment
            }
            60002 -> {
                val fragment = RalneNorLabelFragment.newInstance(args)
                addFragment(fragment, "RalneNorLabelFragment", 2, false)
                fragment
            }
            60003 -> {
                val fragment = RalneNorLabelFragmentV2.newInstance(args)
                // Id 60003 uses the same RalneNorLabelFragment tag as 60002, so a visible label
                // screen blocks the other version.
                addFragment(fragment, "RalneNorLabelFragment", 2, false)
                fragment
            }
            65000 -> {
                val fragment = FamilyPlanHomeFragment.newInstance(args ?: Bundle())
                addFragment(fragment, "FamilyPlanHomeFragment", 2, clearBackStack)
                fragment
            }
            65001 -> {
                val fragment = FamilyPlanDetailsFragment.newInstance(args)
                addFragment(fragment, "FamilyPlanDetailsFragment", 2, clearBackStack)
                fragment
            }
            65002 -> {
                val fragment = FamilyPlanAddSimsFragment.newInstance(args)
                addFragment(fragment, "FamilyPlanAddSimsFragment", 2, clearBackStack)
                fragment
            }
            65003 -> {
                val fragment = FamilyPlanOrderSummaryFragment.newInstance(args)
                addFragment(fragment, "FamilyPlanOrderSummaryFragment", 2, clearBackStack)
                fragment
            }
            65010 -> {
                val fragment = PlanListFragment.newInstance(args)
                addFragment(fragment, "PlanListFragment", 2, clearBackStack)
                fragment
            }
            65011 -> {
                val fragment = PlanDetailsFragment.newInstance(args)
                addFragment(fragment, "PlanDetailsFragment", 2, clearBackStack)
                fragment
            }
            70000 -> {
                // Also reached from id 2003 when the Stripe flags choose this screen.
                val fragment = StripeCardSetUpFragment.newInstance(args)
                addFragment(fragment, "StripeCardSetUpFragment", 2, clearBackStack)
                fragment
            }
            80000 -> {
                val fragment = MultiSimOrderSummaryFragment.newInstance(args)
                addFragment(fragment, "MultiSimsOrderSummaryFragment", 2, clearBackStack)
                fragment
            }
            80001 -> {
                val fragment = AddMultiSimFragment.newInstance(args)
                addFragment(fragment, "AddMultiSimsFragment", 2, clearBackStack)
                fragment
            }
            2147483646 -> {
                // Builds the secret-prefs backed ChuckerFlags proxy and triggers it.
                val category = ChuckerFlags::class.java.getAnnotation(Category::class.java)
                // Checks for both the interface and the Category annotation before building the
                // proxy, and throws IllegalArgumentException if either is missing.
                if (!(ChuckerFlags::class.java.isInterface && category != null)) {
                    val message = "Class " + ChuckerFlags::class.java +
                        " is not an interface or lacks @Category annotation"
                    throw IllegalArgumentException(message)
                }
                // The proxy is built with the app context's class loader. Its handler receives
                // preferences scoped to the annotation's category, plus the interface's simple
                // name.
                val classLoader = AppContextHolder.context.classLoader
                val interfaces = arrayOf<Class<*>>(ChuckerFlags::class.java)
                val categoryPreferences = CategoryPreferences(AppContextHolder.context, category)
                val simpleName = ChuckerFlags::class.java.simpleName
                val proxy = Proxy.newProxyInstance(
                    classLoader, interfaces, FlagInvocationHandler(categoryPreferences, simpleName)
                )
                (proxy as ChuckerFlags).isHttpInspectorEnabled
                null
            }
            2147483647 -> {
                // Opens the preference activity and returns null.
                startActivity(Intent(this, PreferenceActivity::class.java))
                null
            }
            else -> null
        }
    }

    /**
     * Opens without clearing the back stack and drops the result.
     */
    override fun openScreen(screenId: Int) {
        createFragment(screenId, false, null)
    }

    /**
     * Unlike the overload above, this one lets the caller choose the back-stack flag and returns
     * the result.
     */
    override fun openScreen(id: Int, addToBackStack: Boolean): BaseFragment? = createFragment(id, addToBackStack, null)

    override fun getHostFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Marks a port-in as pending and hides the upgrade banner before showing the success dialog.
     * That pending flag is what later sends showCirclesSwitchUpgrade to its 'already upgraded'
     * dialog.
     */
    override fun onPortInStatus(model: PortInStatusModel) {
        accountPreferences.putBoolean("is_upgrade_banner_available", false)
        accountPreferences.putBoolean("is_portin_pending", true)
        val portingNumber = model.portInState.portingNumber
        val availableActivationDate = model.portInState.availableActivationDate
        val portingDate = AppHelper.getDateStringFull(availableActivationDate)
        val message = getString(
            R.string.early_upgrade_success_dialog_message, portingNumber,
            portingDate, operatorPreferences.operatorName, model.portInState.currentDonorNetwork.name
        )
        val spannableMessage = SpannableString(message)
        // indexOf finds the first match in the formatted text. The resource must contain the
        // number and the date exactly as passed in, because a -1 start makes setSpan throw.
        val dateStart = message.indexOf(portingDate)
        val numberStart = message.indexOf(portingNumber)
        // For example, a
        // date starting at index 40 with length 11 is bold over 40 to 51.
        spannableMessage.setSpan(StyleSpan(Typeface.BOLD), dateStart, portingDate.length + dateStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colours the porting number blue over the span from its first match to that index plus
        // its length.
        spannableMessage.setSpan(
            ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(this, R.color.blue)), numberStart,
            portingNumber.length + numberStart, 33
        )
        val builder = CustomDialog.Builder()
        // The dialog cannot be cancelled, and only its single positive action, a TaskRunnable with
        // code 4, closes it.
        builder.positiveListener = app.data.db.TaskRunnable(this, 4)
        builder.cancelable = false
        builder.dismissOnAction = true
        builder.positiveText = getString(R.string.early_upgrade_success_dialog_positive_button)
        builder.headerColor = R.color.ncl_toolbar_bg_color
        builder.titleColor = R.color.ncl_textColorPrimary
        builder.title = getString(R.string.early_upgrade_success_dialog_title)
        builder.message = spannableMessage
        builder.show(this)
    }

    /**
     * The dismissed flag is ignored; the back stack is always cleared.
     */
    override fun clearBackStack(dismissed: Boolean) {
        clearBackStack()
    }

    /**
     * Tab requests go through the same dispatch with no args.
     */
    override fun createFragmentForTab(screenId: Int, clearBackStack: Boolean): BaseFragment? {
        return createFragment(screenId, clearBackStack, null)
    }

    override fun createFragment(
        screenId: Int,
        profile: UserProfileModel?,
        fromSettings: Boolean,
        args: Bundle?
    ): BaseFragment? {
        // The caller's bundle is changed in place when one is passed: ids 2005 and 2006 write
        // profile_model_key and IS_FROM_SETTINGS into it. A caller that reuses the bundle will see
        // these keys.
        var bundle = args
        val fragment: BaseFragment?
        when (screenId) {
            2004 -> {
                // Uses the bundle as given, which may be null, and never clears the back stack.
                fragment = PayAsYouGoFragment.newInstance(fromSettings, bundle)
                addFragment(fragment, PayAsYouGoFragment.TAG, 2, false)
            }
            2005 -> {
                if (bundle == null) {
                    bundle = Bundle()
                }
                val editFragment = BillingAddressFragment()
                bundle.putSerializable("profile_model_key", profile)
                bundle.putBoolean("IS_FROM_SETTINGS", fromSettings)
                editFragment.arguments = bundle
                addFragment(editFragment, BillingAddressFragment.TAG, 2, false)
                fragment = editFragment
            }
            2006 -> {
                if (bundle == null) {
                    bundle = Bundle()
                }
                val editFragment = ProfileEditFragmentV2()
                bundle.putSerializable("profile_model_key", profile)
                bundle.putBoolean("IS_FROM_SETTINGS", fromSettings)
                editFragment.arguments = bundle
                addFragment(editFragment, ProfileEditFragmentV2.TAG, 2, false)
                fragment = editFragment
            }
            else -> fragment = null
        }
        return fragment
    }

    /**
     * Clears the session cache, then shows a logging-out dialog only when none exists and the
     * activity is alive. The dialog stays until one of the code paths that clear progressDialog
     * runs: the deactivation listener, onDismiss or onDestroy.
     */
    fun logout() {
        SessionCache.entries.clear()
        if (progressDialog == null && !DashboardUtils.isActivityFinished(this)) {
            val newDialog = DialogUtils.createProgressDialog(this, 0, R.string.progress_logging_out)
            progressDialog = newDialog
            newDialog.show()
        }
        // The logout call goes into disposables, so onDestroy cancels it if the activity is
        // destroyed first.
        disposables.add(appGraph.managers.authManager.logout())
    }

    /**
     * Goes through id 1005, so guests get the feedback flow instead of the help screen.
     */
    override fun openHelp() {
        createFragmentForTab(1005, false)
    }

    /**
     * Handles six request codes. Unknown codes only reach the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> if (resultCode == Activity.RESULT_OK) {
                val fragment = supportFragmentManager.findFragmentByTag("EventBookConfirmationFragment")
                if (fragment is EventBookConfirmationFragment) {
                    // The payment result is delivered only when the booking confirmation fragment
                    // is still attached.
                    if (fragment.isAdded) {
                        fragment.onPaymentResult()
                    }
                }
            }
            103 -> if (resultCode == Activity.RESULT_OK) {
                clearBackStack()
                (this as MainActivity).refreshDashboard()
            }
            // Profile updates are published for any result code, cancelled or not.
            501 -> accountPreferences.profileUpdates.publish(true)
            713 -> {
                // Live chat opens whatever the result was. The Discover switch happens only on
                // RESULT_OK.
                openLiveChat(null, null)
                if (resultCode == Activity.RESULT_OK) {
                    discoverPreferences.setDiscoverEnabled(true)
                    switchToScreen(Screen.DISCOVER)
                }
            }
            7001 -> if (resultCode == Activity.RESULT_OK) {
                discoverPreferences.setDiscoverEnabled(true)
                switchToScreen(Screen.DISCOVER)
            }
            7717 -> if (resultCode == Activity.RESULT_OK) {
                // A successful result triggers an account refresh that is tied to disposables.
                disposables.add(appGraph.managers.accountManager.refresh())
            }
        }
    }

    /**
     * Asks each visible fragment that implements BackPressHandler, and the first one to return
     * true consumes the press. The visible set is a HashSet with no defined order, so two visible
     * handlers may be asked in either order.
     */
    override fun onBackPressed() {
        for (fragment in getVisibleFragments()) {
            if (fragment is BackPressHandler) {
                if (fragment.handleBackPressed()) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Order matters: the receiver and the update dialog exist before handleIntent runs, the intent
     * is handled before initDashboard, and the dashboard sync starts last, for non-guests only.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter()
        filter.addAction("com.alsabex.selfcare.tw.action.DEEP_LINK_ACTION")
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(deeplinkReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        val newDialog = Dialog(this)
        dialog = newDialog
        // A window feature has to be requested before any content is set, so it is done right
        // after construction and before onResume hands the dialog to UpdateDialogHelper.
        newDialog.requestWindowFeature(1)
        dialog?.setCancelable(false)
        // The launch source is reset to null on every creation.
        credentialsPreferences.setLaunchSource(null)
        val firstLogin = credentialsPreferences.isFirstLogin()
        // The dashboard tooltip flag follows the first-login state each time the activity is
        // created.
        userGuidePreferences.putBoolean("tooltip_dashboard", firstLogin)
        voicemailNumber = getString(R.string.customer_support_voicemail)
        handleIntent(intent)
        // Queues the advertising job with an empty intent. JobIntentService requires the same job
        // id for all work given to one service class, so 69002 must match any other place that
        // enqueues it.
        androidx.core.app.JobIntentService.enqueueWork(this, AdvertisingJobService::class.java, 69002, Intent())
        if (FeatureFlags.FeatureFlagsProvider.create().isConfigSyncEnabled()) {
            val configuration = KoinJavaComponent.get<ApiRegistry>(ApiRegistry::class.java)
                .configApi.fetchConfiguration().compose(RxTransformers.singleSchedulers())
            // The observer is added to disposables, so a config response that arrives after
            // onDestroy is not delivered. Errors go to the primary error logger.
            val observer = ConsumerSingleObserver(ResultConsumer(this, 10), ErrorLogConsumer.LOGGER_PRIMARY)
            configuration.subscribe(observer)
            disposables.add(observer)
        }
        initDashboard()
        if (!credentialsPreferences.isGuest()) {
            appGraph.dashboardSync.sync()
        }
    }

    override fun onDestroy() {
        // Subscriptions are disposed and the receiver unregistered before the progress dialog is
        // closed. Closing a dialog that is still showing avoids leaking its window when the
        // activity is gone.
        disposables.dispose()
        unregisterReceiver(deeplinkReceiver)
        val currentDialog = progressDialog
        if (currentDialog != null) {
            if (currentDialog.isShowing) {
                currentDialog.dismiss()
            }
            progressDialog = null
        }
        super.onDestroy()
    }

    /**
     * The activity can be reused for a new intent, so the same routing as onCreate runs again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleIntent(intent)
        }
    }

    /**
     * The update dialog and the overlay prompt are closed on every pause. onResume decides again
     * whether the update dialog comes back.
     */
    override fun onPause() {
        super.onPause()
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            currentDialog.dismiss()
        }
        val currentAlertDialog = alertDialog
        if (currentAlertDialog != null && currentAlertDialog.isShowing) {
            currentAlertDialog.dismiss()
        }
    }

    // Shows the forced or the once-a-day optional app update dialog.
    override fun onResume() {
        // The built-in version string is compared against two stored values. A minimum supported
        // version above it forces the update dialog; any parsing exception there counts as not
        // forced.
        super.onResume()
        val updateDialogHelper = UpdateDialogHelper()
        val updateDialog = dialog
        if (updateDialog != null) {
            val minimumVersion = AppSettingsPreferences.getInstance().preferences
                .getString("settings_minimum_supported_app_version_android", "")
            var forceUpdate: Boolean
            try {
                forceUpdate = AppUtils.isVersionGreater(minimumVersion, "6.71.0-TW")
            } catch (e: Exception) {
                e.printStackTrace()
                forceUpdate = false
            }
            if (forceUpdate) {
                updateDialogHelper.showUpdateDialog(updateDialog, this, false)
            } else {
                var updateAvailable = false
                try {
                    val latestVersion = AppSettingsPreferences.getInstance().latestAppVersion
                    updateAvailable = AppUtils.isVersionGreater(latestVersion, "6.71.0-TW")
                    // When the latest published version equals the built-in one, today's day of
                    // the year is stored as the last-updated day.
                    if (latestVersion.equals("6.71.0-TW")) {
                        UserGuidePreferences.getInstance().putInt(
                            "can_show_update_app_dialog_last_updated_date",
                            Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        )
                    }
                } catch (e: NumberFormatException) {
                    timber.log.Timber.tag("jf.b").e(e.message, e)
                }
                if (updateAvailable) {
                    val guidePreferences = UserGuidePreferences.getInstance()
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    var lastUpdated = guidePreferences.preferences
                        .getInt("can_show_update_app_dialog_last_updated_date", 0)
                    // A stored 0 means 'never set' and becomes yesterday. For example, on day 120
                    // the stored day becomes 119 and daysSinceUpdate becomes 1.
                    if (lastUpdated == 0) {
                        lastUpdated = today - 1
                        guidePreferences.putInt("can_show_update_app_dialog_last_updated_date", lastUpdated)
                    }
                    val daysSinceUpdate = today - lastUpdated
                    val lastShown = guidePreferences.preferences.getInt("can_show_update_app_dialog_date_shown", 0)
                    // The show flag is set at most once per day: with today 120 and date_shown 0,
                    // it stores 120 and sets can_show_update_app_dialog; a second resume on day
                    // 120 skips this block.
                    if (daysSinceUpdate > 0 && lastShown != today) {
                        guidePreferences.putInt("can_show_update_app_dialog_date_shown", today)
                        guidePreferences.putBoolean("can_show_update_app_dialog", true)
                    }
                    // The dialog is shown whenever the stored flag is true, whether it was set
                    // just now or on an earlier day.
                    if (guidePreferences.preferences.getBoolean("can_show_update_app_dialog", false)) {
                        updateDialogHelper.showUpdateDialog(updateDialog, this, true)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Both listeners are added with mainHandler and removed in onStop, so they only fire while
        // the activity is started.
        appGraph.eventHub.deactivationManager.addListener(deactivationListener, mainHandler)
        appGraph.eventHub.notificationCenter.addListener(notificationListener, mainHandler)
        val fragmentManager = supportFragmentManager
        if (backStackListener == null) {
            backStackListener = BackStackChangeListener(this, 0)
        }
        // Adds the lazily created listener; onStop removes the same instance.
        fragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    override fun onStop() {
        super.onStop()
        appGraph.eventHub.deactivationManager.removeListener(deactivationListener)
        appGraph.eventHub.notificationCenter.removeListener(notificationListener)
        val fragmentManager = supportFragmentManager
        if (backStackListener == null) {
            backStackListener = BackStackChangeListener(this, 0)
        }
        fragmentManager.removeOnBackStackChangedListener(backStackListener!!)
    }

    /**
     * Collects attached fragments whose isVisible is true. Hidden fragments and fragments without
     * a view are left out.
     */
    open fun getVisibleFragments(): Set<Fragment> {
        val visibleFragments = HashSet<Fragment>()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                visibleFragments.add(fragment)
            }
        }
        return visibleFragments
    }

    /**
     * The source is not used. An empty url returns false at once; otherwise the result of f0_2.F.o
     * with this activity and the args is returned.
     */
    override fun handleDeeplink(url: String?, source: String?, args: Bundle?): Boolean {
        return if (!AppHelper.isEmpty(url)) f0_2.F.o(this, this, url ?: "", args) else false
    }

    /**
     * Handles one action, checked in this order: generic text notifications, live chat
     * notifications, credit purchase, and finally any other intent, which is checked for deep link
     * data or a Branch link.
     */
    fun handleIntent(intent: Intent) {
        val action = intent.action
        if (!AppHelper.isEmpty(action) && action == "action_generic_text") {
            val extras = intent.extras
            if (extras != null) {
                val mimeType = extras.getString("mime_type")
                // Recognised mime types become a NotificationModel. Unrecognised ones post
                // GenericNotificationTask after 400 ms instead.
                if (NotificationTypes.fromMimeType(mimeType) != null) {
                    val title = extras.getString("title")
                    val subtitle = extras.getString("subtitle")
                    val text = extras.getString("text")
                    val content = extras.getString("content")
                    val imagePreview = extras.getString("image_preview")
                    val image = extras.getString("image")
                    val link = extras.getString("link")
                    var value = 0.0
                    var unit: String?
                    if (content != null) {
                        try {
                            val data = JSONObject(content).optJSONObject("data")
                            if (data != null) {
                                // For content such as a data object with value 2.5 and unit GB,
                                // the model gets 2.5 and GB. optDouble gives NaN when data has no
                                // value, and the value stays 0.0 when there is no data object.
                                value = data.optDouble("value")
                            }
                            unit = data?.optString("unit")
                            // A missing data object, bad JSON or absent content all leave the unit
                            // as an empty string, never null.
                            if (unit == null) {
                                unit = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            unit = ""
                        }
                    } else {
                        unit = ""
                    }
                    val notificationModel = NotificationModel(
                        title, subtitle, text, mimeType, value, unit, imagePreview, image, link
                    )
                    val firstLogin = credentialsPreferences.isFirstLogin()
                    val loggedIn = appGraph.session.isLoggedIn()
                    // Queues the notification as a banner only for a logged-in user who is past
                    // first login, and never for personal_info_updated notifications.
                    if (NotificationTypes.fromMimeType(mimeType) != NotificationType.personal_info_updated &&
                        loggedIn && !firstLogin
                    ) {
                        val taskQueue = appGraph.managers.taskQueue
                        taskQueue.addListener(NotificationTask(200, notificationModel, DisplayMode.Banner(), null))
                        taskQueue.start()
                    }
                } else {
                    mainHandler.postDelayed(GenericNotificationTask(this, 3), 400L)
                }
                // The action is cleared only on this path, so handling the same Intent object
                // again skips the notification.
                intent.action = null
            }
        } else {
            val liveChatAction = intent.action
            if (!AppHelper.isEmpty(liveChatAction) && liveChatAction == "action_live_chat_notification") {
                openLiveChat(null, null)
            } else {
                val purchaseAction = intent.action
                if (!purchaseAction.isNullOrBlank() && purchaseAction == "android.intent.action.PURCHASE_CREDIT") {
                    val extras = intent.extras
                    if (extras != null) {
                        // Posted 1800 ms later with the extras and the intent. Without extras
                        // nothing happens.
                        mainHandler.postDelayed(PurchaseCreditRunnable(this, extras, intent), 1800L)
                    }
                } else {
                    var deeplinkData = intent.getParcelableExtra<DeeplinkData>("deeplink_data_key")
                    if (deeplinkData != null) {
                        // The presence of the wzrk_pn extra marks the link as coming from
                        // CleverTap, whatever source it carried before.
                        if (intent.hasExtra("wzrk_pn")) {
                            deeplinkData.source = "clevertap"
                        }
                        // Deep link data missing either its type or its link is discarded, which
                        // sends the intent on to the profile and Branch handling below.
                        if (TextUtils.isEmpty(deeplinkData.type) || TextUtils.isEmpty(deeplinkData.deepLink)) {
                            deeplinkData = null
                        }
                    }
                    if (deeplinkData != null) {
                        val manager = DeeplinkManager()
                        if (deeplinkData.type == "article") {
                            val uuid = ViewIdentifierType.uuid
                            val tags = ArticleTags(deeplinkData.articleId, uuid.toString(), null)
                            Instrumentation.trackAction(
                                "acc9a14c-f27b-4306-97d2-a6ff6520812b", uuid, null, UserAction.click, null, tags
                            )
                        } else {
                            val source = deeplinkData.source
                            if (source != null) {
                                val click = UserAction.click
                                // The view id is picked in two steps: email gets one id and any
                                // other source another, then a clevertap source overrides both. A
                                // source of null skips tracking.
                                val fallbackViewId = if (source.equals("email", ignoreCase = true)) {
                                    "78b04b00-b6fc-4911-8d4e-5f22cd6df28a"
                                } else {
                                    "2e2af872-0eda-4be3-a5d1-48b4fe7e4c32"
                                }
                                val viewId = if (deeplinkData.source.equals("clevertap", ignoreCase = true)) {
                                    "e4129063-7513-469f-b24e-a57a7451e23e"
                                } else {
                                    fallbackViewId
                                }
                                val properties = JsonObject()
                                val deepLink = deeplinkData.deepLink
                                if (deepLink != null) {
                                    properties.addProperty("appDeepLink", deepLink)
                                }
                                Instrumentation.trackAction(
                                    viewId, ViewIdentifierType.notification, null, click, null, properties
                                )
                            }
                        }
                        // Tracking happens before the hand-off, so every valid deep link is logged
                        // even if DeeplinkManager does nothing with it.
                        manager.handle(deeplinkData, this, 1500L, null)
                    } else {
                        if (ClevertapUtils.isEnabled.invoke()) {
                            val profile = HashMap<String, Any?>()
                            // Identity, email, phone and date of birth go into the profile only
                            // when non-empty, but customer type and plan are always added.
                            if (ClevertapUtils.instrumentationData.identity.length > 0) {
                                profile[ClevertapUtils.KEY_IDENTITY] = ClevertapUtils.instrumentationData.identity
                            }
                            if (ClevertapUtils.instrumentationData.email.length > 0) {
                                profile[ClevertapUtils.KEY_EMAIL] = ClevertapUtils.instrumentationData.email
                            }
                            if (ClevertapUtils.instrumentationData.phone.length > 0) {
                                profile[ClevertapUtils.KEY_PHONE] = ClevertapUtils.instrumentationData.phone
                            }
                            if (ClevertapUtils.instrumentationData.dateOfBirth.length > 0) {
                                try {
                                    // The date of birth must be yyyy-MM-dd. A value that fails to
                                    // parse is logged and left out of the profile, and the rest is
                                    // still pushed.
                                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                    val date = format.parse(ClevertapUtils.instrumentationData.dateOfBirth)
                                    profile[ClevertapUtils.KEY_DOB] = date
                                } catch (e: ParseException) {
                                    timber.log.Timber.tag("ClevertapUtils").e(
                                        "dob parse error " + ClevertapUtils.instrumentationData.dateOfBirth
                                    )
                                }
                            }
                            profile[ClevertapUtils.KEY_CUSTOMER_TYPE] = ClevertapUtils.instrumentationData.customerType
                            profile[ClevertapUtils.KEY_PLAN] = ClevertapUtils.instrumentationData.planName
                            ClevertapUtils.cleverTapApi?.pushProfile(profile)
                        }
                        val data = intent.data
                        // Treated as a Branch link when the intent data contains the branch_scheme
                        // string anywhere, and then passed to handleDeeplink.
                        val isBranchLink = data != null &&
                            data.toString().contains(getString(R.string.branch_scheme))
                        if (isBranchLink) {
                            handleDeeplink(intent.data.toString(), null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only for an attached, visible fragment with this tag. A missing fragment and a
     * hidden one both give false.
     */
    open fun isFragmentVisible(tag: String?): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        return fragment?.isVisible ?: false
    }

    override fun onUpdateSuccess(lastFour: String, cardType: String) {
        // The card info is saved right away, while the confirmation is posted 200 ms later.
        AppUtils.saveCardInfo(lastFour, cardType)
        mainHandler.postDelayed(CardUpdatedRunnable(lastFour, cardType, this), 200L)
    }

    fun openDeeplink(url: String?, source: String?): Boolean {
        return handleDeeplink(url, source, null)
    }

    /** A notification's deep link, opened with the notification id as its source. */
    fun dispatchDeeplink(url: String?, source: String?): Boolean = handleDeeplink(url, source, null)

    /**
     * Opens by id with no args, the same as createFragmentForTab.
     */
    override fun openFragmentById(screenId: Int, clearBackStack: Boolean): BaseFragment? {
        return createFragment(screenId, clearBackStack, null)
    }

    /**
     * Tracks the click and opens the port-in screen without clearing. The new fragment is returned
     * even when an already visible PortInFragment caused the add to be skipped.
     */
    override fun createFragment(fromSettings: Boolean): PortInFragment {
        val parents = ArrayList<String>()
        parents.add("b96b7b11-e340-432f-a009-3b7c2431746a")
        Instrumentation.track(
            "f75b7386-6943-41f8-9109-4913044e58ac", ViewIdentifierType.uuid, null, UserAction.click, parents
        )
        val fragment = PortInFragment()
        val bundle = Bundle()
        bundle.putBoolean("IS_FROM_SETTINGS", fromSettings)
        fragment.arguments = bundle
        addFragment(fragment, PortInFragment.TAG, 2, false)
        return fragment
    }

    override fun getHandler(): Handler {
        return mainHandler
    }

    /**
     * A finished activity or a null fragment makes this a no-op. Otherwise it either sets up
     * shared-element transitions or applies one of the fixed animation sets, then swaps the
     * fragment into help_root_container.
     */
    fun commitFragment(
        fragment: Fragment?,
        tag: String?,
        animation: Int,
        sharedElements: Map<String, View>?,
        sourceTag: String?
    ) {
        if (!DashboardUtils.isActivityFinished(this) && fragment != null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (sharedElements != null) {
                val sourceFragment = supportFragmentManager.findFragmentByTag(sourceTag)
                if (sourceFragment != null) {
                    // The source fragment gets the default transition to return with and a fade to
                    // leave with. The incoming fragment gets the same transition to enter with and
                    // a fade.
                    sourceFragment.sharedElementReturnTransition =
                        androidx.transition.TransitionInflater.from(this).inflateTransition(R.transition.default_transition)
                    sourceFragment.exitTransition = androidx.transition.Fade()
                }
                fragment.sharedElementEnterTransition = androidx.transition.TransitionInflater.from(this).inflateTransition(R.transition.default_transition)
                fragment.enterTransition = androidx.transition.Fade()
                for (key in sharedElements.keys) {
                    val view = sharedElements[key]
                    if (view != null) {
                        // Each non-null view is registered under its own transitionName, so the
                        // target layout must use matching names.
                        transaction.addSharedElement(view, view.transitionName)
                    }
                }
                val currentFragment = fragmentManager.findFragmentByTag(sourceTag)
                if (currentFragment != null) {
                    transaction.hide(currentFragment)
                }
                // Reordering is allowed for the shared-element transition. This path uses commit,
                // which throws if the activity state has already been saved.
                transaction.setReorderingAllowed(true)
                swapFragment(R.id.help_root_container, fragment, transaction, tag)
                transaction.commit()
            } else {
                // Animation codes 1 to 4 choose fixed sets; 0 (NO_ANIMATION) or any other value
                // adds no custom animation. Codes 2 to 4 pass 0 for pop-enter, so a fragment that
                // returns on back has no entry animation.
                if (animation != 0) {
                    if (animation == 1) {
                        transaction.setCustomAnimations(
                            R.anim.gla_delay_in_150,
                            R.anim.gla_delay_out_150,
                            R.anim.gla_slide_in_right_to_left,
                            R.anim.gla_slide_out_right_to_left
                        )
                    } else if (animation == 2) {
                        transaction.setCustomAnimations(
                            R.anim.gla_slide_in_left_to_right_delay_150,
                            R.anim.gla_slide_out_left_to_right_delay_150, 0,
                            R.anim.gla_slide_out_left_to_right_delay_150
                        )
                    } else if (animation == 3) {
                        transaction.setCustomAnimations(
                            R.anim.gla_slide_in_bottom_to_top_delay_150,
                            R.anim.gla_slide_out_bottom_to_top_delay_150, 0,
                            R.anim.gla_slide_out_bottom_to_top_delay_150
                        )
                    } else if (animation == 4) {
                        transaction.setCustomAnimations(
                            R.anim.gla_slide_in_right_to_left_delay_150,
                            R.anim.gla_slide_out_right_to_left_delay_150, 0,
                            R.anim.gla_slide_out_right_to_left_delay_150
                        )
                    }
                }
                swapFragment(R.id.help_root_container, fragment, transaction, tag)
                // This path tolerates state loss, and a 300 ms ClickThrottle block follows so
                // quick repeated taps do not start a second navigation.
                transaction.commitAllowingStateLoss()
                ClickThrottle.block(300L)
            }
        }
    }

    /**
     * A null model does nothing. Otherwise the model and the golden-ticket flag go to a new detail
     * fragment.
     */
    override fun showLeaderDetails(model: LeaderBoardModel?, fromGoldenTicketEntry: Boolean) {
        if (model == null) {
            return
        }
        val fragment: Fragment = LeaderboardDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("leader_model", model)
        bundle.putBoolean("is_from_golden_ticket_entry", fromGoldenTicketEntry)
        fragment.arguments = bundle
        addFragment(fragment, LeaderboardDetailFragment.TAG, 2, false)
    }

    fun sendFeedback() {
        // Records the feedback event before the feedback screen opens.
        ClevertapUtils.trackEvent(R.string.ct_events_feedback_sent)
        FaqNavigator.openFeedback(this)
    }

    fun openWebChat() {
        val serviceInstanceNo = accountPreferences.serviceInstanceNo
        // Replaces the [userid] and [token] placeholders. For example, u=[userid]&t=[token] with
        // service number 123 becomes u=123&t= followed by the session key. A null template is
        // passed to openInWebView as null.
        var chatUrl = liveChatUrlConfig.getLivechatWebUrl()
        if (chatUrl != null) {
            val withUser = chatUrl.replace("[userid]", serviceInstanceNo, false)
            val sessionKey = credentialsPreferences.sessionKey
            chatUrl = withUser.replace("[token]", sessionKey, false)
        }
        AppHelper.openInWebView(this, chatUrl, false, false)
    }

    /**
     * Answers with visibility, so a fragment that is on the back stack but hidden counts as not on
     * the stack.
     */
    override fun isFragmentOnStack(tag: String): Boolean {
        return isFragmentVisible(tag)
    }

    /**
     * Sets args directly on a new RoamingUpdateFragment and always adds it without clearing.
     */
    fun showRoamingUpdate(args: Bundle?): RoamingUpdateFragment {
        val fragment = RoamingUpdateFragment()
        fragment.arguments = args
        addFragment(fragment, "RoamingUpdateFragment", 2, false)
        return fragment
    }

    /**
     * Walks the entries from the top down (for three entries: 2, 1, 0) and removes the fragment
     * whose tag equals each entry's name. Each removal is its own transaction that tolerates state
     * loss, and entries whose name matches no fragment are skipped.
     */
    open fun clearBackStack() {
        val entryCount = supportFragmentManager.backStackEntryCount
        if (entryCount < 1) {
            return
        }
        for (index in entryCount - 1 downTo 0) {
            val entry = supportFragmentManager.getBackStackEntryAt(index)
            val fragment = supportFragmentManager.findFragmentByTag(entry.name)
            val transaction = supportFragmentManager.beginTransaction()
            if (fragment != null) {
                transaction.remove(fragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Empty here. Subclasses supply the switch, and onActivityResult uses it to move to
     * Screen.DISCOVER.
     */
    open fun switchToScreen(screen: Screen) {
    }

    override fun getHostContext(): Context {
        return this
    }

    /**
     * No data controller is offered to SubPlusAddonListFragment.
     */
    override fun getDataController(): SubPlusAddonListFragment.DataController? {
        return null
    }

    /** Shows the progress of the running request in the progress dialog. */
    override fun onProgress(progress: Int) {
        // Does nothing when no progress dialog is open.
        progressDialog?.progress = progress
    }

    override fun onErrorMessage(message: String) {
        // Uses the generic error title and posts the dialog 200 ms later, like onUpdateError.
        mainHandler.postDelayed(ErrorDialogRunnable(this, getString(R.string.error), message), 200L)
    }

    /** Closes the progress dialog once the flow it waited for is dismissed. */
    override fun onDismiss() {
        // Also resets the field, so the next logout can create a fresh dialog.
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Opens the screen with this id, as the posted runnables do. */
    fun navigateTo(screenId: Int, addToBackStack: Boolean) {
        createFragment(screenId, addToBackStack, null)
    }

    /** Called at the end of onCreate, once the intent is handled: the dashboard host is ready. */
    open fun initDashboard() {
        // The default only calls onDashboardReady. A subclass that overrides this without calling
        // super decides for itself whether that happens.
        onDashboardReady()
    }

    /** The dashboard error dialog's retry: loads the dashboard again. */
    override fun onRetry() {
        // Calls refreshDashboard directly, with no delay.
        refreshDashboard()
    }

    /** Run when a top-up confirmed from an incoming intent completes: reloads the dashboard. */
    @JvmField val delayedAction = Runnable { refreshDashboard() }

    companion object {
        /**
         * Matches the animation code that commitFragment treats as 'no custom animation'.
         */
        const val NO_ANIMATION = 0

        /** Class-init marker read by Java dispatchers. */
        const val defaultCode = 0

        /** Class-init marker read by Java runnables. */
        const val INIT_FLAG = 0
    }
}
