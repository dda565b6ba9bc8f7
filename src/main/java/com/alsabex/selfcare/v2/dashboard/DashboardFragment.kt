/*
 * Runs the home dashboard screen. It binds the dashboard cards, reacts to view-model and
 * dispatcher events, and routes popups, shares and permission and activity results back into the
 * cards. onViewCreated creates DashboardStateViewModel, ties referral and payment streams to
 * observers and consumers, and attaches a DashboardLifecycleObserver. That observer registers the
 * account, popup, notification and tick listeners while the fragment is started. loadDashboardData
 * rebinds the items and refreshes that view model, and cardContainer is null-checked before every
 * use. delightPending is saved in the instance state and consumed once in onStart.
 */
package com.alsabex.selfcare.v2.dashboard

import actions.ActionConsumer
import account.AccountError
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import basecard.BaseCard
import bills.BillHistoryListener
import bonus.BonusNotificationModel
import cards.CardRefresher
import cards.ReferralKeyListener
import cards.ReferralShareListener
import com.alsabex.api.model.account.BoostAddonModel
import com.alsabex.api.model.account.PopupModel
import dialog.SphereDialogFragment as ActionPopupDialogFragment
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi
import com.alsabex.selfcare.ui.referrals.IntlBottomSheetListener
import consumers.ReferralConsumer
import app.event.ServiceLocator as AppService
import banners.FullScreenBannerDialog as ActionFullScreenDialogFragment
import app.dashboard3.DashboardDismissProgressRunnable
import app.callbacks.DashboardConsumer
import events.PaymentResult
import app.observer.DispatchingConsumer
import app.observer.FragmentObserver as StateObserver
import app.util.AppUtils
import cards.CardAdapter as HomeCardAdapter
import app.dispatch2.ResultConsumer as HomeConsumer
import app.dispatch2.ConsumerDispatcher as HomeEventConsumer
import app.dispatch2.FragmentStateObserver as HomeObserver
import java.util.Calendar
import java.util.Objects
import app.dashboard.callback2.DashboardCallbacks
import app.dashboard.callback2.DashboardView
import app.dashboard.callback2.TickCallbacks
import loading.PagedAdapter
import logging.AppLog
import app.eventlisteners.ObserverDispatcher2 as ReferralObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import paging.AdapterLoadMoreListener
import referralcode.ReferralListener
import refresh.CardRefreshAction
import reporting.ErrorReporter
import roaming.RoamingCard
import rx.DisposableUtils
import session.SessionInfo
import contacts.ContactViewable as ShareData
import app.referral.ui.ReferralSheetBinder as ReferBottomSheet
import tasks.DelayedFragmentTask
import app.dashboard.ui.TreasureObserver as FloatingTreasureObserver
import app.dashboard5.ErrorDialogs
import util.ImageFiles
import viewmodel.DashboardStateViewModel
import viewmodel.ReferralViewModel

/**
 * dashboardLayout and binding can only be read after onCreateView, and dashboardStateViewModel
 * only after onViewCreated.
 */
class DashboardFragment : BaseDashBoardFragment() {

    /**
     * Stays null until onViewCreated builds it, so loadDashboardData only refreshes it through a
     * safe call.
     */
    var dashboardStateViewModel: DashboardStateViewModel? = null

    var cardAdapter: HomeCardAdapter? = null
    /**
     * Null until the cards are built, and every method here skips its card work while it is null.
     */
    @JvmField
    var cardContainer: DashboardCardContainerGraphApi? = null
    /**
     * Holds the "show" argument whose card handleDashboardData last scrolled to.
     */
    @JvmField
    var showTarget: String? = null
    @JvmField var bottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    /**
     * True once an Instagram share has been handed off. It is saved under "delight" and cleared by
     * the next onStart, which then posts a delayed task.
     */
    var delightPending = false

    /**
     * Shared view model resolved through Koin on first getReferralViewModel, not at construction.
     */
    val referralViewModelLazy: Lazy<ReferralViewModel> = sharedViewModel()

    val serviceLazy: Lazy<AppService> = inject()

    /**
     * refreshing only sets the pull-to-refresh spinner. The method does nothing until the item holder
     * exists. The account repository is invalidated before the items are rebound.
     */
    override fun loadDashboardData(refreshing: Boolean) {
        if (!hasItemHolder()) {
            return
        }
        billingState.repositories().account().invalidate()
        mItemHolder.bindItems(itemsList)
        mItemHolder.swipeRefreshLayout.setRefreshing(refreshing)
        loadingTracker.reset()
        dashboardStateViewModel?.refresh()
        // A zero stamp means there is no refresh time yet, so the account is fetched only when
        // more than 3,600,000 ms (one hour) have passed since the stamp. For example, a stamp
        // 3,900,000 ms old triggers the fetch, while one 1,800,000 ms old does not.
        if (refreshHandler != 0L && Calendar.getInstance()
                .getTimeInMillis() - refreshHandler > 3600000L
        ) {
            // Adding the subscription to compositeDisposable ties its lifetime to the fragment's
            // other subscriptions.
            DisposableUtils.add(compositeDisposable,
                billingState.repositories().account().refresh())
        }
        afterDashboardLoad()
    }

    override fun onDashboardRefreshed() {
        val container = cardContainer
        if (container != null) {
            // post defers the refresh to the content view's message queue, so it runs after the
            // current frame instead of in the caller's stack.
            container.contentView.post(Runnable { container.refreshCards() })
        }
    }

    /**
     * Code 0 checks location permission, 143 redraws the game card and then all cards, and 144
     * starts the birthday share. Any other code is ignored.
     */
    override fun onPermissionResult(requestCode: Int) {
        if (requestCode != 0) {
            if (requestCode != 143) {
                if (requestCode == 144) {
                    shareBirthdayBonus()
                }
                return
            }
            var cardContainer: DashboardCardContainerGraphApi? = this.cardContainer
            if (cardContainer != null) {
                cardContainer.updateCard(DashboardCardContainerGraphApi.CardIds.GAME)
            }
            onDashboardRefreshed()
            return
        }
        val activity: Activity? = activity
        // The permission check runs only while the activity is alive and this fragment is
        // attached.
        if (activity != null && !activity.isFinishing && isAdded) {
            checkLocationPermission(activity)
        }
    }

    /**
     * Decodes the bundled birthday image, saves it through ImageFiles and passes the resulting URI
     * to the Instagram share. A null URI throws inside the try and ends in the generic error
     * dialog.
     */
    fun shareBirthdayBonus() {
        creditCapViewModel.onShareStarted()
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.bday_bonus_insta_share)
        val uri = ImageFiles.saveBitmap(safeContext(), bitmap, "bd_insta_share")
        try {
            AppUtils.shareImageToInstagram(activity, uri!!)
            // Set only when the share call returns without throwing, so onStart runs the follow-up
            // task after the user comes back.
            delightPending = true
        } catch (e: Exception) {
            // ActivityNotFoundException gets the platform-not-installed dialog, and any other
            // exception gets the unknown-error dialog.
            if (e is ActivityNotFoundException) {
                ErrorDialogs.dialogFromResources(context,
                    R.string.referal_code_platform_not_installed,
                    R.string.referal_code_platform_not_installed_txt).show()
                return
            }
            ErrorDialogs.dialogFromResources(context,
                R.string.dialog_error_title_network,
                R.string.dialog_error_message_unknown).show()
        }
    }

    fun getReferralViewModel(): ReferralViewModel = referralViewModelLazy.value

    fun checkLocationPermission(context: Context) {
        AppUtils.hasPermissions(context,
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION")
        // When the location permissions are reported missing, the roaming card is rebound from the
        // current dashboard response. This happens only if that response carries a roaming
        // summary.
        if (!AppUtils.hasPermissions(context,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")
        ) {
            val cardContainer = cardContainer
            if (cardContainer != null) {
                val response = cardContainer.dashboardResponse
                if (response != null && response.roamingInfo() != null
                    && cardContainer.dashboardResponse?.roamingInfo()?.roamingCardSummary != null
                ) {
                    val card =
                        cardContainer.getCard(DashboardCardContainerGraphApi.CardIds.ROAMING)
                    if (card is RoamingCard) {
                        card.bind(cardContainer.dashboardResponse)
                    }
                }
                // The container is notified even when no roaming data was bound.
                cardContainer.notifyCardsChanged()
            }
        }
    }

    override fun handleDashboardData(bundle: Bundle?) {
        bundle?.let {
            // The bundle argument only gates this step; the "show" value itself comes from
            // safeArguments(). The matching card's index is then scrolled to.
            if (it.getString("show") != null && cardContainer != null) {
                val show = safeArguments().getString("show")
                showTarget = show
                cardContainer?.let { container ->
                    val index = container.indexOfCard(show)
                    cardContainer?.scrollToPosition(index)
                }
            }
            if (bundle.getString("product_id") != null &&
                bundle.getString("link_type") != null &&
                bundle.getString("utm_source") != null
            ) {
                safeArguments().getString("product_id")
                safeArguments().getString("link_type")
                safeArguments().getString("utm_source")
            }

            // A value under "action-fullscreen-dialog" is shown as a full-screen banner passed to
            // the dialog as "x-result".
            val action: Any? = it.get("action-fullscreen-dialog")
            action?.let {
                val childFragmentManager = childFragmentManager
                val objResult: Action.FullScreenBanner = action as Action.FullScreenBanner
                try {
                    // The previous banner is dismissed first, and fullScreenDialog is repointed,
                    // so at most one banner tracked here is open.
                    fullScreenDialog?.dismiss()
                    val dialogFragment = ActionFullScreenDialogFragment()
                    val bundleResult = Bundle().apply {
                        putSerializable("x-result", objResult)
                    }
                    dialogFragment.arguments = bundleResult
                    fullScreenDialog = dialogFragment
                    dialogFragment.show(childFragmentManager, "ActionFullScreenDialogFragment")
                } catch (e: Exception) {
                    AppLog.logger.error(e.localizedMessage)
                    ErrorReporter.getInstance().recordException(e)
                }
            }
        }
    }

    val referralListener: ReferralListener = object : ReferralListener {
        override fun onReferralError(referralErrorMessage: String?) {
            // An error is forwarded as a code change with a null code and the error message.
            referralCodeEditListener.onCodeChanged(null, referralErrorMessage)
        }

        override fun onReferralLoaded(
            referralText: String,
            refCode: String,
            getReferralGiftText: String?,
            amount: Double,
            currencySymbol: String?,
        ) {
            // The root view is made focusable and given focus so that ReferralKeyListener receives
            // key events while the sheet is up.
            view?.setFocusableInTouchMode(true)
            view?.requestFocus()
            view?.setOnKeyListener(ReferralKeyListener(this@DashboardFragment))
            // The sheet is built once per fragment. Later loads reuse it, so its share listener
            // keeps the texts, code and amount of the first load. Any existing
            // refer_bottom_sheet_root view is removed before inflating, so the coordinator never
            // holds two of them.
            if (referBottomSheet == null) {
                val coordinatorContainer =
                    mItemHolder.rootLayout.findViewById<ViewGroup>(R.id.coordinator_container)
                coordinatorContainer.removeView(coordinatorContainer.findViewById(R.id.refer_bottom_sheet_root))
                val rootView: View =
                    layoutInflater.inflate(R.layout.refer_bottom_sheet, coordinatorContainer, false)
                val bottomSheet = rootView.findViewById<View>(R.id.refer_bottom_sheet_root)
                coordinatorContainer.addView(rootView)
                val sheet = ReferBottomSheet(IntlBottomSheetListener(this@DashboardFragment,
                    ReferralShareListener(this@DashboardFragment, referralText, refCode,
                        getReferralGiftText, amount, currencySymbol)))
                sheet.bind(bottomSheet, layoutInflater)
                referBottomSheet = sheet
            }
            // Each load reopens the sheet with empty contact data.
            referBottomSheet?.show(ShareData.CREATOR.empty())
        }
    }

    /**
     * Each tick and update redraws every card. It is registered on the tick dispatcher only
     * between start and stop, by DashboardLifecycleObserver.
     */
    val networkListener: TickCallbacks = object : TickCallbacks.TickCallbacksAdapter() {
        override fun onTick(millis: Long) {
            cardContainer?.refreshCards()
        }

        override fun onUpdate() {
            cardContainer?.refreshCards()
        }
    }

    val billHistoryListener: BillHistoryListener = object : BillHistoryListener {
        override fun onBillHistoryRequested(billHistoryContainer: String) {
            // Offline requests are dropped without feedback.
            if (isOnline()) {
                val dialog = ErrorDialogs.progressDialog(activity, 0, R.string.progress_loading)
                // Stored so that DashboardDismissProgressRunnable and dismissRunnable can close
                // this dialog.
                progressDialog = dialog
                dialog.show()
                // Fetches on the io scheduler and delivers on the main thread. doFinally dismisses
                // the progress dialog on success, error or disposal. Results go to
                // DispatchingConsumer and errors to DashboardConsumer.DASHBOARD.
                DisposableUtils.add(compositeDisposable, billsApi.getBillHistory(SessionInfo.userId().toString())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(DashboardDismissProgressRunnable(this@DashboardFragment))
                    .subscribe(DispatchingConsumer(this@DashboardFragment, 12),
                        DashboardConsumer.DASHBOARD))
            }
        }
    }

    val adapterListener: PagedAdapter.LoadMoreListener = AdapterLoadMoreListener(this)

    val popupListener: DashboardView = DashboardPopupListener()
    @JvmField val cardRefreshAction: CardRefresher.Listener = CardRefreshAction(this, 2)
    @JvmField val refreshRunnable: Runnable = Runnable { cardContainer?.refreshCards() }
    /**
     * Does nothing when no progress dialog was stored.
     */
    val dismissRunnable: Runnable = Runnable { progressDialog?.dismiss() }

    /**
     * Passed to DashboardLifecycleObserver as its account listener.
     */
    val accountCallback: DashboardCallbacks = AccountUpdateListener()

    override fun screenTag(): String {
        return "DashboardFragment"
    }

    override fun screenName(): String {
        return "Dashboard"
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // Restores the flag saved in onSaveInstanceState, and is false on a fresh start.
        delightPending = bundle?.getBoolean("delight", false) ?: false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only codes 123 and 124 with RESULT_OK and an "x_base_bundle" extra read the popup.
        // Its deeplink opens for both codes, but the popup is recorded as shown only for 123. The
        // pending action is cleared for any OK result carrying the bundle.
        if (requestCode == 123 || requestCode == 124) {
            if (resultCode == Activity.RESULT_OK && intent!!.extras != null && intent.extras!!
                    .containsKey("x_base_bundle")
            ) {
                val bundle: Bundle? = intent.extras!!
                    .getBundle("x_base_bundle")
                if (bundle != null) {
                    val deeplink = bundle.getString("unlimited_popup")
                    if (deeplink != null) {
                        uiController.handleDeeplink(deeplink, "", null)
                        if (requestCode == 123) {
                            creditCapViewModel.onUnlimitedPopupShown()
                        }
                    }
                }
                creditCapViewModel.setPendingAction("")
            }
            // The sphere dialog is dismissed for both codes, whatever the result code or extras.
            sphereDialogFragment?.dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onActivityCreated, so a share handed off before the activity was recreated
        // still gets its follow-up.
        outState.putBoolean("delight", delightPending)
    }

    override fun onStart() {
        super.onStart()
        cardContainer?.refreshCards()
        // The flag is cleared before posting, so a second onStart does not repeat the task. The
        // task runs 200 ms later on uiHandler.
        if (delightPending) {
            delightPending = false
            uiHandler.postDelayed(DelayedFragmentTask(this, 5), 200L)
        }
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)

        // The view model is scoped to this fragment's viewModelStore, so it survives configuration
        // changes but is not shared with the activity.
        val factory = DashboardStateViewModel.Factory(
            userModel
        )

        val provider = ViewModelProvider(
            this.viewModelStore,
            factory
        )
        this.dashboardStateViewModel = provider.get(DashboardStateViewModel::class.java)

        // Observing with viewLifecycleOwner ends delivery when the view is destroyed.
        dashboardStateViewModel!!.state.observe(viewLifecycleOwner, HomeObserver(this, 5))

        this.setUserVisibleHint(true)
        getReferralViewModel().referralInfo.observe(
            this.getViewLifecycleOwner(),
            ReferralObserver(this, 2)
        )
        // Rx streams end up in compositeDisposable, while LiveData streams follow the view
        // lifecycle; the two stop at different times.
        DisposableUtils.add(this.compositeDisposable,
            getReferralViewModel().shareEvents.subscribe(
                ReferralConsumer(
                    this,
                    4
                )
            ))
        DisposableUtils.add(this.compositeDisposable,
            getReferralViewModel().navigationEvents.subscribe(
                ActionConsumer(
                    this,
                    4
                )
            ))
        getReferralViewModel().rewardInfo.observe(
            getViewLifecycleOwner(),
            StateObserver(this, 6)
        )
        DisposableUtils.add(compositeDisposable,
            getReferralViewModel().errorEvents.subscribe(
                HomeConsumer(this, 8)
            ))
        DisposableUtils.add(compositeDisposable,
            getReferralViewModel().dialogEvents.subscribe(
                HomeEventConsumer(
                    this,
                    8
                )
            ))
        val floatingTreasureContainer = mItemHolder.floatingTreasureContatiner
        val floatingTreasure = mItemHolder.floatingTreasure
        // The treasure UI is wired only when the remote flag is on and the session is not a guest.
        // Its observer is attached before loadTreasure is called.
        if (remoteFlagsConfig.treasureHunt().isEnabled() && !sessionManager().isGuest()) {
            getPaymentViewModel().treasureState.observe(
                viewLifecycleOwner, FloatingTreasureObserver(floatingTreasureContainer, floatingTreasure, this))
            getPaymentViewModel().loadTreasure()
        }

        // Not stored: its init adds it to this fragment's lifecycle, which keeps it referenced and
        // drives its register and unregister calls.
        DashboardLifecycleObserver(
            this,
            billingState,
            accountCallback,
            iTemNotificationListener,
            popupListener,
            networkListener
        )
    }

    /**
     * Reacts to view-dispatcher events while the fragment is started.
     */
    inner class DashboardPopupListener : BaseDashBoardFragment.RefreshCallback() {
        override fun onPopup(popupModel: PopupModel) {
            // Reloads without the spinner, then opens the popup's deep link when it has one.
            loadDashboardData(false)
            val deeplink = popupModel.deeplink
            if (deeplink != null) {
                uiController.handleDeeplink(deeplink, "", null)
            }
        }

        override fun onSpinnerVisibility(showSpinner: Boolean) {
            val cardContainer = cardContainer
            if (cardContainer != null) {
                val card = cardContainer.getCard(DashboardCardContainerGraphApi.CardIds.BASE)
                if (card is BaseCard) {
                    Objects.requireNonNull(card)
                }
            }
        }

        override fun onBonusNotification(bonusNotificationModel: BonusNotificationModel) {
            val cardContainer = cardContainer
            if (cardContainer != null) {
                val card = cardContainer.getCard(DashboardCardContainerGraphApi.CardIds.BASE)
                if (card is BaseCard) {
                    Objects.requireNonNull(card)
                }
            }
            // Reported whether or not a base card exists.
            this@DashboardFragment.onBonusNotificationShown()
        }

        override fun onBaseCardChanged() {
            val cardContainer = cardContainer
            if (cardContainer != null) {
                val card = cardContainer.getCard(DashboardCardContainerGraphApi.CardIds.BASE)
                if (card is BaseCard) {
                    Objects.requireNonNull(card)
                }
            }
        }

        /**
         * boostModel is not read; a reload happens only when the wallet balance changed.
         */
        override fun onBoostAddonUpdated(boostModel: BoostAddonModel?, walletBalanceUpdated: Boolean) {
            if (walletBalanceUpdated) {
                loadDashboardData(false)
            }
        }
    }

    /**
     * Failed results are ignored. For successful ones the error, possibly null, is logged and
     * stored on the container, and the cards are notified. A null error logs the text "null".
     */
    inner class AccountUpdateListener : BaseDashBoardFragment.PaymentResultCallback() {
        override fun onPaymentResult(result: PaymentResult, error: AccountError?) {
            if (result.success) {
                AppLog.tag("DashboardFragment").debug((error?.message).toString())
                val cardContainer = cardContainer
                if (cardContainer != null) {
                    cardContainer.accountError = error
                    cardContainer.notifyCardsChanged()
                }
            }
        }
    }

    /** Shows a backend error's [title] and [message] in an info dialog. */
    fun showInfoDialogFromException(title: String?, message: String?) {
        // requireContext throws if the fragment is not attached.
        ErrorDialogs.createDialog(requireContext(), title, message).show()
    }

    /** Java callers also read the open sheet through a getter. */
    fun getBottomSheetDialog() = bottomSheetDialog

    /** Java callers' setter of [bottomSheetDialog]. */
    fun setBottomSheetDialog(dialog: com.google.android.material.bottomsheet.BottomSheetDialog?) {
        bottomSheetDialog = dialog
    }

    /** Shows [title] as the screen title; [animate] is not used by this screen. */
    @Suppress("UNUSED_PARAMETER")
    fun updateTitle(title: String?, animate: Boolean) = toolbarHelper.setTitle(title)

    /** The Java observers' name for [showPopupModelDialog]. */
    fun showPopup(popupModel: PopupModel, target: androidx.fragment.app.Fragment, requestCode: Int) =
        showPopupModelDialog(popupModel, target, requestCode)

    /** The shop view model and shop analytics the boost discount sheet is built with. */
    val purchaseViewModel: app.shop.PurchaseViewModel by sharedViewModel()
    val vasAnalytics: app.analytics.vas.VasAnalytics by inject()

    /** Analytics of the dashboard's popups. */
    val trackingCallbacks: app.tracking.TrackingCallbacks by inject()

    /** Stops the pull-to-refresh spinner, e.g. before a popup opens. */
    fun hideLoading() {
        if (hasItemHolder()) mItemHolder.swipeRefreshLayout.setRefreshing(false)
    }

    /** Shows an action popup (its button opens the action's deep link) with its result going to [target]. */
    fun showActionPopupDialog(popup: com.alsabex.api.model.common.Action.Popup, target: androidx.fragment.app.Fragment, requestCode: Int) {
        // If the fragment has no fragment manager, nothing is shown.
        val fm = fragmentManager ?: return
        ActionPopupDialogFragment().apply {
            arguments = Bundle().apply {
                putString("x_title", popup.title)
                putString("x-msg", popup.message)
                putString("x_pos_btn", popup.primaryButton?.title)
                // Any missing link in the button's chain leaves the "deeplink" entry null.
                putString("deeplink", popup.primaryButton?.action?.data?.deepLink?.url)
            }
            // The dialog's result is routed to target under requestCode. For this fragment, codes
            // 123 and 124 are read in onActivityResult.
            setTargetFragment(target, requestCode)
        }.show(fm, "SphereDialogFragment")
    }

    /** Shows [popupModel] as a dialog whose result comes back to [target] under [requestCode]. */
    fun showPopupModelDialog(popupModel: PopupModel, target: androidx.fragment.app.Fragment, requestCode: Int) {
        // Same argument keys as showActionPopupDialog, filled from the popup model.
        val fm = fragmentManager ?: return
        ActionPopupDialogFragment().apply {
            arguments = Bundle().apply {
                putString("x_title", popupModel.title)
                putString("x-msg", popupModel.message)
                putString("x_pos_btn", popupModel.buttonTitle)
                putString("deeplink", popupModel.deeplink)
            }
            setTargetFragment(target, requestCode)
        }.show(fm, "SphereDialogFragment")
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val staticFlag = false

        @JvmField
        var sDebugEnabled = true

        const val DEFAULT_FLAG = false

        const val DEFAULT_STATE = false

        /** Class-init marker read by the Java addon handler. */
        @JvmField var isFirstLaunch = true

    }

    /** Whether the last successful dashboard load carried data. */
    @JvmField
    var dataAvailable = false

    /** The dashboard's views, as its Java observers reach them once the view exists. */
    lateinit var dashboardLayout: com.alsabex.selfcare.dashboard.telco.view.DashboardItemHolder

    /**
     * Both lateinit fields alias mItemHolder once super has built the view; reading either earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState).also { dashboardLayout = mItemHolder; binding = mItemHolder }

    /** Shows a failed dashboard load's HTTP [code], with the [response] when there is one. */
    fun showHttpError(code: Int, response: retrofit2.Response<*>?) = showResponseErrorDialog(code, response)

    /** The dashboard's views under the name its Java runnables use; set with [dashboardLayout]. */
    lateinit var binding: com.alsabex.selfcare.dashboard.telco.view.DashboardItemHolder

    /** The overlay error dialog last opened for a failed load, if any. */
    @JvmField var errorDialog: app.dispatch2.DashboardErrorDialog? = null

    /** Whether this fragment has handled a dashboard response yet. */
    @JvmField var isDataLoaded = false

    /** Whether and from which launch the dashboard asks for the NPS survey. */
    @JvmField val npsSurveyFlags: Lazy<app.flags.NpsSurveyFlags> =
        lazy { app.flags.RemoteConfigProxyFactory.createProxy(app.flags.NpsSurveyFlags::class.java) }

    /** Where completion of the v2 onboarding is stored. */
    @JvmField val onboardingStorage: Lazy<onboarding.OnboardingStorage> = lazy { onboarding.OnboardingStorage(requireContext()) }

    /** The store holding the app's launch count. */
    fun getAppPreferences() = app.prefs.AppPreferences(requireContext())

    /** Shows [container] once loading is over ([loaded]), else hides it. */
    fun updateContainerState(container: View, loaded: Boolean) {
        // GONE also removes the view from layout, not just from sight.
        container.visibility = if (loaded) View.VISIBLE else View.GONE
    }

    /** Looks up the user's location once (it is reported for analytics) and redraws the roaming card. */
    fun startLocationUpdates(activity: Activity) {
        com.alsabex.selfcare.core.controller.network.AsyncLocationManager(activity).requestLocation(
            object : com.alsabex.selfcare.core.controller.network.AsyncLocationManager.LocationUpdateListener {
                override fun onLocationUpdate(locationAddress: com.alsabex.selfcare.core.controller.network.AsyncLocationManager.LocationAddress?) {
                    // The address passed in is not read; every update only redraws the roaming
                    // card.
                    cardContainer?.updateCard(DashboardCardContainerGraphApi.CardIds.ROAMING)
                }
            })
    }

    /** Runs once per process after the first dashboard load: checks the location permission. */
    @JvmField val firstLaunchRunnable = Runnable { activity?.let { if (isAdded) checkLocationPermission(it) } }
}
