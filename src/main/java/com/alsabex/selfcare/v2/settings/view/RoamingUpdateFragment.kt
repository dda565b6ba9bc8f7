/*
 * Lets the user change one roaming setting (the roaming cap, the spending alert or roaming status)
 * from a list of options, and reports the outcome to the fragment that opened it. onViewCreated
 * takes the RoamingInfo from the arguments, or fetches it by a key derived from the "x-path"
 * argument, and in either case feeds the view model's event subject. handleViewState turns view
 * model events into screen actions: it fills the list, asks for confirmation of cap and status
 * choices in a dialog, and on a successful toggle notifies the target fragment and goes back. A
 * confirmed choice comes back through onActivityResult and is applied by processUpdate, which
 * calls the view model or the roaming API depending on the setting type.
 */
package com.alsabex.selfcare.v2.settings.view

import app.telco.updateRoamingCapForAccount
import adapters.SettingsAdapter
import analytics.Tracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ActionConsumer
import com.alsabex.selfcare.dashboard.telco.repo.network.DashboardResponseMapper
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import transformers.PromoterComposer
import app.databinding.RecyclerBaseBinding
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.callbacks3.CaseDispatchConsumer
import io.reactivex.disposables.CompositeDisposable
import app.callbacks6.ErrorLogger
import featureflags.FeatureFlags
import app.article.ui.DispatchingCallback
import app.dashboard5.ErrorDialogs
import app.dashboard5.FileShareUtils
import logging.AppLog
import mappers.CapResultMappers
import mappers.CapUpdateMappers
import mappers.ItemMappers
import mappers.KeyMapper
import mappers.RoamingInfoMappers
import app.observer.CallbackDispatcher
import app.observer.ErrorLogConsumer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.insurance.data.CredentialsPreferences
import app.insurance.data.SecurePrefs
import io.reactivex.Observable
import app.roaming.model.RoamingPopupItem
import app.roaming.model.RoamingSetRequest
import roamingcap.RoamingCapConsumer
import roamingdata.RoamingInfo
import runnables.RetryRunnable
import io.reactivex.android.schedulers.AndroidSchedulers
import transformers.KeyPathMapper
import transformers.SingleTransformers
import rx.DisposableUtils
import widgets.LoadingDialog
import widgets.ToggleBinding

class RoamingUpdateFragment :
    MVVMBaseFragment() {

    companion object {

        /**
         * Request code the confirmation dialog is targeted with; onActivityResult acts only on
         * this code together with RESULT_OK.
         */
        const val REQUEST_CODE_CONFIRM: Int = 1003

        @JvmStatic
        fun newInstance(bundle: Bundle?): RoamingUpdateFragment {
            val roamingUpdateFragment = RoamingUpdateFragment()
            roamingUpdateFragment.arguments = bundle
            return roamingUpdateFragment
        }

        @JvmStatic
        fun handleViewState(
            fragment: RoamingUpdateFragment,
            event: SettingsViewModel.ViewEvent?
        ) {
            when (event) {
                is SettingsViewModel.ViewEvent.Launch -> {
                    // extras is asserted non-null, so a Launch without extras throws; the
                    // RoamingInfo read here replaces whatever onViewCreated took from the
                    // arguments.
                    val extras = event.extras!!
                    fragment.roamingInfo = extras.getParcelable("roaming_data")
                    fragment.binding.recyclerView.layoutManager =
                        LinearLayoutManager(fragment.context, RecyclerView.VERTICAL, false)
                    fragment.binding.recyclerView.addItemDecoration(
                        DividerItemDecoration(
                            fragment.context, RecyclerView.VERTICAL
                        )
                    )
                    // The adapter receives the settings view model and the value currently
                    // selected in roamingInfo, or null when there is none.
                    fragment.adapter =
                        SettingsAdapter(fragment.settingsViewModel, fragment.roamingInfo?.selectedValue)
                    fragment.binding.recyclerView.adapter = fragment.adapter
                    // Each item is mapped with ItemMappers.ROAMING_ITEM and collected into one
                    // list, which passes through DashboardResponseMapper and a PromoterComposer
                    // built on the adapter before CaseDispatchConsumer receives it; errors go to
                    // the fragment error consumer, and with no roamingInfo no pipeline is built.
                    DisposableUtils.add(
                        fragment.disposables, fragment.roamingInfo?.run {
                            Observable.fromIterable(items).map(
                                ItemMappers.ROAMING_ITEM
                            ).toList().flatMapObservable(
                                DashboardResponseMapper(fragment, 4) as io.reactivex.functions.Function<List<Any>, Observable<List<Any>>>
                            ).compose(fragment.adapter?.let { PromoterComposer(it) })
                                .subscribe(
                                    CaseDispatchConsumer(
                                        fragment,
                                        21
                                    ), ErrorLogger.fragmentErrorConsumer
                                )
                        })
                }
                is SettingsViewModel.ViewEvent.ToggleWithTag -> {
                    // An enabled tag toggle reports the spending alert value; a tag that is not a
                    // whole number, such as "off", skips tracking but still finishes with success.
                    if (event.enabled) {
                        val value = event.tag.toString()
                        val value_int: Int? = value.toIntOrNull()
                        if (value_int != null) {
                            AppLog.tag("AnalyticsManagerCommon").logEvent("trackUpdateRoamingUsageAlertValue")
                            Tracker.trackEvent(
                                "updateRoamingUsageAlertValue",
                                "Data Roaming Spending Alert",
                                "Update Data Roaming Spending Alert Value",
                                "",
                                value_int
                            )
                        }
                        fragment.finishWithSuccess()
                    } else {
                        fragment.showErrorDialog()
                    }
                }
                is SettingsViewModel.ViewEvent.ToggleWithReason -> {
                    if (event.enabled) {
                        // Success is reported and the screen is left before the reason reaches
                        // onInputChanged.
                        fragment.finishWithSuccess()
                        fragment.settingsViewModel.onInputChanged(event.reason)
                    } else {
                        fragment.showErrorDialog()
                    }
                }
                is SettingsViewModel.ViewEvent.ToggleWithValue -> {
                    if (event.enabled) {
                        // The value is tracked as a whole number before the screen reports
                        // success.
                        val value = event.value.toInt()
                        AppLog.tag("AnalyticsManagerCommon").logEvent("trackUpdateRoamingCapValue")
                        Tracker.trackEvent(
                            "updateRoamingCapValue",
                            "Data Roaming Cap",
                            "Data Roaming Cap Value Change",
                            "",
                            value
                        )
                        fragment.finishWithSuccess()
                    } else {
                        fragment.showErrorDialog()
                    }
                }
                is SettingsViewModel.ViewEvent.ShowPlan -> {
                    // Cap and status changes are confirmed in a dialog before they are applied
                    if (fragment.roamingInfo?.type == "roaming_cap" || fragment.roamingInfo?.type == "roaming_status") {
                        // The dialog is shown only when isAdded is true; otherwise the event is
                        // dropped.
                        fragment.parentFragmentManager.takeIf { fragment.isAdded }?.let {
                            val builder = DialogBuilder().apply {
                                // Cap edits use a fixed title and status edits take the plan's own
                                // title; email plans get a send-email positive button.
                                title =
                                    if (fragment.roamingInfo?.type == "roaming_cap") fragment.getString(R.string.roaming_cap_amount_update_title) else event.plan.title
                                positiveButton =
                                    if (event.plan.isEmail) fragment.getString(R.string.send_email) else fragment.getString(
                                        R.string.au_roaming_dialog_btn_txt
                                    )
                                message = event.plan.description
                                // The chosen plan rides in the dialog extras under "roaming_item";
                                // onActivityResult looks for it inside "x_base_bundle" of the
                                // result intent.
                                addExtras(Bundle().apply { putParcelable("roaming_item", event.plan) })
                            }
                            // Builder fields are copied into the dialog arguments under the x_
                            // keys, and this fragment is set as target with REQUEST_CODE_CONFIRM
                            // so the dialog can answer through onActivityResult.
                            SphereDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putString("x_title", builder.title)
                                    putString("x_pos_btn", builder.positiveButton)
                                    putString("x_neg_btn", builder.negativeButton)
                                    putString("x-msg", builder.message)
                                    putAll(builder.extras)
                                }
                                setTargetFragment(
                                    fragment,
                                    REQUEST_CODE_CONFIRM
                                )
                            }.show(it, "SphereDialogFragment")
                        }
                    } else {
                        // Other types, such as the spending alert, apply the plan at once without
                        // confirmation.
                        fragment.roamingInfo?.let { fragment.processUpdate(it, event.plan) }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Set in onCreateView; handleViewState reads it, so events must not be handled before the view
     * exists.
     */
    lateinit var binding: RecyclerBaseBinding
    private var adapter: SettingsAdapter? = null
    /**
     * Filled from the arguments in onViewCreated, replaced on each Launch event, and used for the
     * toolbar title.
     */
    @JvmField var roamingInfo: RoamingInfo? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds the event subscription and the list pipeline and is cleared in onDestroyView; network
     * calls are added to the view model's compositeDisposable instead.
     */
    private val disposables = CompositeDisposable()

    private val settingsViewModel: SettingsViewModel by viewModel()
    /**
     * Its checkbox decides whether status updates are wrapped in RetryRunnable.
     */
    private val toggleBinding: ToggleBinding by inject()
    /**
     * Supplies the phone number for the roaming cap email subject; userInfoPrefs below supplies
     * the name for its body.
     */
    private val credentialPrefs: CredentialsPreferences by inject()
    private val userInfoPrefs: SecurePrefs by inject()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only a positive answer to the confirmation dialog counts, and the dialog is dismissed by
        // its tag before the update runs; missing extras, bundle or item, or a null roamingInfo,
        // end the handling without any update.
        if (requestCode == REQUEST_CODE_CONFIRM && resultCode == Activity.RESULT_OK) {
            (parentFragmentManager.findFragmentByTag("SphereDialogFragment") as DialogFragment?)
                ?.dismiss()
            intent?.extras?.getBundle("x_base_bundle")
                ?.getParcelable<RoamingPopupItem>("roaming_item")
                ?.let { item ->
                    roamingInfo?.let {
                        processUpdate(it, item)
                    }
                }
        }
    }

    private fun finishWithSuccess() {
        // Reports RESULT_OK with request code 1002, the same code onCreateView uses when it picks
        // a target, then leaves the screen; with no target only goBack runs.
        targetFragment?.onActivityResult(
            1002,
            Activity.RESULT_OK,
            null
        )
        goBack()
    }

    /**
     * Branches on info.type: an unknown type does nothing, and in every branch a null item value
     * sends no update.
     */
    private fun processUpdate(info: RoamingInfo, item: RoamingPopupItem) {
        when (info.type) {
            "roaming_status" -> {
                info.type.let { type ->
                    item.value?.let {
                        // Restricted users see the restricted dialog and no request is sent.
                        if (DialogHelper.isRestricted()) {
                            DialogHelper.showRestrictedDialog(appContext)
                            return
                        }
                        // Both paths send a RoamingSetRequest made from the item value and the
                        // type; the checkbox only chooses whether the call goes through
                        // RetryRunnable.
                        if (toggleBinding.toggleCheckBox.isChecked)
                            RetryRunnable({ settingsViewModel.loadPlanDetails(RoamingSetRequest(it, type)) }, 3).run()
                        else
                            settingsViewModel.loadPlanDetails(RoamingSetRequest(it, type))
                    }
                }
            }
            "roaming_spending_alert" -> {
                item.value?.let {
                    // Numeric values go to the Int overload, so "250" is sent as 250; anything
                    // else, such as "none", is passed on as text.
                    it.toIntOrNull()?.let { limit ->
                        settingsViewModel.observeRoamingCap(limit)
                    } ?: run { settingsViewModel.observeRoamingCap(it) }
                }
            }
            "roaming_cap" -> {
                // The whole cap update, whether by email or through the API, runs inside
                // RetryRunnable.
                RetryRunnable({
                    // Email plans do not change the cap; they hand a prepared subject and body to
                    // FileShareUtils.shareText, and only when the value is a whole number.
                    if (item.isEmail) {
                        item.value?.let {
                            it.toIntOrNull()?.let { amount ->
                                AppLog.tag("AnalyticsManagerCommon").logEvent("trackRoamingCapEmailSent")
                                // This event is tracked with the value 0, whereas the
                                // ToggleWithValue event carries the cap amount.
                                Tracker.trackEvent(
                                    "updateRoamingCapValue",
                                    "Data Roaming Cap",
                                    "Data Roaming Cap Email Request Sent",
                                    "",
                                    0
                                )
                                val subject = getString(
                                    R.string.roaming_cap_email_subject,
                                    credentialPrefs.normalizedPhoneNumber
                                )
                                val fullName = userInfoPrefs.fullName
                                // "$$amount" yields a literal dollar sign followed by the amount,
                                // so 50 becomes "$50"; the body without a name is used when
                                // fullName is null or blank.
                                val body = if (fullName.isNullOrBlank()) {
                                    getString(R.string.roaming_cap_email_body_no_name, "$$amount")
                                } else {
                                    getString(
                                        R.string.roaming_cap_email_body,
                                        fullName,
                                        "$$amount"
                                    )
                                }
                                FileShareUtils.shareText(context, subject, body)
                            }
                        }
                    } else {
                        // Non-email plans send the value as a Float; a value that does not parse,
                        // such as "abc", sends nothing.
                        item.value?.toFloatOrNull()?.let { cap ->
                            settingsViewModel.apply {
                                val repository = settingsRepository
                                // The feature flag picks the account-scoped endpoint with the
                                // current account id or the endpoint that takes only the cap, and
                                // each result goes through its own mapper. Success goes to
                                // RoamingCapConsumer with the sent cap and errors go to
                                // CallbackDispatcher. The subscription lives in the view model's
                                // compositeDisposable.
                                DisposableUtils.add(
                                    compositeDisposable,
                                    (if (FeatureFlags.FeatureFlagsProvider.create().isNewRoamingCapEnabled())
                                        repository.roamingApi.updateRoamingCapForAccount(
                                            cap,
                                            repository.accountProvider.currentAccountId()
                                        ).compose(SingleTransformers.DEFAULT).map(CapUpdateMappers.ACCOUNT_CAP_RESULT)
                                    else
                                        repository.roamingApi.updateRoamingCap(cap)
                                            .compose(SingleTransformers.DEFAULT).map(CapResultMappers.CAP_RESULT))
                                        .subscribe(
                                            RoamingCapConsumer(settingsViewModel, cap),
                                            CallbackDispatcher(
                                                settingsViewModel,
                                                18
                                            )
                                        )
                                )
                            }
                        }
                    }
                }, 3).run()
            }
        }
    }

    private fun showErrorDialog() {
        // Unless isActivityAlive is true, no dialog appears and the error goes unshown.
        if (isActivityAlive) {
            ErrorDialogs.createDialog(
                activity,
                getString(R.string.dialog_error_title),
                getString(R.string.dialog_error_message_unknown)
            ).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no target set, the fragment tagged "IntlSettingsFragment" becomes the target with
        // request code 1002, so finishWithSuccess has somewhere to report; if no fragment has that
        // tag, the target stays null.
        if (targetFragment == null) {
            AppLog.logger.log("Quilt mode! Attempting to change target on-the-fly")
            setTargetFragment(parentFragmentManager.findFragmentByTag("IntlSettingsFragment"), 1002)
        }
        binding = RecyclerBaseBinding.inflate(inflater)
        // The inflated binding root is wrapped by createContentView together with viewModel, the
        // instance the base fragment is given.
        return createContentView(inflater, binding.root, container, false, viewModel)
    }

    override fun onDestroyView() {
        // Clearing before super ends the event subscription and the list pipeline together with
        // the view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are observed on the main thread because handling them touches views and dialogs.
        DisposableUtils.add(
            disposables,
            settingsViewModel.events
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer(this, 13))
        )
        viewModel.isFirstLoad.value = true
        viewModel.isNetworkAvailable.value = false
        viewModel.isLoaded.value = true
        loadingDialog = LoadingDialog(context)
        // requireArguments throws if the fragment was created without arguments.
        roamingInfo = requireArguments().getParcelable("roaming_data")
        val path = requireArguments().getString("x-path")
        val model = settingsViewModel
        val info = roamingInfo
        // With data in the arguments, a Launch event is pushed at once, with the data in a new
        // bundle under "roaming_data", the key handleViewState reads.
        if (info != null) {
            model.eventSubject.onNext(
                SettingsViewModel.ViewEvent.Launch(
                    3017,
                    Bundle().apply { putParcelable("roaming_data", info) })
            )
        } else {
            // Without roaming data in the arguments, load it for the key that the path names
            val key = when (path) {
                "settings-roaming-cap" -> "roaming_cap"
                "settings-roaming-spending-alert" -> "roaming_spending_alert"
                "settings-roaming-status" -> "roaming_status"
                else -> "no_key"
            }
            // A missing or unrecognised path fetches with "no_key". The result passes through
            // KeyPathMapper, KeyMapper and RoamingInfoMappers, then DispatchingCallback forwards
            // it to eventSubject on the main thread, and errors go to LOGGER_SECONDARY. This
            // subscription belongs to the view model, so onDestroyView does not clear it.
            val repository = model.settingsRepository
            DisposableUtils.add(
                model.compositeDisposable,
                repository.roamingDataSource.fetchRoamingInfo(key)
                    .map(KeyPathMapper(key, path, 2))
                    .map(KeyMapper(key, 2))
                    .map(RoamingInfoMappers.ROAMING_INFO)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DispatchingCallback(model.eventSubject, 11), ErrorLogConsumer.LOGGER_SECONDARY)
            )
        }
    }

    /**
     * A second SettingsViewModel delegate: this one is returned by getViewModel and carries the
     * base load flags, while settingsViewModel carries events and updates.
     */
    private val viewModel: SettingsViewModel by viewModel()
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    override fun getToolbarTitle(): String {
        // Until roamingInfo is set, the generic roaming settings title is shown.
        return roamingInfo?.title ?: getString(R.string.roaming_setting_item_title)
    }

    /**
     * Screen tag and initial message both return the same fixed class name.
     */
    override fun getScreenTag(): String {
        return "RoamingUpdateFragment"
    }

    override fun getInitialMessage(): String {
        return "RoamingUpdateFragment"
    }

    /** The roaming cap the user has set, when this screen edits the cap. */
    @JvmField
    var roamingCap: cap.RoamingCapDetails? = null
}
