package viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import repository.NetworkDiagnosisRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.solleno.NetworkDiagnosisSource
import app.solleno.SpeedTestCallback
import app.speedtest.SpeedTestResponse

class ReportNetworkIssuesViewModel(val repository: NetworkDiagnosisRepository, val tracker: AnalyticsTracker, val deviceInfoProvider: NetworkDiagnosisSource, val speedTestRunner: SpeedTestCallback) : ViewModel() {
    var autoDiagnosis: NetworkDiagnosisResults.AutoDiagnosis? = null
    var comment: String = ""
    val completeSubject: PublishSubject<Boolean> = PublishSubject.create()
    val connectionState: MutableLiveData<ConnectionState> = MutableLiveData<ConnectionState>(ConnectionState.ConnectionNone)
    val connectionType: MutableLiveData<String> = MutableLiveData<String>("")

    val dataBalanceState: MutableLiveData<DataBalanceState> = MutableLiveData<DataBalanceState>(DataBalanceState.BalanceNone)
    val disposables: CompositeDisposable = CompositeDisposable()
    var dismissSubject: PublishSubject<Boolean> = PublishSubject.create()
    val location: MutableLiveData<NetworkDiagnosisResults.SpeedTestLocation> = MutableLiveData<NetworkDiagnosisResults.SpeedTestLocation>(
        NetworkDiagnosisResults.SpeedTestLocation()
    )
    val locationName: MutableLiveData<String> = MutableLiveData<String>("")
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    var notes: String = ""
    val ping: MutableLiveData<Long> = MutableLiveData()
    val planState: MutableLiveData<PlanState> = MutableLiveData<PlanState>(PlanState.PlanNone)
    val rating: MutableLiveData<Float> = MutableLiveData()
    val retrySubject: PublishSubject<Boolean> = PublishSubject.create()
    val snackbarSubject: PublishSubject<Int> = PublishSubject.create()
    var speedTestPhase: SpeedTestResponse.SpeedTestPhase? = null
    var speedTestResults: NetworkDiagnosisResults.SpeedTestResults? = null
    val speedTestStatus: MutableLiveData<SpeedTestStatus> = MutableLiveData<SpeedTestStatus>(SpeedTestStatus.SpeedTestIdle)
    val testMode: MutableLiveData<TestMode> = MutableLiveData<TestMode>(TestMode.TestModeFresh)
    val closeSubject: PublishSubject<Boolean> = PublishSubject.create()
    val contactEmail: MutableLiveData<String> = MutableLiveData<String>("")

    val contactName: MutableLiveData<String> = MutableLiveData<String>("")
    val messageSubject: PublishSubject<Int> = PublishSubject.create()
    val navigateSubject: PublishSubject<Int> = PublishSubject.create()
    val navigationState: MutableLiveData<NavigationState> = MutableLiveData<NavigationState>(NavigationState.NavNone)
    var results: MutableLiveData<NetworkDiagnosisResults> = MutableLiveData()
    val resultsSubject: PublishSubject<NetworkDiagnosisResults> = PublishSubject.create()
    val titleSubject: PublishSubject<String> = PublishSubject.create()

    // 0 is View.VISIBLE, 8 is View.GONE
    fun getProgressVisibility(speedTestStatus: SpeedTestStatus): Int {
        // The progress indicator shows only in the pre-test and running states.
        return if (speedTestStatus !is SpeedTestStatus.SpeedTestPreTest && speedTestStatus !is SpeedTestStatus.SpeedTestRunning) {
            8
        } else {
            0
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
        if (testMode.value == TestMode.TestModeSaved) {
            testMode.postValue(TestMode.TestModeDone)
            // Keep the current measurements as the saved results
            speedTestResults = NetworkDiagnosisResults.SpeedTestResults(ping.value, rating.value, connectionType.value, location.value)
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
                    location.postValue(savedLocation)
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
        resultsSubject.onNext(buildResults())
    }

    fun updateLocation(speedTestLocation: NetworkDiagnosisResults.SpeedTestLocation?) {
        // A null location is still posted, but locationName then keeps its previous value.
        location.postValue(speedTestLocation)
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
                navigationState.postValue(NavigationState.NavToDashboard)
                return
            }
        }
        navigationState.postValue(NavigationState.NavToSpeedTest)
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

    fun buildResults(): NetworkDiagnosisResults {
        return NetworkDiagnosisResults(
            buildAutoDiagnosis(),
            NetworkDiagnosisResults.UserDetails(comment, contactName.value, contactEmail.value, notes),
            deviceInfoProvider.getDeviceInfo(),
            if (testMode.value == TestMode.TestModeDone) buildSpeedTestResults() else null,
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
                location.value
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

    /**
     * These state classes are abstract, not sealed, so the checks here use is or == and any
     * unmatched state falls to a default branch.
     */
    abstract class ConnectionState {
        object ConnectionLoading : ConnectionState()
        object ConnectionNone : ConnectionState()
        object ConnectionOffline : ConnectionState()
        object ConnectionOnline : ConnectionState()
    }

    abstract class DataBalanceState {
        class BalanceFinite(val balance: String) : DataBalanceState()
        object BalanceInfinite : DataBalanceState()
        object BalanceNone : DataBalanceState()
        object BalanceUnknown : DataBalanceState()
        object BalanceThrottled : DataBalanceState()
        class BalanceUnlimitedMonthlyAddon(val balance: String) : DataBalanceState()
        object BalanceZero : DataBalanceState()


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
    }

    abstract class SpeedTestStatus {
        object SpeedTestIdle : SpeedTestStatus()
        object SpeedTestPreTest : SpeedTestStatus()
        object SpeedTestRunning : SpeedTestStatus()
        object SpeedTestDone : SpeedTestStatus()
    }

    abstract class TestMode {
        object TestModeDone : TestMode()
        object TestModeFresh : TestMode()
        object TestModeNone : TestMode()
        object TestModeSaved : TestMode()
    }
}
