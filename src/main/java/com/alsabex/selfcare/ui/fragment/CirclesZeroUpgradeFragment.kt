/*
 * Shows a plan-upgrade screen, fills it from a fetched upgrade model (or from bundled texts when
 * the model is null), submits a plan change and, on success, rewrites several stored settings
 * before asking the host to open a tab. onStart registers upgradeListener with the dashboard
 * callbacks and onStop unregisters it, so onPlanUpgrade and onSessionExpired only react between
 * those calls. onDismiss starts a fetch, and onPlanUpgrade either fills the view holder and shows
 * the content or shows the error layout. upgradeAction sends the plan change request, and
 * onSessionExpired clears the submitting flag, then calls completeUpgrade or restores the content
 * and shows an error dialog. All subscriptions go into one CompositeDisposable, which is cleared
 * in onStop and disposed in onDestroy.
 */
package com.alsabex.selfcare.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.RequestBuilder
import com.alsabex.api.model.account.PlanUpgradeModel
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.tw.R
import app.dashboard.callback2.DashboardCallbacks
import app.dispatch2.SwitchClickListener
import app.image.ImageLoader
import io.reactivex.disposables.CompositeDisposable
import app.callbacks5.ZeroUpgradeImageListener
import logging.AppLog
import app.map.FragmentFactory
import results.ResultConverter
import org.koin.android.ext.android.inject
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import analytics.AnalyticsTrackerImpl as ProfileAnalyticsTracker
import app.mapper.SingleRequestHelper
import app.payment.prefs.PreferenceStore
import app.preferences.LocalSharedPreferences
import app.util2.DashboardUtils

/**
 * Implementing DismissCallback is what lets onDismiss start a new upgrade-model fetch.
 */
class CirclesZeroUpgradeFragment : BaseFragment(), BaseFragment.DismissCallback {
    /**
     * The inflated content view, which createLayout wraps before it is returned from onCreateView.
     */
    private lateinit var mCirclesZeroUpgradeView: View
    /**
     * Assigned only in onCreateView, so listener callbacks and completeUpgrade paths that touch it
     * need the view to exist first.
     */
    lateinit var mItemHolder: UpgradeViewHolder
    /**
     * Holds the model from the last successful fetch. When it is null, onPlanUpgrade shows the
     * bundled strings instead.
     */
    private var upgradeModel: PlanUpgradeModel? = null
    /**
     * Set in onAttach. Every use is a safe call, so no navigation happens while it is null.
     */
    private var callback: FragmentFactory? = null
    /**
     * Exposed as a plain public field for Java callers. onSessionExpired resets it and copies it
     * into the shared upgrade status, and isLegacyToolbarEnabled returns it.
     */
    @JvmField var submitting = false
    private val pendingAction = Runnable {
        callback?.createFragmentForTab(1001, false)
    }
    /**
     * Resolved lazily through Koin the first time upgradeAction runs.
     */
    private val upgradeRepository: SingleRequestHelper by inject()

    override fun getScreenTag(): String {
        return TAG
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.circleszero_upgrade_title)
    }

    override fun getInitialMessage(): String {
        return "circleszero_upgrade"
    }

    /**
     * The legacy toolbar choice follows the submitting flag, so it changes whenever that flag is
     * set or cleared.
     */
    override fun isLegacyToolbarEnabled(): Boolean {
        return submitting
    }

    /**
     * Clearing it in onStop cancels in-flight calls but leaves it reusable. After dispose in
     * onDestroy, anything added to it is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each dismissal adds one more fetch subscription. The result is handled by upgradeListener
     * only while it is registered.
     */
    override fun onDismiss() {
        disposables.add(getDataManager().accountManager.getPlanUpgradeManager().fetchPlanUpgrade())
    }

    /**
     * Each property is non-null, so a missing id in the inflated layout throws when the holder is
     * built rather than later.
     */
    class UpgradeViewHolder(view: View) {
        val banner: ImageView = view.findViewById(R.id.cc_circleszero_upgrade_banner)
        val header: TextView = view.findViewById(R.id.cc_circleszero_upgrade_header)
        val message: TextView = view.findViewById(R.id.cc_circleszero_upgrade_message)
        val cardMissingContainer: View = view.findViewById(R.id.cc_circleszero_upgrade_card_missing_container)
        val cardMissingHeader: TextView = view.findViewById(R.id.cc_circleszero_upgrade_card_missing_header)
        val cardMissing: TextView = view.findViewById(R.id.cc_circleszero_upgrade_card_missing)
        val button: TextView = view.findViewById(R.id.cc_circleszero_upgrade_button)
        /**
         * content and upgradingLayout are swapped back by onSessionExpired when a submission
         * fails.
         */
        @JvmField val content: View = view.findViewById(R.id.cc_circleszero_upgrade_content)
        @JvmField val upgradingLayout: View = view.findViewById(R.id.cc_circleszero_upgrade_upgrading_layout)
    }

    /**
     * Extends the adapter so only the two callbacks below need overriding. A null converter is
     * ignored by both.
     */
    private val upgradeListener: DashboardCallbacks = object : DashboardCallbacks.DashboardCallbacksAdapter() {
        override fun onPlanUpgrade(c: ResultConverter?, model: PlanUpgradeModel?) {
            if (c != null) {
                if (c.success) {
                    run {
                        upgradeModel = model
                        // refresh runs before isCirclesTwo is read so the fallback texts and the
                        // card-missing check use current stored values.
                        UserPreferences.getInstance().refresh()
                        val circlesTwo: Boolean = UserPreferences.getInstance().isCirclesTwo
                        var title: String? = null
                        var subTitle: String? = null
                        var buttonTitle: String? = null
                        var header: String? = null
                        var message: String? = null

                        // A local copy allows a smart cast, because upgradeModel is a mutable
                        // property.
                        val currentModel = upgradeModel
                        if (currentModel != null) {
                            // The placeholder drawable is shown until the banner URL loads. The
                            // listener receives the load outcome.
                            val rb: RequestBuilder<Drawable> = ImageLoader.with(this@CirclesZeroUpgradeFragment)
                                .load(currentModel.bannerImageUrl)
                                .placeholder(R.drawable.ic_circles_zero_upgrade_banner_bg)
                                .listener(ZeroUpgradeImageListener(this@CirclesZeroUpgradeFragment))
                            rb.into(mItemHolder.banner)
                            title = currentModel.title
                            subTitle = currentModel.subTitle
                            buttonTitle = currentModel.buttonTitle
                            header = currentModel.noCardErrorHeader
                            message = currentModel.noCardErrorMessage
                        } else {
                            // No upgrade model: fall back to the bundled texts and banner
                            mItemHolder.banner.setImageResource(R.drawable.ic_circles_zero_upgrade_banner_bg)
                            title = getString(R.string.base_plan_bonus_list_title)
                            subTitle = getString(R.string.base_plan_bonus_list)
                            // In fallback mode, a false isCirclesTwo gives add-card texts and a
                            // header/message pair, and a true one gives the confirm text with an
                            // empty header and message.
                            buttonTitle = if (!circlesTwo) {
                                getString(R.string.add_card_now)
                            } else {
                                getString(R.string.confirm_upgrade)
                            }
                            header = if (!circlesTwo) {
                                getString(R.string.must_add_credit_card_before_upgrade_header)
                            } else {
                                ""
                            }
                            message = if (!circlesTwo) {
                                getString(R.string.must_add_credit_card_before_upgrade)
                            } else {
                                ""
                            }
                        }

                        // Worked cases: isCirclesTwo false with fallback message non-empty gives a
                        // visible container; isCirclesTwo true always hides it; a model whose
                        // noCardErrorMessage is empty hides it too.
                        val cardMissing: Boolean = !circlesTwo && !TextUtils.isEmpty(message)
                        mItemHolder.header.text = title
                        mItemHolder.message.text = subTitle
                        mItemHolder.button.text = buttonTitle
                        mItemHolder.cardMissingContainer.visibility = if (cardMissing) View.VISIBLE else View.GONE
                        mItemHolder.cardMissingHeader.text = header
                        mItemHolder.cardMissing.text = message
                        // Called only after every text is set, so the content never appears half
                        // filled.
                        showContent()
                        DashboardUtils.logEvent(
                            "circlesZeroPlanUpgradeSubmitSuccess",
                            "Circles Zero",
                            "Plan Upgrade Submit Success",
                            "",
                            0
                        )
                    }
                } else {
                    // layout can be null, in which case no error is shown, but the failure event
                    // is still logged.
                    layout?.showError(LoadingRetryListener(this@CirclesZeroUpgradeFragment), false, c)
                    DashboardUtils.logEvent(
                        "circlesZeroPlanUpgradeSubmitFailure",
                        "Circles Zero",
                        "Plan Upgrade Submit Failure",
                        "",
                        0
                    )
                }
            }
        }

        // The flag is reset and published before the null check, so a null converter still ends
        // the submitting state.
        override fun onSessionExpired(c: ResultConverter?) {
            submitting = false
            AmApplication.getInstance().getAppComponent().getStateManager().getUpgradeStatus()
                .setUpgradeInProgress(submitting)
            if (c != null) {
                if (c.success) {
                    completeUpgrade()
                } else {
                    // Switches back from the upgrading layout to the content so the button can be
                    // used again.
                    mItemHolder.upgradingLayout.visibility = View.GONE
                    mItemHolder.content.visibility = View.VISIBLE
                    showErrorDialog(c.code, c.error)
                }
            }
        }
    }

    /**
     * Does nothing unless both the activity and the fragment are alive. Otherwise it updates
     * credentials, user and analytics preferences, wipes PreferenceStore except two dates, and
     * then asks the host to open a tab.
     */
    fun completeUpgrade() {
        if (DashboardUtils.isActivityAndFragmentAlive(activity, this)) {
            val credentialsPreferences: LocalSharedPreferences = CredentialsPreferences.getInstance()
            val profileAnalyticsTracker: ProfileAnalyticsTracker = ProfileAnalyticsTracker(appContext)
            credentialsPreferences.putString("user_type", "CirclesOne", false)
            credentialsPreferences.putBoolean("first_register", true)
            UserPreferences.getInstance().putBoolean("is_plan_upgraded", true)
            profileAnalyticsTracker.putBoolean("show_customize", true)
            profileAnalyticsTracker.putBoolean("show_bills", true)
            val prefs = PreferenceStore.getInstance()
            // The store is cleared, but the permission request dates survive the reset
            val lastSeen = prefs.getPreferences().getInt("can_show_permission_request_last_date", 0)
            val lastShown = prefs.getPreferences().getInt("can_show_permission_request_date_shown", 0)
            prefs.clear()
            prefs.putInt("can_show_permission_request_last_date", lastSeen)
            prefs.putInt("can_show_permission_request_date_shown", lastShown)
            // The true flag here differs from the false passed by pendingAction.
            callback?.createFragmentForTab(1001, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK completes the upgrade. Every result is first
        // forwarded to super.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A null fragment manager or a missing tag skips the dismiss, and completeUpgrade
            // still runs.
            val fragment = fragmentManager?.findFragmentByTag("CustomDialogFragment") as DialogFragment?
            fragment?.dismiss()
            completeUpgrade()
            AppLog.logger.debug(data?.action)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An unchecked cast: a host that is not a FragmentFactory throws ClassCastException here.
        callback = context as FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cc_circleszero_upgrade, container, false)
        mCirclesZeroUpgradeView = view
        mItemHolder = UpgradeViewHolder(view)
        mItemHolder.button.setOnClickListener(SwitchClickListener(this, 10))
        // The returned view is the base-class wrapper around mCirclesZeroUpgradeView, not the
        // inflated view itself.
        return createLayout(inflater, mCirclesZeroUpgradeView, container, true, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // An empty composite is left undisposed, so later additions still subscribe normally.
        if (disposables.size() > 0 && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with unregister in onStop so the listener never outlives the started state.
        getDataManager().getCallbackManager().getDashboardCallbacks().register(upgradeListener)
        resetLoadingState()
    }

    override fun onStop() {
        super.onStop()
        getDataManager().getCallbackManager().getDashboardCallbacks().unregister(upgradeListener)
        // Cancels pending fetches and submissions so no result reaches a stopped fragment.
        disposables.clear()
    }

    companion object {
        @JvmField
        val TAG: String = CirclesZeroUpgradeFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle?): CirclesZeroUpgradeFragment {
            var fragment = CirclesZeroUpgradeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Submits the upgrade of the stored plan: CallbackConsumer shows the upgrading state on
     * subscribe, ResultHandler handles the answer and ConsumerDispatcher a failed call.
     */
    val upgradeAction = Runnable {
        // planNameType is read when the action runs, not when the fragment is created. The network
        // call runs on the io scheduler and results arrive on the main thread.
        disposables.add(
            upgradeRepository.api.planChangeRequest(UserPreferences.getInstance().planNameType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(app.callbacks2.CallbackConsumer(this, 1))
                .subscribe(app.response.handlers.ResultHandler(this, 3), app.dispatch2.ConsumerDispatcher(this, 6))
        )
    }

    /**
     * Runs at construction, before any lifecycle callback, so preferences are refreshed even
     * before onAttach.
     */
    init {
        UserPreferences.getInstance().refresh()
    }
}
