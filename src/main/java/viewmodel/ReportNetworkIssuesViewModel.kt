package viewmodel

import analytics.AnalyticsTracker
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import repository.NetworkDiagnosisRepository
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager
import com.alsabex.selfcare.v2.reportnetworkissues.model.DiagnosisDataBalance
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import util.NetworkUtils
import io.reactivex.subjects.PublishSubject
import app.solleno.NetworkDiagnosisSource
import app.solleno.SpeedTestCallback
import app.speedtest.SpeedTestResponse

class ReportNetworkIssuesViewModel(val repository: NetworkDiagnosisRepository, val tracker: AnalyticsTracker, val deviceInfoProvider: NetworkDiagnosisSource, val speedTestRunner: SpeedTestCallback) : ViewModel() {
    var autoDiagnosis: NetworkDiagnosisResults.AutoDiagnosis? = null
    var comment: String = ""
    val completeSubject: PublishSubject<Boolean> = PublishSubject.create()
    val connectionState: MutableLiveData<ConnectionState> = MutableLiveData<ConnectionState>(ConnectionState.ConnectionNone)
    @JvmField
    val connectionType: MutableLiveData<String> = MutableLiveData<String>("")

    val dataBalanceState: StateLiveData<DataBalanceState> = StateLiveData<DataBalanceState>(DataBalanceState.BalanceNone)
    val disposables: CompositeDisposable = CompositeDisposable()
    var dismissSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** Where the speed test ran. */
    val testLocation: MutableLiveData<NetworkDiagnosisResults.SpeedTestLocation> = MutableLiveData<NetworkDiagnosisResults.SpeedTestLocation>(
        NetworkDiagnosisResults.SpeedTestLocation()
    )
    val locationName: MutableLiveData<String> = MutableLiveData<String>("")
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    var notes: String = ""
    val ping: MutableLiveData<Long> = MutableLiveData()
    val planState: StateLiveData<PlanState> = object : StateLiveData<PlanState>(PlanState.PlanNone) {
        private var started = false

        // The diagnosis starts when a screen first watches the plan check; retry() runs it again.
        override fun onActive() {
            if (started) return
            started = true
            start()
        }
    }
    val rating: MutableLiveData<Float> = MutableLiveData()
    @JvmField
    val retrySubject: PublishSubject<Boolean> = PublishSubject.create()
    @JvmField
    val snackbarSubject: PublishSubject<Int> = PublishSubject.create()
    var speedTestPhase: SpeedTestResponse.SpeedTestPhase? = null
    var speedTestResults: NetworkDiagnosisResults.SpeedTestResults? = null
    @JvmField
    val speedTestStatus: StateLiveData<SpeedTestStatus> = StateLiveData<SpeedTestStatus>(SpeedTestStatus.SpeedTestIdle)
    @JvmField
    val testMode: MutableLiveData<TestMode> = MutableLiveData<TestMode>(TestMode.TestModeFresh)
    @JvmField
    val closeSubject: PublishSubject<Boolean> = PublishSubject.create()
    val contactEmail: MutableLiveData<String> = MutableLiveData<String>("")

    val contactName: MutableLiveData<String> = MutableLiveData<String>("")
    /** A string resource id, or a [com.alsabex.selfcare.v2.reportnetworkissues.view.Message] dialog. */
    @JvmField
    val messageSubject: PublishSubject<Any> = PublishSubject.create()
    val navigateSubject: PublishSubject<Int> = PublishSubject.create()
    /** The page NetworkDiagnosisFragment shows, from 0 (start) to 5 (completion). */
    val navigationState: PageLiveData = PageLiveData()

    /** Where the finished test leads: the dashboard or the speed test again. */
    val completionState: MutableLiveData<NavigationState> = MutableLiveData<NavigationState>(NavigationState.NavNone)
    var results: MutableLiveData<NetworkDiagnosisResults> = MutableLiveData()
    val resultsSubject: PublishSubject<NetworkDiagnosisResults> = PublishSubject.create()
    @JvmField
    val titleSubject: PublishSubject<String> = PublishSubject.create()

    fun getProgressVisibility(speedTestStatus: SpeedTestStatus): Int {
        // The progress indicator shows only in the pre-test and running states.
        return if (speedTestStatus !is SpeedTestStatus.SpeedTestPreTest && speedTestStatus !is SpeedTestStatus.SpeedTestRunning) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getSpeedTestTitle(speedTestStatus: SpeedTestStatus): Int {
        if (speedTestStatus is SpeedTestStatus.SpeedTestPreTest) {
            return R.string.network_diagnosis_speed_test_title_pretest
        }
        return if (speedTestStatus is SpeedTestStatus.SpeedTestRunning) {
            R.string.network_diagnosis_speed_test_title_testing
        } else {
            R.string.network_diagnosis_speed_test_title_post
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Completing the subjects sends onComplete to observers before the disposable group is
        // disposed.
        messageSubject.onComplete()
        titleSubject.onComplete()
        navigateSubject.onComplete()
        closeSubject.onComplete()
        dismissSubject.onComplete()
        completeSubject.onComplete()
        snackbarSubject.onComplete()
        retrySubject.onComplete()
        loadingSubject.onComplete()
        resultsSubject.onComplete()
        disposables.dispose()
    }

    fun onSpeedTestFinished() {
        // postValue applies its value later on the main thread, so reads of these LiveData values
        // further down in this method still see the state from before these posts.
        speedTestStatus.postValue(SpeedTestStatus.SpeedTestDone)
        updateNavigation()
        // In saved mode the live values are stored as the results. In none mode the stored results
        // are pushed back into the live values. Fresh and done modes only emit the results below.
        val becomesDone = testMode.value == TestMode.TestModeSaved || testMode.value == TestMode.TestModeNone
        if (testMode.value == TestMode.TestModeSaved) {
            testMode.postValue(TestMode.TestModeDone)
            // Keep the current measurements as the saved results
            speedTestResults = NetworkDiagnosisResults.SpeedTestResults(ping.value, rating.value, connectionType.value, testLocation.value)
        } else if (testMode.value == TestMode.TestModeNone) {
            testMode.postValue(TestMode.TestModeDone)
            // Put the saved results back into the displayed values
            val speedTestResults = this.speedTestResults
            // Only non-null saved fields overwrite; a null field leaves the live value as it is.
            if (speedTestResults != null) {
                val savedPing = speedTestResults.ping
                if (savedPing != null) {
                    ping.postValue(savedPing.toLong())
                }
                val savedRating = speedTestResults.rating
                if (savedRating != null) {
                    rating.postValue(savedRating.toFloat())
                }
                val savedConnectionType: String? = speedTestResults.connectionType
                if (savedConnectionType != null) {
                    connectionType.postValue(savedConnectionType)
                }
                val savedLocation: NetworkDiagnosisResults.SpeedTestLocation? = speedTestResults.location
                if (savedLocation != null) {
                    testLocation.postValue(savedLocation)
                }
                val resultLocation: NetworkDiagnosisResults.SpeedTestLocation? = speedTestResults.location
                if (resultLocation != null) {
                    val resultLocationName: String? = resultLocation.name
                    if (resultLocationName != null) {
                        locationName.postValue(resultLocationName)
                    }
                }
            }
        }
        // Emitted in every test mode, not only after a change above.
        resultsSubject.onNext(buildResults(becomesDone || testMode.value == TestMode.TestModeDone))
        speedTestResult.postValue(buildSpeedTestResults())
        state.postValue(State.Finished)
    }

    fun updateLocation(speedTestLocation: NetworkDiagnosisResults.SpeedTestLocation?) {
        // A null location is still posted, but locationName then keeps its previous value.
        testLocation.postValue(speedTestLocation)
        if (speedTestLocation != null) {
            val name: String? = speedTestLocation.name
            if (name != null) {
                locationName.postValue(name)
            }
        }
    }

    fun updateNavigation() {
        // A zero balance or an offline connection always leads to the speed test screen. Otherwise
        // a rating above 1.0, or an idle test, leads to the dashboard, and a null rating counts as
        // 0. Example: a finished test rated 0.8 goes to the speed test, and one rated 1.5 goes to
        // the dashboard.
        if (dataBalanceState.value !is DataBalanceState.BalanceZero && connectionState.value !is ConnectionState.ConnectionOffline) {
            val value: Float? = rating.value
            val floatValue: Float = value?.toFloat() ?: 0.0f
            // Strictly greater, so a rating of exactly 1.0 does not reach the dashboard unless the
            // test is idle.
            if (floatValue > 1.0f || speedTestStatus.value is SpeedTestStatus.SpeedTestIdle) {
                completionState.postValue(NavigationState.NavToDashboard)
                return
            }
        }
        completionState.postValue(NavigationState.NavToSpeedTest)
    }

    fun backToDashboard() {
        snackbarSubject.onNext(R.string.network_diagnosis_back_to_dashboard)
        navigateSubject.onNext(1001)
    }

    fun declineSpeedTest() {
        snackbarSubject.onNext(R.string.network_diagnosis_decline_speed_test)
        // setValue, so this must run on the main thread, and updateNavigation below already sees
        // Idle.
        speedTestStatus.value = SpeedTestStatus.SpeedTestIdle
        updateNavigation()
    }

    fun runSpeedTest() {
        snackbarSubject.onNext(R.string.network_diagnosis_run_speed_test)
        // Set synchronously, so the status is Running before the runner starts; this must be
        // called on the main thread.
        speedTestStatus.value = SpeedTestStatus.SpeedTestRunning
        speedTestRunner.start(this)
    }

    fun onSkipPressed() {
        // With a zero balance the test is declined outright instead of being shown as pre-test.
        if (dataBalanceState.value is DataBalanceState.BalanceZero) {
            declineSpeedTest()
        } else {
            speedTestStatus.postValue(SpeedTestStatus.SpeedTestPreTest)
        }
    }

    /**
     * Below 1 is poor, 1 up to but not including 5 is ok, and 5 and above is great; for example
     * 1.0 and 4.99 are both ok. getRatingColor uses the same bands.
     */
    fun getRatingText(f: Float): Int {
        return if (f < 1.0f) {
            R.string.network_diagnosis_speed_test_network_rating_poor
        } else if (f < 5.0f) {
            R.string.network_diagnosis_speed_test_network_rating_ok
        } else {
            R.string.network_diagnosis_speed_test_network_rating_great
        }
    }

    fun getRatingColor(f: Float): Int {
        return if (f < 1.0f) {
            R.color.uiErr
        } else if (f < 5.0f) {
            R.color.circlesPrimary
        } else {
            R.color.uiSuccess
        }
    }

    fun buildAutoDiagnosis(): NetworkDiagnosisResults.AutoDiagnosis {
        // A preset autoDiagnosis takes precedence, and the fields below are built only when none
        // is set.
        val autoDiagnosis = this.autoDiagnosis
        if (autoDiagnosis != null) {
            return autoDiagnosis
        }
        var planName = "-"
        val planState = this.planState.value
        if (planState is PlanState.PlanBase) {
            planName = "Base Plan"
        } else if (planState is PlanState.PlanUnlimitedAddon) {
            planName = "UNLIMITED data add-on"
        } else if (planState is PlanState.PlanUnlimitedBoost) {
            planName = "UNLIMITED data boost"
        }
        // Every state other than throttled, including none and zero, reports "Yes".
        val dataStatus = if (this.dataBalanceState.value !is DataBalanceState.BalanceThrottled) "Yes" else "Throttled"
        val dataBalanceState = this.dataBalanceState.value
        val balance: String
        if (dataBalanceState is DataBalanceState.BalanceFinite) {
            balance = (this.dataBalanceState.value as DataBalanceState.BalanceFinite).balance
        } else if (dataBalanceState is DataBalanceState.BalanceUnlimitedMonthlyAddon) {
            balance = (this.dataBalanceState.value as DataBalanceState.BalanceUnlimitedMonthlyAddon).balance
        } else if (dataBalanceState is DataBalanceState.BalanceZero || dataBalanceState == DataBalanceState.BalanceThrottled) {
            balance = "Zero"
        } else {
            balance = "-"
        }
        var connectivity = "-"
        val connectionState = this.connectionState.value
        if (connectionState is ConnectionState.ConnectionOnline) {
            connectivity = "Yes"
        } else if (connectionState is ConnectionState.ConnectionOffline) {
            connectivity = "No"
        }
        return NetworkDiagnosisResults.AutoDiagnosis(planName, dataStatus, balance, connectivity)
    }

    fun buildResults(): NetworkDiagnosisResults = buildResults(testMode.value == TestMode.TestModeDone)

    private fun buildResults(withSpeedTest: Boolean): NetworkDiagnosisResults {
        return NetworkDiagnosisResults(
            buildAutoDiagnosis(),
            NetworkDiagnosisResults.UserDetails(comment, contactName.value, contactEmail.value, notes),
            deviceInfoProvider.getDeviceInfo(),
            if (withSpeedTest) buildSpeedTestResults() else null,
            deviceInfoProvider.getSignalInfo(),
            deviceInfoProvider.getSimInfo(),
            deviceInfoProvider.getCellInfo()
        )
    }

    fun buildSpeedTestResults(): NetworkDiagnosisResults.SpeedTestResults {
        val speedTestResults = this.speedTestResults
        // A stored result that is not complete is replaced by the current live values.
        return if (speedTestResults == null ||
            !speedTestResults.isComplete
        ) {
            NetworkDiagnosisResults.SpeedTestResults(
                ping.value,
                rating.value,
                connectionType.value,
                testLocation.value
            )
        } else {
            speedTestResults
        }
    }

    /** Manual diagnosis form buttons (ManualDiagnosisFragment). */
    /** Starts the diagnosis over: fresh test mode, then the screen's retry runs it again. */
    fun restart() {
        testMode.value = TestMode.TestModeFresh
        retrySubject.onNext(true)
    }

    fun onPrimaryClicked() = runSpeedTest()

    /** The manual diagnosis screen's start button: runs the diagnosis over from a fresh state. */
    fun startDiagnosis() = restart()

    fun onSecondaryClicked() = declineSpeedTest()

    fun onTertiaryClicked() {
        messageSubject.onNext(R.string.manual_diagnosis_to_report_diagnosis)
        navigateSubject.onNext(2059)
    }

    fun onQuaternaryClicked() {
        snackbarSubject.onNext(R.string.manual_diagnosis_network_settings)
        titleSubject.onNext("android.settings.WIRELESS_SETTINGS")
    }

    fun onTitleClicked() = backToDashboard()

    /** The readings of the last finished test. */
    val speedTestResult: MutableLiveData<NetworkDiagnosisResults.SpeedTestResults> = MutableLiveData()

    /** Emits true when the line has no data left, so the diagnosis leads back to the dashboard. */
    val noDataSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** [snackbarSubject]'s messages as NetworkDiagnosisFragment shows them. */
    val snackbars: Observable<Snackbar>
        get() = snackbarSubject.map { Snackbar(it) }

    /** NetworkDiagnosisFragment's flow: the connection check and the plan check. */
    private fun start() {
        retryInternetConnection()
        reportNetworkIssues(false)
    }

    /** Runs the diagnosis again from the start page. */
    fun retry() {
        navigationState.value = 0
        closeOutUSP()
        start()
    }

    /** Checks whether the device is online; the internet page's retry. */
    fun retryInternetConnection() {
        connectionState.value = ConnectionState.ConnectionLoading
        connectionState.value =
            if (deviceInfoProvider.isConnected()) ConnectionState.ConnectionOnline else ConnectionState.ConnectionOffline
    }

    /**
     * The plan check. First ([subscriptionLoaded] false) it loads the line's plan; then, with
     * [subscriptionLoaded], it loads the data balance, whose page the screen then shows.
     */
    fun reportNetworkIssues(subscriptionLoaded: Boolean) {
        if (subscriptionLoaded) {
            loadDataBalance(null) {}
            return
        }
        planState.call?.dispose()
        planState.value = PlanState.PlanLoading
        planState.call = repository.api.getSubscription()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ planState.value = PlanState.of(it.plan) }, { planState.value = PlanState.PlanError(it.message) })
    }

    /** Loads the data left on the line for the user's [segments]; the data balance page's retry. */
    fun getDataBalance(segments: String?) = loadDataBalance(segments) {}

    private fun loadDataBalance(segments: String?, onLoaded: () -> Unit) {
        dataBalanceState.call?.dispose()
        dataBalanceState.value = DataBalanceState.BalanceLoading
        dataBalanceState.call = repository.api.getDataBalance(segments)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val state = DataBalanceState.of(it)
                dataBalanceState.value = state
                if (state is DataBalanceState.BalanceZero) noDataSubject.onNext(true)
                onLoaded()
            }, { dataBalanceState.value = DataBalanceState.BalanceError })
    }

    /** Starts a speed test: the ping, then the download, which ends in [onSpeedTestFinished]. */
    fun startSpeedTest() {
        speedTestStatus.value = SpeedTestStatus.SpeedTestRunning
        ping.value = null
        rating.value = null
        speedTestRunner.start(this)
    }

    /** Fills [locationName] and [connectionType] ("type|detail") for the running test. */
    fun fetchLocationAndConnection(context: Context) {
        connectionType.value = NetworkUtils.getNetworkType(context) + "|" + (deviceInfoProvider.getSignalInfo().mediaType ?: "")
        AsyncLocationManager(context).requestLocation(object : AsyncLocationManager.LocationUpdateListener {
            override fun onLocationUpdate(locationAddress: AsyncLocationManager.LocationAddress?) {
                val latLng = locationAddress?.latLng
                if (latLng == null) {
                    locationName.value = null
                    return
                }
                updateLocation(NetworkDiagnosisResults.SpeedTestLocation(
                    "%.4f, %.4f".format(latLng.latitude, latLng.longitude), latLng.latitude, latLng.longitude, locationAddress.accuracy
                ))
            }
        })
    }

    /** Ends the current test run: drops what is pending and its readings, ready for a new run. */
    fun closeOutUSP() {
        speedTestStatus.hardReset()
        ping.value = null
        rating.value = null
        testMode.value = TestMode.TestModeFresh
    }

    // The report form (ReportDiagnosisFragment) and the dispatchers of the diagnosis screens.

    /** Where the user says the problem happens, as typed in the report form. */
    @JvmField
    var location: String = ""

    /** The user's description of the problem, as typed in the report form. */
    @JvmField
    var details: String = ""

    /** String resource ids of the analytics events the screens send. */
    @JvmField
    val instrumentationEvents: PublishSubject<Int> = PublishSubject.create()

    /** Tells whether the device is online before a report is sent. */
    @JvmField
    val networkChecker: NetworkDiagnosisSource = deviceInfoProvider

    /** The report built when the user sends the form. */
    @JvmField
    val report: MutableLiveData<NetworkDiagnosisResults> = MutableLiveData()

    /** Emits when a report could not be sent because the device is offline. */
    @JvmField
    val noNetwork: PublishSubject<Boolean> = PublishSubject.create()

    /** The dispatchers' names for [messageSubject] and [navigateSubject]. */
    @JvmField
    val messageRes: PublishSubject<Any> = messageSubject
    @JvmField
    val messageEvents: PublishSubject<Any> = messageSubject
    @JvmField
    val navigationEvents: PublishSubject<Int> = navigateSubject

    /** System settings screens (Settings actions) the user is sent to. */
    @JvmField
    val settingsActions: PublishSubject<String> = PublishSubject.create()

    /** Whether the report form's diagnosis is running or done. */
    val state: MutableLiveData<State> = MutableLiveData()

    /** The results with the form's texts as the user details. */
    fun createReport(): NetworkDiagnosisResults {
        comment = details
        notes = location
        return buildResults()
    }

    /** Sends the finished diagnosis as a report, or tells the form the device is offline. */
    fun submitReport() {
        if (networkChecker.isConnected()) report.postValue(createReport()) else noNetwork.onNext(true)
    }

    /** Runs the diagnosis of the report form: the speed test, which ends in [onSpeedTestFinished]. */
    fun runDiagnosis() {
        speedTestRunner.start(this)
    }

    abstract class State {
        object Running : State()
        object Finished : State()
    }

    /** A snackbar: its text, an optional action label, and whether it stays long. */
    data class Snackbar(@androidx.annotation.StringRes val message: Int, val actionMessage: String? = null, val longDuration: Boolean = false)

    /**
     * These state classes are abstract, not sealed, so the checks here use is or == and any
     * unmatched state falls to a default branch.
     */
    abstract class ConnectionState {
        object ConnectionLoading : ConnectionState()
        object ConnectionNone : ConnectionState()
        object ConnectionOffline : ConnectionState()
        object ConnectionOnline : ConnectionState()

        /** Runs the branch for this state: none, checking, offline or online. */
        fun handleResult(onIdle: () -> Unit = {}, onLoading: () -> Unit = {}, onError: () -> Unit = {}, onConnected: () -> Unit = {}) {
            when (this) {
                ConnectionNone -> onIdle()
                ConnectionLoading -> onLoading()
                ConnectionOffline -> onError()
                ConnectionOnline -> onConnected()
            }
        }
    }

    abstract class DataBalanceState {
        class BalanceFinite(@JvmField val balance: String) : DataBalanceState()
        object BalanceInfinite : DataBalanceState()
        object BalanceNone : DataBalanceState()
        object BalanceUnknown : DataBalanceState()
        object BalanceThrottled : DataBalanceState()
        class BalanceUnlimitedMonthlyAddon(@JvmField val balance: String) : DataBalanceState()
        object BalanceZero : DataBalanceState()
        object BalanceLoading : DataBalanceState()
        object BalanceError : DataBalanceState()

        /** Runs the branch for this state; every known balance counts as loaded, none runs nothing. */
        fun handleResult(onLoading: () -> Unit = {}, onError: () -> Unit = {}, onDataLoaded: () -> Unit = {}) {
            when (this) {
                BalanceNone -> Unit
                BalanceLoading -> onLoading()
                BalanceError -> onError()
                else -> onDataLoaded()
            }
        }

        companion object {
            fun of(balance: DiagnosisDataBalance): DataBalanceState = when {
                balance.throttled == true -> BalanceThrottled
                balance.zero == true -> BalanceZero
                balance.monthlyAddon == true -> BalanceUnlimitedMonthlyAddon(balance.balance ?: "-")
                balance.unlimited == true -> BalanceInfinite
                balance.balance == null -> BalanceUnknown
                else -> BalanceFinite(balance.balance)
            }
        }
    }

    abstract class NavigationState {
        object NavNone : NavigationState()
        object NavToDashboard : NavigationState()
        object NavToSpeedTest : NavigationState()
    }

    abstract class PlanState {
        object PlanNone : PlanState()
        object PlanBase : PlanState()
        object PlanUnknown : PlanState()
        object PlanUnlimitedAddon : PlanState()
        object PlanUnlimitedBoost : PlanState()
        object PlanLoading : PlanState()
        class PlanError(val message: String?) : PlanState()

        /** The data balance was loaded after the plan: the plan check is done. */
        object PlanDataLoaded : PlanState()

        /** Runs the branch for this state; a known plan (or an unknown one) counts as the subscription loaded. */
        fun handleResult(
            onLoading: () -> Unit = {},
            onError: (String?) -> Unit = {},
            onSubscriptionLoaded: () -> Unit = {},
            onDataLoaded: () -> Unit = {}
        ) {
            when (this) {
                PlanNone -> Unit
                PlanLoading -> onLoading()
                is PlanError -> onError(message)
                PlanDataLoaded -> onDataLoaded()
                else -> onSubscriptionLoaded()
            }
        }

        companion object {
            fun of(plan: String?): PlanState = when (plan) {
                "base" -> PlanBase
                "unlimited_addon" -> PlanUnlimitedAddon
                "unlimited_boost" -> PlanUnlimitedBoost
                else -> PlanUnknown
            }
        }
    }

    abstract class SpeedTestStatus {
        object SpeedTestIdle : SpeedTestStatus()
        object SpeedTestPreTest : SpeedTestStatus()
        object SpeedTestRunning : SpeedTestStatus()
        object SpeedTestDone : SpeedTestStatus()

        /** A finished test whose page offers to test again. */
        object SpeedTestReset : SpeedTestStatus()

        /** The ping is back: its time in ms, and that time as the reading the page colours by. */
        data class SpeedTestPingCompleted(val ping: Long, val status: Float) : SpeedTestStatus()

        /** The page's views must be set up again. */
        object SpeedTestReconfigure : SpeedTestStatus()

        /** Runs the branch for this state; pre-test and running count as loading. */
        fun handleResult(
            onReset: () -> Unit = {},
            onIdle: () -> Unit = {},
            onLoading: () -> Unit = {},
            onPingCompleted: (SpeedTestPingCompleted) -> Unit = {},
            onCompleted: () -> Unit = {},
            onReconfigureUI: () -> Unit = {}
        ) {
            when (this) {
                SpeedTestReset -> onReset()
                SpeedTestIdle -> onIdle()
                SpeedTestPreTest, SpeedTestRunning -> onLoading()
                is SpeedTestPingCompleted -> onPingCompleted(this)
                SpeedTestDone -> onCompleted()
                SpeedTestReconfigure -> onReconfigureUI()
            }
        }

        companion object {
            /** NetworkDiagnosisFragment's name for [SpeedTestIdle]. */
            val Idle: SpeedTestStatus
                get() = SpeedTestIdle
        }
    }

    abstract class TestMode {
        object TestModeDone : TestMode()
        object TestModeFresh : TestMode()
        object TestModeNone : TestMode()
        object TestModeSaved : TestMode()

        /** The speed test starts by itself once the plan check is done. */
        object AUTOMATIC : TestMode()

        /** The speed test waits for the user's start button. */
        object MANUAL : TestMode()
    }
}
