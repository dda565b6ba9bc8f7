/*
 * Runs a paged network diagnosis screen whose six included layouts (start, internet connection,
 * plan subscription, data balance, speed test, completion) show one at a time, chosen by the view
 * model's navigationState from DEFAULT_STATE (0) to DEFAULT_STATE+5. The view model's LiveData
 * states drive each page's widgets, and several of them move to the next page on success, usually
 * resetting the speed test to Idle as they go. Rx subjects carry one-off events such as messages,
 * navigation, titles, loading, snackbars and the no-data dialog. They are subscribed in
 * onViewCreated and cleared in onDestroyView. Dialogs and the location permission request report
 * back through request codes 234, 345 and 123, which onActivityResult and
 * onRequestPermissionsResult handle. The page bindings are assigned in onCreateView, so everything
 * registered in onViewCreated relies on that having run first.
 */
package com.alsabex.selfcare.v2.reportnetworkissues.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import databinding.DataBalanceBinding
import app.databinding.InternetConnBinding
import app.databinding.LottieBaseBinding
import databinding.NetworkDiagnosisBinding
import app.databinding.NetworkDiagnosisCompletionBinding
import app.databinding.SpeedTestViewBinding
import databinding.StartPageBinding
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.instrumentation.Instrumentation
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.AppUtils.Companion.showDialogIfAdded
import viewmodel.ReportNetworkIssuesViewModel
import android.Manifest
import bundles.bundle
import bundles.put
import com.alsabex.selfcare.AmApplication as ClientApp
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import extensions.hide
import extensions.px
import extensions.setData
import extensions.setTextWithVisibility
import extensions.shimmerEffect
import extensions.show
import viewmodel.ReportNetworkIssuesViewModel.SpeedTestStatus as SpeedTestUiState
import viewmodel.handleResult

/**
 * A BaseFragment that only renders and forwards: ReportNetworkIssuesViewModel decides each step of
 * the diagnosis, and this class maps its states onto page layouts and passes clicks and dialog
 * results back to it.
 */
class NetworkDiagnosisFragment : BaseFragment() {
    companion object {

        /**
         * Index of the start page; the other pages are written as offsets from it, DEFAULT_STATE+1
         * through DEFAULT_STATE+5, both in the navigation observer and wherever a page change is
         * set.
         */
        const val DEFAULT_STATE = 0

        @JvmStatic fun newInstance(
            bundle: Bundle? = null
        ): NetworkDiagnosisFragment {

            // A null bundle leaves arguments null; nothing in this class reads its arguments.
            return NetworkDiagnosisFragment().apply {
                arguments = bundle
            }
        }

        /** Markers the Java dispatchers read; like DEFAULT_STATE they carry the start page index. */
        const val INIT_MARKER = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_FLAG = 0
        const val NO_VALUE = 0
        const val CLASS_INIT = 0

        /** The no-data answer [returnToDashboard] goes to the screen's noDataSubject, whose subscriber shows the dialog. */
        @JvmStatic fun showReturnToDashboardDialog(fragment: NetworkDiagnosisFragment, returnToDashboard: Boolean) {
            // In the subscriber set up in onViewCreated, only true opens the dialog; false is
            // emitted but ignored there.
            fragment.viewModel.noDataSubject.onNext(returnToDashboard)
        }
    }

    /**
     * Assigned in onCreateView; since it and the page bindings below are lateinit, reading any of
     * them before that throws.
     */
    private lateinit var binding: NetworkDiagnosisBinding
    // Views
    lateinit var startPageViewBinding: StartPageBinding
    lateinit var internetConnViewBinding: InternetConnBinding
    private lateinit var planSubscriptionViewBinding: LottieBaseBinding
    lateinit var dataBalViewBinding: DataBalanceBinding
    lateinit var speedTestViewBinding: SpeedTestViewBinding
    lateinit var completionViewBinding: NetworkDiagnosisCompletionBinding
    // ViewModel
    val viewModel: ReportNetworkIssuesViewModel by viewModel()
    // The view's subscriptions to the view model's subjects, cleared with the view.
    private val viewDisposables = CompositeDisposable()


    /**
     * Read only through currentDashboard, for its userSegments.
     */
    private val credentialsPreferences: CredentialsPreferences by inject()

    /** The signed-in user's preferences; the results tracking reads the user id from them. */
    @JvmField val userPreferences: Lazy<UserPreferences> = inject()

    @JvmField var callback: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Holds the host only when it implements FragmentFactory; otherwise it stays null and the
        // dashboard hop for request 234 in onActivityResult does nothing.
        this.callback = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the fragment framework adds the returned root
        // itself.
        binding = NetworkDiagnosisBinding.inflate(
            inflater, container, false
        )
        // Each page is an included layout inside the one root binding, so switching pages later is
        // only a matter of visibility.
        startPageViewBinding = binding.inclLlStartPage
        internetConnViewBinding = binding.layoutInternetConnectivity
        planSubscriptionViewBinding = binding.layoutPlanSubscription
        dataBalViewBinding = binding.layoutDataBalance
        speedTestViewBinding = binding.layoutSpeedTest
        completionViewBinding = binding.layoutDiagnosisCompletion
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Log page view in Instrumentation
        Instrumentation.trackResource(R.string.network_diagnosis_page_id, ViewIdentifierType.uuid, UserAction.viewLoaded)
        ClevertapUtils.trackEvent(R.string.ct_help_network_diagnosis, null)
        // Inside this apply block `this` is the view model, which is why the observers pass
        // this@NetworkDiagnosisFragment explicitly.
        viewModel.apply {
            startPageViewBinding.startPageContainer.visibility = View.VISIBLE
            // Each subscription goes into viewDisposables so onDestroyView drops it; otherwise a
            // recreated view would subscribe again and every event would be handled twice.
            viewDisposables += retrySubject.subscribe { retry() }
            viewDisposables += messageSubject.subscribe { showMessage(it) }
            viewDisposables += titleSubject.subscribe { appBarFragment?.setTitle(it) }
            viewDisposables += navigateSubject.subscribe { navigateTo(it) }
            viewDisposables += closeSubject.subscribe { close() }
            viewDisposables += loadingSubject.subscribe { showOverlayLoading(it) }
            // A true no-data event opens a one-button dialog with request code 234; on RESULT_OK,
            // onActivityResult asks the host for tab 1001 through callback.
            viewDisposables += noDataSubject.subscribe { returnToDashboard ->
                if (returnToDashboard) {
                    val builder = DialogBuilder().apply {
                        title = getString(R.string.network_diagnosis_no_data_title)
                        message = getString(R.string.network_diagnosis_no_data_message)
                        positiveButton = getString(R.string.network_diagnosis_no_data_button)
                    }
                    val dialogFragment = SphereDialogFragment()
                    dialogFragment.arguments = Bundle().apply {
                        putString("x_title", builder.title)
                        putString("x_pos_btn", builder.positiveButton)
                        putString("x_neg_btn", builder.negativeButton)
                        putString("x-msg", builder.message)
                        putAll(builder.extras)
                    }
                    dialogFragment.setTargetFragment(this@NetworkDiagnosisFragment, 234)
                    this@NetworkDiagnosisFragment.showDialogIfAdded(dialogFragment, "SphereDialogFragment")
                }
            }
            // Each snackbar event is destructured into message, action text and duration; a null
            // or blank action text gives a plain snackbar, anything else one with an action
            // button.
            viewDisposables += snackbars.subscribe { (message, actionMessage, longDuration) ->
                if(actionMessage.isNullOrBlank()) {
                    showSnackBar(message, longDuration = longDuration)
                }else{
                    showActionSnackBar(message, actionMessage, longDuration = longDuration)
                }
            }
            // Main Page
            planState.observe(viewLifecycleOwner) {
                // The start page follows planState: loading hides the go button, an error shows
                // the reload message, and both loaded outcomes bring the go button back. planState
                // has three observers in this method and each receives every change.
                it.handleResult(
                    onLoading = {
                        startPageViewBinding.apply {
                            loading.root.visibility = View.VISIBLE
                            gotoDashboard.visibility = View.GONE
                            errorPage.visibility = View.GONE
                            messageContainer.visibility = View.GONE
                        }
                    },
                    onError = {
                        startPageViewBinding.apply {
                            loading.root.visibility = View.GONE
                            gotoDashboard.visibility = View.GONE
                            errorPage.visibility = View.VISIBLE
                            messageContainer.visibility = View.VISIBLE
                            messageTitle.setTextWithVisibility(getString(R.string.dashboard_title_error))
                            messageDescription.setTextWithVisibility(getString(R.string.common_market_message_reload))
                        }
                    }, onSubscriptionLoaded = {
                        startPageViewBinding.apply {
                            loading.root.visibility = View.GONE
                            gotoDashboard.visibility = View.VISIBLE
                            errorPage.visibility = View.GONE
                            messageContainer.visibility = View.GONE
                        }
                    }, onDataLoaded = {
                        startPageViewBinding.apply {
                            loading.root.visibility = View.GONE
                            gotoDashboard.visibility = View.VISIBLE
                            errorPage.visibility = View.GONE
                            messageContainer.visibility = View.GONE
                        }
                    })
            }
            // These observers run beside the inline observers registered further down on the same
            // states; each one receives every change.
            dataBalanceState.observe(viewLifecycleOwner, app.observer.FragmentObserver(this@NetworkDiagnosisFragment, 8))
            connectionState.observe(viewLifecycleOwner, app.dashboard.observers.FragmentStateObserver(this@NetworkDiagnosisFragment, 8))
            speedTestStatus.observe(viewLifecycleOwner, app.diagnosis.observer.SpeedTestStateObserver(this@NetworkDiagnosisFragment, this, 0))
            completionState.observe(viewLifecycleOwner, app.ui.listeners2.ViewStateObserver(this@NetworkDiagnosisFragment, 9))
        }
        startPageViewBinding.apply {
            // The go button only asks for confirmation: it fires a Message whose positive action
            // is NETWORK_CONTINUE, and showMessage turns that into a dialog with request code 234.
            gotoDashboard.setOnClickListener {
                viewModel.messageSubject.fire(Message(title = "", body = context?.getString(
                    R.string.network_diagnosis_ongoing_body) ?: "",
                    negativeButton = ActionData(context?.getString(R.string.common_cancel) ?: "", EMPTY),
                    positiveButton = ActionData(context?.getString(R.string.common_yes_text) ?: "", PlusAction.NETWORK_CONTINUE.name)
                ))
            }
        }
        // Internet Connection
        internetConnViewBinding.internetConnRetry.setOnClickListener {
            viewModel.retryInternetConnection()
        }
        // connectionState drives page 1's loader and retry button. Once connected, the page index
        // is set to 1 and the speed test goes back to Idle with its pending call cleared, so a
        // test from an earlier pass does not carry over.
        viewModel.connectionState.observe(viewLifecycleOwner) {
            internetConnViewBinding.apply {
                it.handleResult(onIdle = {
                    internetConnLoader.visibility = View.GONE
                    internetConnRetry.visibility = View.GONE
                }, onLoading = {
                    internetConnLoader.visibility = View.VISIBLE
                    internetConnRetry.visibility = View.GONE
                }, onError = {
                    internetConnLoader.visibility = View.GONE
                    internetConnRetry.visibility = View.VISIBLE
                }, onConnected = {
                    viewModel.apply {
                        navigationState.value = DEFAULT_STATE+1
                        speedTestStatus.call=null
                        speedTestStatus.value= SpeedTestUiState.Idle
                    }
                    internetConnViewBinding.apply {
                        internetConnLoader.visibility = View.GONE
                        internetConnRetry.visibility = View.GONE
                    }
                })
            }
        }
        // Plan Subscription
        viewModel.planState.observe(viewLifecycleOwner) {
            // Made visible on every planState change, whatever the current page; the next
            // navigationState change hides it again unless the page is 2.
            planSubscriptionViewBinding.root.visibility = View.VISIBLE
            it.handleResult(
                onLoading = {
                    showPlanSubscriptionLoading()
                }, onSubscriptionLoaded = {
                    Handler().postDelayed({
                        viewModel.dataBalanceState.hardReset()
                        viewModel.reportNetworkIssues(true)
                    },3000)
                }, onError = { errorMessage ->
                    showFailedNotification(errorMessage)
                }, onDataLoaded = {
                    Handler().postDelayed({
                        viewModel.apply {
                            navigationState.value = DEFAULT_STATE+2
                            // Only AUTOMATIC mode starts the test here; in MANUAL mode the test
                            // waits for the manual start button that the Idle branch wires up.
                            if(testMode.value== ReportNetworkIssuesViewModel.TestMode.AUTOMATIC)
                                startSpeedTest()
                            planState.hardReset()
                        }
                    },1500)
                }
            )
        }
        // Data Balance
        dataBalViewBinding.apply {
            dataBalRetry.setOnClickListener {
                // Retries the balance for the segments read from the credentials preferences.
                viewModel.getDataBalance(currentDashboard.userSegments)
            }
            speedTestBalContinue.setOnClickListener {
                // Sets page 4 and resets the speed test to Idle with its pending call cleared, the
                // same reset as when the data balance loads.
                viewModel.apply { navigationState.value = DEFAULT_STATE+4
                    speedTestStatus.call=null
                    speedTestStatus.value= SpeedTestUiState.Idle
                }
            }
        }
        viewModel.apply {
            planState.observe(viewLifecycleOwner, app.eventlisteners.SwitchingObserver(this@NetworkDiagnosisFragment, 8))
            // dataBalanceState drives page 3: loading shows the loader, an error shows the retry
            // container, and loaded data sets page 3 and resets the speed test to Idle.
            dataBalanceState.observe(viewLifecycleOwner) {
                dataBalViewBinding.apply {
                    it.handleResult(onLoading = {
                        dataBalLoading.show()
                        dataBalRetryContainer.visibility = View.GONE
                    }, onError = {
                        dataBalLoading.hide(View.GONE)
                        dataBalRetryContainer.visibility = View.VISIBLE
                    }, onDataLoaded = {
                        viewModel.apply {
                            navigationState.value = DEFAULT_STATE+3
                            speedTestStatus.call=null
                            speedTestStatus.value= SpeedTestUiState.Idle
                        }
                        dataBalViewBinding.apply {
                            dataBalRetryContainer.visibility = View.GONE
                            dataBalLoading.hide(View.GONE)
                        }
                    })
                }
            }
        }
        // Speed Test
        speedTestViewBinding.apply {
            testAgainBtn.setOnClickListener {
                viewModel.startSpeedTest()
            }
            reportProblemBtn.setOnClickListener {
                // This button and the completion page's feedback button branch the same way: with
                // the latest traffic status, the user reports a network incident; otherwise they
                // go to maintenance information tagged with the network diagnosis source.
                if (ClientApp.session.isTrafficStatusLatest) {
                    navigateTo(DispatcherPaths.INCIDENT_REPORTING_ACTIVITY, data = bundle {
                        put(CosmosNamespace.INCIDENT_TYPE, getString(R.string.incident_type_network))
                    })
                } else {
                    navigateTo(DispatcherPaths.MAINTENANCE_INFORMATION_ACTIVITY, data = bundle {
                        put(CosmosNamespace.SOURCE, CosmosConstants.NETWORK_DIAGNOSIS)
                    })
                }
            }
        }
        viewModel.apply {
            // speedTestStatus drives the test button and the measurement area. Reset swaps the
            // test button for the test-again buttons, and Idle shows the test button in the
            // primary colour.
            speedTestStatus.observe(viewLifecycleOwner) {
                speedTestViewBinding.apply {
                    it.handleResult(onReset = {
                        testButton.visibility = View.GONE
                        testAgainBtnContainer.visibility = View.VISIBLE
                    }, onIdle = {
                        testButton.visibility = View.VISIBLE
                        testButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                        testAgainBtnContainer.visibility = View.GONE
                        if(testMode.value == ReportNetworkIssuesViewModel.TestMode.MANUAL){
                            measurementLayout.visibility = View.GONE
                            manualContainer.visibility = View.VISIBLE
                            manualStart.setOnClickListener {
                                viewModel.startSpeedTest()
                            }
                        }
                        else{
                            measurementLayout.visibility = View.VISIBLE
                            locationName.shimmerEffect(8.px,false)
                            locationName.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_location_unavailable)
                            connectionType.shimmerEffect(8.px,false)
                            connectionType.background = ContextCompat.getDrawable(requireContext(),R.drawable.ic_connection_unavailable)
                        }
                    }, onLoading = {
                        measurementLayout.visibility = View.VISIBLE
                        manualContainer.visibility = View.GONE
                        fetchingLocationConnection()
                    }, onPingCompleted = {
                        val (_,status) = it
                        if(status>20f){
                            testButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorRedError))
                        }
                    }, onCompleted = {
                        measurementLayout.visibility = View.GONE
                    }, onReconfigureUI = {
                        initialiseUI()
                    })
                }
            }
            //  Ping
            ping.observe(viewLifecycleOwner) {
                speedTestViewBinding.apply {
                    // Loading shows an ellipsis in both readings. Before any successful ping,
                    // pingText and stabilityText are empty, so an error at that point blanks both
                    // readings.
                    it.handleResult(onLoading = {
                        pingValue.text = getString(R.string.bottom_menu_ellipse)
                        stabilityValue.text = getString(R.string.bottom_menu_ellipse)
                    },onError = {
                        pingValue.text = pingText
                        stabilityValue.text = stabilityText
                    },onDataLoaded = { netpingResponse->
                        netpingResponse.apply {
                            // A successful ping caches the text and shows it. For example, ping
                            // 35 and stability 98 give "35" and "98%". The cached text is shown
                            // again on a later error.
                            pingText = "$ping"
                            stabilityText = "$stability%"
                        }
                        pingValue.text = pingText
                        stabilityValue.text = stabilityText
                    })
                }
            }
            // Speed Rating
            rating.observe(viewLifecycleOwner) {
                speedTestViewBinding.apply {
                    // While the rating loads, the readings say not available. An error puts the
                    // page back to its first look, and a loaded rating goes onto the test button.
                    it.handleResult(onLoading = {
                        settingClockUnavailable()
                    }, onError = {
                        initialiseUI()
                    }, onDataLoaded = { rating->
                        settingUI(rating)
                    })
                }
            }
            speedTestResult.observe(viewLifecycleOwner) { }
            locationName.observe(viewLifecycleOwner) {
                speedTestViewBinding.locationName.apply {
                    // While loading, the location shimmers and an error stops the shimmer. Loaded
                    // text is shown at size 16 with the location icon.
                    it.handleResult(onLoading = {
                        shimmerEffect(8.px)
                    },onError = {
                        shimmerEffect(8.px,false)
                    },onDataLoaded = {
                        setData(it, 16f, ContextCompat.getDrawable(requireContext(), R.drawable.ic_location_unavailable), null, null, false)
                    })
                }
            }
            // Connection Type
            connectionType.observe(viewLifecycleOwner) {
                speedTestViewBinding.connectionType.apply {
                    it.handleResult(onLoading = {
                        shimmerEffect(8.px)
                    },onError = {
                        shimmerEffect(8.px,false)
                    },onDataLoaded = {
                        setData(it.substring(0,it.indexOf("|")), 16f, ContextCompat.getDrawable(requireContext(), R.drawable.ic_connection_unavailable), "Connected \u0007 "+it.substring(it.indexOf("|")+1,it.length), "\u0007", true)
                    })
                }
            }
        }
        // Completion page
        completionViewBinding.apply {
            // Same branching as reportProblemBtn on the speed test page.
            feedbackBtn.setOnClickListener {
                if (ClientApp.session.isTrafficStatusLatest) {
                    navigateTo(DispatcherPaths.INCIDENT_REPORTING_ACTIVITY, data =
                        bundle { put(CosmosNamespace.INCIDENT_TYPE, getString(R.string.incident_type_network))
                        })
                } else {
                    navigateTo(DispatcherPaths.MAINTENANCE_INFORMATION_ACTIVITY, data =
                        bundle { put(CosmosNamespace.SOURCE, CosmosConstants.NETWORK_DIAGNOSIS) })
                }
            }
            backDashboardBtn.setOnClickListener{
                // Differs from the start page's confirmation by its NETWORK_GO_TO_CLOSE_FIXED
                // action and shouldResetState = false; both dialogs still report back with request
                // code 234.
                viewModel.messageSubject.fire(Message(title = "", body = context?.getString(
                    R.string.network_diagnosis_ongoing_body) ?: "",
                    negativeButton = ActionData(context?.getString(R.string.common_cancel) ?: "", EMPTY),
                    positiveButton = ActionData(context?.getString(R.string.common_yes_text) ?: "", PlusAction.NETWORK_GO_TO_CLOSE_FIXED.name), shouldResetState = false))
            }
            startAgain.setOnClickListener {
                // closeOutUSP runs before the page index goes up by one.
                viewModel.apply {
                    closeOutUSP()
                    navigationState.value+=1
                }
            }
        }
        // Hides all six pages and then shows only the one for the page index; a value outside 0..5
        // leaves every page hidden.
        viewModel.navigationState.observe(viewLifecycleOwner) { page->
            startPageViewBinding.root.visibility =View.GONE
            internetConnViewBinding.root.visibility =View.GONE
            planSubscriptionViewBinding.root.visibility =View.GONE
            dataBalViewBinding.root.visibility =View.GONE
            speedTestViewBinding.root.visibility =View.GONE
            completionViewBinding.root.visibility =View.GONE
            when(page){
                DEFAULT_STATE->{
                    startPageViewBinding.root.visibility =View.VISIBLE
                    appBarFragment?.setTitle(getString(R.string.network_diagnosis_title))
                }
                DEFAULT_STATE+1->{
                    internetConnViewBinding.root.visibility =View.VISIBLE
                    appBarFragment?.setTitle(getString(R.string.network_diagnosis_title))
                }
                DEFAULT_STATE+2->{
                    planSubscriptionViewBinding.root.visibility =View.VISIBLE
                    (planSubscriptionViewBinding.animationView.drawable as Animatable).start()
                    appBarFragment?.setTitle(getString(R.string.network_diagnosis_title))
                    // The speed test placeholders start shimmering while the plan check runs,
                    // before page 4 is shown.
                    speedTestViewBinding.locationName.shimmerEffect(8.px)
                    speedTestViewBinding.connectionType.shimmerEffect(8.px)
                }
                DEFAULT_STATE+3->{
                    dataBalViewBinding.root.visibility =View.VISIBLE
                    appBarFragment?.setTitle(getString(R.string.network_diagnosis_title))
                }
                DEFAULT_STATE+4->{
                    speedTestViewBinding.root.visibility =View.VISIBLE
                    appBarFragment?.setTitle(getString(R.string.network_diagnosis_title))
                    // Entering page 4 clears the readings and the button colour left from any
                    // earlier test.
                    speedTestViewBinding.initialiseUI()
                }
                DEFAULT_STATE+5->{
                    completionViewBinding.root.visibility =View.VISIBLE
                    // The back-to-dashboard card is hidden on entry and appears 3000 ms later.
                    completionViewBinding.backDashboardCard.visibility = View.GONE
                    Handler().postDelayed({
                        completionViewBinding.backDashboardCard.visibility = View.VISIBLE
                    },3000)
                    appBarFragment?.setTitle(getString(R.string.network_diagnosis_completion_title))
                }
            }
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose: a disposed CompositeDisposable disposes every later addition
        // at once, and the next view created for this fragment subscribes into the same container.
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 is the location request from fetchingLocationConnection. An empty result array, as
        // when the request is interrupted, is ignored.
        if (requestCode == 123 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //go through the flow again
                viewModel.connectionState.value = ReportNetworkIssuesViewModel.ConnectionState.ConnectionLoading
            } else {
                //inform the user that they cant proceed without location permission
                val builder = DialogBuilder().apply {
                    title = getString(R.string.network_diagnosis_permission_title)
                    message = getString(R.string.network_diagnosis_permission_message)
                    positiveButton = getString(R.string.network_diagnosis_permission_primary)
                    negativeButton = getString(R.string.network_diagnosis_permission_secondary)
                }
                val dialogFragment = SphereDialogFragment()
                dialogFragment.arguments = Bundle().apply {
                    putString("x_title", builder.title)
                    putString("x_pos_btn", builder.positiveButton)
                    putString("x_neg_btn", builder.negativeButton)
                    putString("x-msg", builder.message)
                    putAll(builder.extras)
                }
                // The permission dialog uses request code 345, which onActivityResult handles.
                dialogFragment.setTargetFragment(this, 345)
                showDialogIfAdded(dialogFragment, "SphereDialogFragment")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 234 comes from the no-data dialog and from every Message dialog; 345 comes from the
        // permission dialog.
        when (requestCode) {
            234 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Acts only on RESULT_OK; with a null callback nothing happens.
                    callback?.createFragmentForTab(1001, true)
                }
            }
            345 -> {
                // The permission dialog is found by its tag and dismissed whatever the result
                // code, before the answer is handled.
                fragmentManager?.findFragmentByTag("SphereDialogFragment")?.let { (it as DialogFragment).dismiss() }
                if (resultCode == Activity.RESULT_OK) {
                    //open settings page
                    val intent = Intent().apply {
                        // Opens this app's details screen in system settings, where the location
                        // permission can be granted by hand; the "package" scheme with the app's
                        // package name builds the URI this action expects.
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        this.data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                    startActivity(intent)
                }
            }
        }
    }


    // Public
    override fun getToolbarTitle(): String = getString(R.string.network_diagnosis_title)

    /**
     * getScreenTag and getInitialMessage both return "NetworkDiagnosisFragment".
     */
    override fun getScreenTag(): String = NetworkDiagnosisFragment::class.java.simpleName

    override fun getInitialMessage(): String = NetworkDiagnosisFragment::class.java.simpleName

    /** The plan subscription page, for the shared observer that plays its animation. */
    val planSubViewBinding: LottieBaseBinding get() = planSubscriptionViewBinding

    // The last successful ping's texts, shown again when a later ping fails.
    private var pingText = ""
    private var stabilityText = ""

    /** The account the diagnosis runs for; its segments pick the data balance to check. */
    private val currentDashboard: CredentialsPreferences
        get() = credentialsPreferences

    /**
     * Shows the view model's message: a string resource (resource ids carry a package byte), a
     * small screen id to open, or a [Message] dialog whose confirm button leaves the diagnosis
     * through request code 234.
     */
    private fun showMessage(message: Any) {
        // An Int is sorted by its top byte. An id such as 0x7F0E0001 shifted right 24 bits gives
        // 0x7F, non-zero, so it is read as a string and shown as a snackbar through the String
        // branch. A value below 2^24, such as 5, shifts to 0 and goes to navigateTo. A String with
        // no view is dropped, and any other type does nothing.
        when (message) {
            is Int -> if (message ushr 24 != 0) showMessage(getString(message)) else navigateTo(message)
            is String -> view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
            is Message -> {
                val dialogFragment = SphereDialogFragment()
                dialogFragment.arguments = Bundle().apply {
                    putString("x_title", message.title)
                    putString("x-msg", message.body)
                    putString("x_pos_btn", message.positiveButton?.text)
                    putString("x_neg_btn", message.negativeButton?.text)
                }
                // Every Message dialog shares request code 234, so confirming any of them leads to
                // the same dashboard hop in onActivityResult.
                dialogFragment.setTargetFragment(this, 234)
                showDialogIfAdded(dialogFragment, "SphereDialogFragment")
            }
        }
    }

    /** The plan check is running: its page shows with the animation playing. */
    private fun showPlanSubscriptionLoading() {
        planSubscriptionViewBinding.root.visibility = View.VISIBLE
        (planSubscriptionViewBinding.animationView.drawable as? Animatable)?.start()
    }

    /** The plan check failed: its message, or a general error, in a long snackbar. */
    private fun showFailedNotification(errorMessage: String?) {
        // No view means no snackbar; a null message falls back to the general error title.
        val root = view ?: return
        Snackbar.make(root, errorMessage ?: getString(R.string.dashboard_title_error), Snackbar.LENGTH_LONG).show()
    }

    /** The speed test page's first look: no readings yet, location and connection waiting. */
    private fun SpeedTestViewBinding.initialiseUI() {
        // Ellipsis readings, shimmering placeholders and the primary colour on the test button;
        // entering page 4 and a rating error both come back to this state.
        pingValue.text = getString(R.string.bottom_menu_ellipse)
        stabilityValue.text = getString(R.string.bottom_menu_ellipse)
        locationName.shimmerEffect(8.px)
        connectionType.shimmerEffect(8.px)
        testButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    }

    /** The rating is being measured: the readings say not available until it is in. */
    private fun SpeedTestViewBinding.settingClockUnavailable() {
        pingValue.text = getString(R.string.not_available)
        stabilityValue.text = getString(R.string.not_available)
    }

    /** Shows the measured [rating] on the test button, in the rating's colour. */
    private fun SpeedTestViewBinding.settingUI(rating: Float) {
        // The text and colour resource ids come from the view model's mapping of the rating.
        testButton.text = getString(viewModel.getRatingText(rating))
        testButton.setBackgroundColor(ContextCompat.getColor(requireContext(), viewModel.getRatingColor(rating)))
    }

    /**
     * Looks up the location and connection of the running test. Without the location permission it
     * is asked for (request code 123), and the lookup runs again once it is granted.
     */
    private fun SpeedTestViewBinding.fetchingLocationConnection() {
        locationName.shimmerEffect(8.px)
        connectionType.shimmerEffect(8.px)
        // Only coarse location is checked. The early return means no lookup runs until
        // onRequestPermissionsResult, and on a grant that sets connectionState to
        // ConnectionLoading rather than calling the lookup directly.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 123)
            return
        }
        viewModel.fetchLocationAndConnection(requireContext())
    }
}
