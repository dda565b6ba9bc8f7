package com.alsabex.selfcare.dashboard.telco.view

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.api2.DashboardGraphApi
import app.dashboard.callback2.ItemListener
import app.event.ServiceLocator
import app.flags.RemoteConfigProxyFactory
import app.flags.TreasureHuntFlags
import app.insurance.data.CredentialsPreferences
import app.referral.ui.ReferralSheetBinder
import bills.api.BillsApi
import cards.CardContainer
import com.alsabex.selfcare.tw.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import util.NetworkUtils
import app.dashboard.callback2.DashboardCallbacks
import app.dashboard.callback2.DashboardView
import app.map.FragmentFactory
import account.AccountError
import bonus.BonusNotificationModel
import com.alsabex.api.model.account.BoostAddonModel
import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.ui.fragment.BaseFragment
import events.PaymentResult
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the home dashboard screens: holds the host that opens screens and deep links, the
 * progress dialog and the subscriptions, and leaves loading and showing the data to the subclass.
 */
abstract class BaseDashBoardFragment : BaseFragment() {

    companion object {
        const val CONTACTS_PERMISSION_REQUEST = 145
    }

    lateinit var uiController: FragmentFactory

    @JvmField
    var progressDialog: ProgressDialog? = null

    @JvmField
    val compositeDisposable = CompositeDisposable()

    /** Reloads the cards; [refreshing] shows the pull-to-refresh spinner. */
    abstract fun loadDashboardData(refreshing: Boolean)

    abstract fun onDashboardRefreshed()

    abstract fun onPermissionResult(requestCode: Int)

    /** Acts on what the screen was opened with (a card to show, a full-screen banner). */
    abstract fun handleDashboardData(bundle: Bundle?)

    abstract fun screenTag(): String

    abstract fun screenName(): String

    override fun getScreenTag(): String = screenTag()

    override fun getInitialMessage(): String = screenName()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        uiController = context as FragmentFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleDashboardData(arguments)
        loadDashboardData(false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResult(requestCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard_home, container, false)
        mItemHolder = DashboardItemHolder(view)
        mItemHolder.swipeRefreshLayout.setOnRefreshListener { loadDashboardData(true) }
        return view
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /** The screen's views, set once the view is created (see [hasItemHolder]). */
    lateinit var mItemHolder: DashboardItemHolder

    fun hasItemHolder(): Boolean = ::mItemHolder.isInitialized

    /** The app's services; their repositories serve the account the cards show. */
    val billingState: ServiceLocator
        get() = repository

    /** The cards shown in the list, bound on each load; null until built. */
    @JvmField
    var itemsList: CardContainer? = null

    @JvmField
    val loadingTracker = LoadingTracker()

    /** When the account was last fully refreshed (ms since the epoch); 0 before the first load. */
    @JvmField
    var refreshHandler: Long = 0L

    val creditCapViewModel: CreditCapViewModel by viewModel()

    fun getPaymentViewModel(): CreditCapViewModel = creditCapViewModel

    @JvmField
    var fullScreenDialog: DialogFragment? = null

    @JvmField
    var sphereDialogFragment: DialogFragment? = null

    @JvmField
    var referBottomSheet: ReferralSheetBinder? = null

    /** Told when the referral code is edited or rejected; by default shows the error. */
    var referralCodeEditListener = CodeEditListener { _, error -> if (error != null) showMessage(error) }

    val billsApi: BillsApi by lazy { get<Retrofit>(named("base")).create(BillsApi::class.java) }

    /** The dashboard graph the screen's data comes from. */
    val userModel: DashboardGraphApi by lazy { get<Retrofit>(named("base")).create(DashboardGraphApi::class.java) }

    val remoteFlagsConfig: TreasureHuntFlags by lazy { RemoteConfigProxyFactory.createProxy(TreasureHuntFlags::class.java) }

    val iTemNotificationListener: ItemListener by lazy { NotificationListener(this) }

    val uiHandler: Handler
        get() = handler

    fun sessionManager(): CredentialsPreferences = roamBoostRepository

    fun isOnline(): Boolean = NetworkUtils.isConnected(context)

    fun safeContext(): Context = requireContext()

    fun safeArguments(): Bundle = requireArguments()

    /** Stamps the first load, and each load an hour or more after the stamp, as a full refresh. */
    fun afterDashboardLoad() {
        val now = System.currentTimeMillis()
        if (refreshHandler == 0L || now - refreshHandler > 3600000L) {
            refreshHandler = now
        }
    }

    /** A bonus notification changed the base card: the cards are loaded again. */
    fun onBonusNotificationShown() {
        loadDashboardData(false)
    }

    fun interface CodeEditListener {
        fun onCodeChanged(code: String?, error: String?)
    }

    /** Times a dashboard load from its last [reset]. */
    class LoadingTracker {
        var startedAt = 0L

        fun reset() {
            startedAt = SystemClock.elapsedRealtime()
        }

        /** Logs how long the load took. */
        fun stop() {
            logging.AppLog.tag("DashboardFragment").debug("dashboard loaded in " + (SystemClock.elapsedRealtime() - startedAt) + " ms")
        }
    }

    /** Screen events of the dashboard: popups, the spinner, bonus and boost changes. */
    abstract class RefreshCallback : DashboardView.DashboardViewAdapter() {
        abstract fun onPopup(popupModel: PopupModel)
        abstract fun onSpinnerVisibility(showSpinner: Boolean)
        abstract fun onBonusNotification(bonusNotificationModel: BonusNotificationModel)
        abstract fun onBaseCardChanged()
        abstract fun onBoostAddonUpdated(boostModel: BoostAddonModel?, walletBalanceUpdated: Boolean)
    }

    /** Account events of the dashboard; a subclass reacts to payment results. */
    abstract class PaymentResultCallback : DashboardCallbacks.DashboardCallbacksAdapter() {
        abstract fun onPaymentResult(result: PaymentResult, error: AccountError?)
    }
}
