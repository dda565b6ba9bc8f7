/*
 * Shows a settings screen whose content and dialogs are driven by the view model. While the
 * fragment is started, it subscribes to the view model's actions stream and its uiState stream,
 * and each ViewEvent goes through handleUiState on the main thread. That handler swaps the
 * renderer's binder, navigates through the host's FragmentFactory, tracks analytics or builds
 * dialogs. Dialogs made by makeSphereDialog target this fragment with a request code, so their
 * results come back through onActivityResult, which updates roaming, refreshes, resets caches or
 * opens app settings. onAttach must create the renderer and binders before onViewCreated gives the
 * renderer its views, and onStop drops every subscription made in onStart.
 */
package com.alsabex.selfcare.v2.settings.view

import app.analytics.actions.ActionTracker
import app.dashboard5.EmptyRunnable
import app.dashboard5.ErrorDialogs
import alerts.NoOpAction
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.refresh.SettingsRecyclerBinder
import binders.SettingsRefreshListener
import app.refresh.SettingsSimpleBinder
import cache.CacheManager
import callbacks.SettingsCallbacks
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.BlockingDialog
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel.ViewEvent
import consumers.SettingsActionConsumer
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import errors.ErrorMapper
import handlers.ErrorHandlers
import helpers.FragmentHelpers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import listeners.NoOpRunnable
import listeners.ParentalControlClickListener
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import rendering.SettingsRenderer
import app.roaming.model.RoamingPopupItem
import app.roaming.model.RoamingSetRequest
import tasks.NotificationCleanupTask
import timber.log.Timber
import settings.SettingsTracker
import app.util.AppUtils

class IntlSettingsFragment : BaseFragment() {

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_STATE = 0
        /**
         * These request codes only need to differ from one another; each one picks a branch in
         * onActivityResult.
         */
        private const val REQUEST_ROAMING_POPUP_DIALOG = 1001
        private const val REQUEST_ROAMING_PROCESS_DIALOG = 1002
        private const val REQUEST_CLEAR_CACHES_DIALOG = 1004
        private const val REQUEST_PERMISSION_DIALOG = 1005
        /**
         * This code goes to requestPermissions, so its answer arrives in
         * onRequestPermissionsResult and not in onActivityResult.
         */
        private const val REQUEST_LOCATION_PERMISSION = 123
        /**
         * Every sphere dialog here is shown under this single tag, which lets dismissSphereDialog
         * find the current one without holding a reference.
         */
        private const val SPHERE_DIALOG_TAG = "SphereDialogFragment"

        /** Class-init marker read by Java dispatchers. */
        const val defaultState = 0
        const val DEFAULT_INDEX = 0

        /**
         * The bundle becomes the fragment's arguments, so the framework keeps it when it recreates
         * the fragment.
         */
        @JvmStatic
        fun newInstance(arguments: Bundle) = IntlSettingsFragment().apply {
            this.arguments = arguments
        }

        /**
         * This is static and takes the fragment explicitly. It is called only from the uiState
         * subscription in onStart, after observeOn(mainThread), so it can touch views. Event types
         * not matched below are ignored.
         */
        @JvmStatic
        fun handleUiState(fragment: IntlSettingsFragment, viewEvent: ViewEvent) {
            Timber.d("onNext: ${viewEvent.javaClass.simpleName}")

            when (viewEvent) {
                is ViewEvent.Loading -> {
                    fragment.pbLoading.visibility = View.VISIBLE
                }
                is ViewEvent.Empty -> {
                    // An Empty state does not draw anything; it only asks the view model to load
                    // again, and the answer returns later through uiState.
                    fragment.viewModel.onRefreshData()
                }
                is ViewEvent.RoamingItems -> {
                    fragment.run {
                        pbLoading.visibility = View.GONE
                        // RoamingItems render through the legacy recycler binder and QuiltResponse
                        // through the simple binder. The binder is reassigned only when it
                        // differs, so a RoamingItems event followed by a QuiltResponse switches
                        // legacy to quilt, while two RoamingItems events in a row keep the current
                        // binder.
                        if (renderer.binder != legacy) {
                            renderer.binder = legacy
                        }
                        renderer.render(viewEvent)
                    }
                }
                is ViewEvent.QuiltResponse -> {
                    fragment.run {
                        pbLoading.visibility = View.GONE
                        if (renderer.binder != quilt) {
                            renderer.binder = quilt
                        }
                        renderer.render(viewEvent)
                    }
                }
                is ViewEvent.Navigate -> {
                    // Only three target ids produce a tracking call. Every Navigate, tracked or
                    // not, is then handed to the host factory, and it is dropped when the host is
                    // not a FragmentFactory.
                    when (viewEvent.targetId) {
                        3002 -> {
                            fragment.tracker.trackFreedomPack()
                        }
                        3010 -> {
                            fragment.tracker.trackReportProblem()
                        }
                        5003 -> {
                            fragment.tracker.trackIntlPhones()
                        }
                        else -> {
                        }
                    }
                    fragment.fragmentFactory?.createFragment(
                            viewEvent.targetId,
                            false,
                            viewEvent.extras
                    )
                }
                is ViewEvent.ShowAction -> fragment.actionTracker?.handleAction(viewEvent.action)
                is ViewEvent.ShowAmount -> {
                    AppUtils.showAmount(fragment.requireContext(), viewEvent.count)
                }
                is ViewEvent.ShowDetail -> {
                    val detail = viewEvent.detail
                    CommonActionDialog.ActionDialogBuilder().apply {
                        title = detail.title
                        subtitle = detail.subtitle
                        // A subscribed detail gets an empty primary button and an unsubscribe
                        // secondary button. Otherwise the description becomes the primary text and
                        // the secondary button reads subscribe. The subscribed flag also travels
                        // as the dialog's extras.
                        buttonText = if (detail.subscribed) "" else detail.description
                        secondaryButtonText = if (detail.subscribed) fragment.getString(R.string.plus_unsubscribe)
                        else fragment.getString(R.string.plus_subscribe)
                        extras = detail.subscribed
                        neutralListener = ParentalControlClickListener(
                                fragment,
                                detail
                        )
                    }.show(fragment.context)
                }
                is ViewEvent.ShowPlan -> {
                    // This works like Navigate but tracks nothing, and the new fragment targets
                    // this one with REQUEST_ROAMING_PROCESS_DIALOG, so an OK result from it
                    // triggers a data refresh in onActivityResult.
                    fragment.fragmentFactory
                            ?.createFragment(
                                    viewEvent.targetId, false, viewEvent.extras
                            )
                            ?.setTargetFragment(
                                    fragment, REQUEST_ROAMING_PROCESS_DIALOG
                            )
                }
                is ViewEvent.Dismiss -> {
                    fragment.showResetDialog()
                }
                is ViewEvent.ShowRoamingConfirm -> {
                    // When BlockingDialog reports itself active, it is shown and the roaming
                    // confirmation is skipped for this event.
                    if (BlockingDialog.isActive()) {
                        BlockingDialog.show(fragment.requireContext())
                    } else {
                        fragment.showUpdateConfirmDialog(viewEvent.item)
                    }
                }
                is ViewEvent.Retry -> {
                    // If coarse location is already granted, the view model is told at once.
                    // Otherwise the system prompt is raised and the answer is handled in
                    // onRequestPermissionsResult.
                    if (AppUtils.hasPermission(
                                    fragment.requireContext(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                    ) {
                        fragment.viewModel.onLocationPermission(true)
                    } else {
                        fragment.requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                                REQUEST_LOCATION_PERMISSION
                        )
                    }
                }
                is ViewEvent.ToggleChanged -> {
                    fragment.tracker.trackToggle(viewEvent.enabled)
                }
                is ViewEvent.ToggleWithReason -> {
                    // When enabled, the fragment refreshes and then passes the reason on to the
                    // view model. When not enabled, it only shows a generic error dialog.
                    if (viewEvent.enabled) {
                        fragment.viewModel.onRefreshData()
                        fragment.viewModel.onSettingUpdated(viewEvent.reason)
                    } else {
                        ErrorDialogs.createErrorDialog(
                                fragment.activity,
                                fragment.getString(R.string.dialog_error_title),
                                fragment.getString(R.string.dialog_error_message_unknown)
                        ).show()
                    }
                }
                is ViewEvent.Reset -> {
                    fragment.openDeepLink(
                            "IntlRoaming-Off",
                            true,
                            false
                    )
                }
                is ViewEvent.Close -> {
                    // This is an informational dialog: its one positive button runs a no-op
                    // runnable, and the other action and label are null.
                    ErrorDialogs.createDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.roaming_processing_request_title),
                            fragment.getString(R.string.roaming_processing_request_body),
                            NoOpRunnable.instance,
                            null,
                            fragment.getString(R.string.roaming_processing_request_positive_button),
                            null
                    ).show()
                }
                is ViewEvent.ConfirmAction -> {
                    // The enabled flag chooses the on or off title and message. Both versions run
                    // onConfirm on continue; they differ only in the cancel action object.
                    if (viewEvent.enabled) {
                        ErrorDialogs.createConfirmDialog(
                                fragment.context,
                                R.string.setting_turning_on_autoboost_title,
                                R.string.setting_turning_on_autoboost_message,
                                viewEvent.onConfirm,
                                EmptyRunnable(),
                                R.string.continue_,
                                R.string.cancel
                        ).show()
                    } else {
                        ErrorDialogs.createConfirmDialog(
                                fragment.context,
                                R.string.setting_turning_off_autoboost_title,
                                R.string.setting_turning_off_autoboost_message,
                                viewEvent.onConfirm,
                                NoOpAction(),
                                R.string.continue_,
                                R.string.cancel
                        ).show()
                    }
                }
                is ViewEvent.ErrorEvent -> {
                    // The dialog title depends on params["setting"]: only "parental_control" gets
                    // the parental control title. The message depends on the mapped exception's
                    // title, and an unknown title or a null mapping falls back to the
                    // unknown-error text. For example, a mapped exception titled
                    // "ERROR_DUPLICATE_REQUEST" with setting "roaming" produces the oops title
                    // together with the duplicate-request message.
                    val underlyingError: GeneralServiceException? =
                            ErrorMapper.map(viewEvent.error)

                    val dialogTitle = when (viewEvent.params["setting"]) {
                        "parental_control" -> {
                            fragment.getString(R.string.prnt_ctrl_err_title)
                        }
                        else -> {
                            fragment.getString(R.string.oops)
                        }
                    }

                    val msg = underlyingError?.let {
                        when (it.title) {
                            "ERROR_DUPLICATE_REQUEST" -> {
                                fragment.getString(R.string.prnt_ctrl_err_duplicate_request)
                            }
                            "ERROR_EXTERNAL_SERVICE_RESPONSE_CORRUPTED" -> {
                                fragment.getString(R.string.prnt_ctrl_err_external_response_corrupted)
                            }
                            "ERROR_CONFIGURATION_NOT_SUPPORTED" -> {
                                fragment.getString(R.string.prnt_ctrl_err_configuration_not_supported)
                            }
                            else -> {
                                fragment.getString(R.string.dialog_error_message_unknown)
                            }
                        }
                    } ?: fragment.getString(R.string.dialog_error_message_unknown)

                    val dialog = makeSphereDialog {
                        title = dialogTitle
                        message = msg
                        positiveButton = fragment.getString(R.string.close)
                    }
                    AppUtils.showDialog(fragment, dialog, SPHERE_DIALOG_TAG)
                }
                else -> {
                }
            }
        }

        // Builds the sphere dialog and passes the builder's values as its arguments
        private fun makeSphereDialog(block: DialogBuilder.() -> Unit): SphereDialogFragment {
            // The block fills the builder first, and then its values are copied into argument
            // keys. Extras are added last with putAll, so an extras entry that uses one of these
            // four keys replaces the builder's value.
            val builder = DialogBuilder()
            builder.block()
            val dialog = SphereDialogFragment()
            val bundle = Bundle()
            bundle.putString("x_title", builder.title)
            bundle.putString("x_pos_btn", builder.positiveButton)
            bundle.putString("x_neg_btn", builder.negativeButton)
            bundle.putString("x-msg", builder.message)
            bundle.putAll(builder.extras)
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * The tracker is injected lazily by Koin, and the view model comes from Koin's viewModel
     * delegate, which scopes it to this fragment.
     */
    private val tracker: SettingsTracker by inject()
    val viewModel: SettingsViewModel by viewModel()
    private var fragmentFactory: FragmentFactory? = null
    @JvmField var actionTracker: ActionTracker? = null
    /**
     * renderer, legacy and quilt are created in onAttach, and pbLoading is set in onViewCreated.
     * handleUiState reads all of them, which is safe because subscriptions begin only in onStart,
     * after onViewCreated.
     */
    private lateinit var renderer: SettingsRenderer
    lateinit var pbLoading: ProgressBar
    private lateinit var legacy: SettingsRecyclerBinder
    private lateinit var quilt: SettingsSimpleBinder
    /**
     * This holds the two onStart subscriptions and is cleared in onStop. clear() leaves the
     * container usable, so the next onStart can add to it again. It is also passed to the legacy
     * binder, so anything the binder adds is cleared in onStop as well.
     */
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model observes this fragment's lifecycle from attach onward.
        lifecycle.addObserver(viewModel)
        // Safe casts leave these fields null when the host does not implement the interface, and
        // the events that use them then do nothing.
        fragmentFactory = context as? FragmentFactory
        actionTracker = context as? ActionTracker
        legacy = SettingsRecyclerBinder(viewModel, disposables)
        quilt = SettingsSimpleBinder(viewModel)
        renderer = SettingsRenderer()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.intl_layout_settings, container, false)

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request is handled. An empty grantResults array, which happens when
        // the request is interrupted, does nothing. A denial shows the dialog that can lead to the
        // app's settings page.
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        viewModel.onLocationPermission(true)
                    } else {
                        showPermissionDialog()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The actions stream is consumed on whatever scheduler it emits on. Only uiState is moved
        // to the main thread, because its handler changes views.
        disposables.add(
                viewModel.actions()
                        .subscribe(SettingsActionConsumer(this, 17))
        )
        disposables.add(
                viewModel.uiState
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { handleUiState(this, it) }
        )
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The registered callbacks route to the reset dialog, the view model's boost and settings
        // handlers, and setRoamingStatus, and they are tied to this fragment.
        FragmentHelpers.callbackRegistry(this).register(
                SettingsCallbacks(
                        ::showResetDialog, viewModel::onBoostToggle,
                        viewModel::onSettingsUpdate, ::setRoamingStatus
                ),
                this
        )

        pbLoading = view.findViewById(R.id.settings_progress)
        // Inside run, this refers to the renderer, so the renderer receives the list, the swipe
        // layout and the refresh listener that is built from it.
        renderer.run {
            rvData = view.findViewById(R.id.settings_list)
            srlRefresh = view.findViewById(R.id.swipe_layout)
            rvData.layoutManager = LinearLayoutManager(view.context)
            srlRefresh.setOnRefreshListener(
                    SettingsRefreshListener(
                            this
                    )
            )
        }
        tracker.trackScreenView()

    }

    /**
     * This builds the same "roaming_status" request as the OK path of the roaming popup, but it
     * skips the popup and the tracking.
     */
    private fun setRoamingStatus(isChecked: Boolean) {
        viewModel.updateSetting(RoamingSetRequest(isChecked, "roaming_status"))
    }

    /**
     * This does nothing when there is no fragment manager or no dialog under the shared tag.
     */
    private fun dismissSphereDialog() {
        (fragmentManager?.findFragmentByTag(SPHERE_DIALOG_TAG) as? DialogFragment)
                ?.dismiss()
    }

    /**
     * isAdded here is the fragment's own property. When the fragment is not added, or has no
     * manager, the dialog is silently not shown. An OK result leads to the cache reset branch.
     */
    private fun showResetDialog() {
        fragmentManager?.apply {
            val manager = if (isAdded) this else null
            manager?.apply {
                makeSphereDialog {
                    title = getString(R.string.setting_reset_dialog_title)
                    positiveButton = getString(R.string.roaming_toggle_popup_button)
                    message = getString(R.string.setting_reset_dialog_message)
                }.also {
                    it.setTargetFragment(this@IntlSettingsFragment, REQUEST_CLEAR_CACHES_DIALOG)
                    it.show(this, SPHERE_DIALOG_TAG)
                }
            }
        }
    }

    /**
     * The item goes into the dialog's extras under "roaming_item" so the OK branch can read it
     * back. When item.message() is null, the body falls back to a string resource.
     */
    private fun showUpdateConfirmDialog(item: RoamingPopupItem) {
        fragmentManager?.apply {
            val manager = if (isAdded) this else null
            manager?.apply {
                makeSphereDialog {
                    title = this@IntlSettingsFragment.context
                            ?.getString(R.string.au_roaming_dialog_title)
                    positiveButton = this@IntlSettingsFragment.getString(R.string.au_roaming_dialog_btn_txt)
                    message = item.message()
                            ?: this@IntlSettingsFragment.context?.getString(R.string.au_roaming_dialog_body)
                    addExtras(Bundle().apply {
                        putParcelable("roaming_item", item)
                    })
                }.also {
                    it.setTargetFragment(this@IntlSettingsFragment, REQUEST_ROAMING_POPUP_DIALOG)
                    it.show(this, SPHERE_DIALOG_TAG)
                }
            }
        }
    }

    /**
     * Unlike the reset and roaming dialogs, this one is shown through AppUtils.showDialog rather
     * than directly on the fragment manager.
     */
    private fun showPermissionDialog() {
        makeSphereDialog {
            title = getString(R.string.network_diagnosis_permission_title)
            message = getString(R.string.network_diagnosis_permission_message)
            positiveButton = getString(R.string.network_diagnosis_permission_primary)
            negativeButton = getString(R.string.network_diagnosis_permission_secondary)
        }.also {
            it.setTargetFragment(this, REQUEST_PERMISSION_DIALOG)
            AppUtils.showDialog(this, it, SPHERE_DIALOG_TAG)
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than OK, whatever its request code, only dismisses the current sphere
        // dialog.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_ROAMING_POPUP_DIALOG -> {
                    dismissSphereDialog()
                    // The item is read back from the "x_base_bundle" extra. A missing bundle, a
                    // missing item or a wrong type gives null, and then nothing is tracked or
                    // updated.
                    val item = data?.getBundleExtra(
                            "x_base_bundle"
                    )?.getParcelable<android.os.Parcelable>("roaming_item") as? RoamingPopupItem

                    // A null toggleValue also skips the tracking and the update.
                    item?.toggleValue()?.let {
                        val isRoamingEnabled = it.toBoolean()
                        tracker.trackRoamingToggle(isRoamingEnabled)
                        viewModel.updateSetting(
                                RoamingSetRequest(
                                        isRoamingEnabled,
                                        "roaming_status"
                                )
                        )
                    }
                }
                REQUEST_ROAMING_PROCESS_DIALOG -> {
                    viewModel.onRefreshData()
                }
                // The reset sets resetStarted, stamps "last_id" with the current instant in
                // ISO-8601 form, starts the notification cleanup on the io scheduler, clears both
                // caches, and then sets resetCompleted. It does not wait for the cleanup to
                // finish.
                REQUEST_CLEAR_CACHES_DIALOG -> {
                    dismissSphereDialog()
                    val model = viewModel
                    model.preferences.resetStarted.set(true)
                    val database = KoinJavaComponent.get<NotificationDatabase>(NotificationDatabase::class.java)
                    model.storage.putString("last_id", Instant.now().toString(), false)
                    model.disposables.add(
                            Single.fromCallable(NotificationCleanupTask(database, 1))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(Functions.emptyConsumer(), ErrorHandlers.DEFAULT)
                    )
                    CacheManager.getInstance().clear()
                    model.dataCache.clear()
                    // The boost limit is updated with -1 only when the boost switch is off, and
                    // that disposable goes to the view model's container.
                    if (!model.preferences.boostSwitch.isChecked) {
                        model.disposables.add(model.updateBoostLimit(-1))
                    }
                    model.preferences.resetCompleted.set(true)
                    viewModel.onRefreshData()
                }
                // This opens the system details page for this app through a "package" URI with the
                // app's package name, where location access can be granted by hand.
                REQUEST_PERMISSION_DIALOG -> {
                    dismissSphereDialog()
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        this.data = Uri.fromParts(
                                "package",
                                requireContext().packageName,
                                null
                        )
                    }.also(::startActivity)
                }
            }
        } else {
            dismissSphereDialog()
        }
    }

    override fun getToolbarTitle(): String
        = getString(R.string.screen_settings)

    /**
     * The screen tag and the initial message both use the class's simple name.
     */
    override fun getScreenTag(): String
        = IntlSettingsFragment::class.java.simpleName

    override fun getInitialMessage(): String
        = IntlSettingsFragment::class.java.simpleName

}
