package speedtest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.solleno.SpeedTestCallback
import app.speedtest2.SpeedTestInstrumentationData
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import com.alsabex.selfcare.v2.speedtest.model.SpeedTestResult
import io.reactivex.subjects.PublishSubject

/**
 * View model of the speed test screen: runs the download test through [speedTester] and holds
 * the test state, the measured speed and the result views' visibilities.
 */
class SpeedTestStates(@JvmField val speedTester: SpeedTestCallback) : ViewModel() {
    @JvmField val state = MutableLiveData<State>(State.Idle)
    val speed = MutableLiveData<Float>()
    /** 4 once the test failed. */
    val status = MutableLiveData<Int>()
    val instrumentation: PublishSubject<SpeedTestInstrumentationData> = PublishSubject.create()
    /** Where the test runs, set by the screen's location listener. */
    var location: NetworkDiagnosisResults.SpeedTestLocation? = null
    @JvmField val comparisonText = MutableLiveData<String>()
    @JvmField val startSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** Screen ids to open from the result, e.g. the network diagnosis. */
    @JvmField val eventSubject: PublishSubject<Int> = PublishSubject.create()
    val slowSpeedVisibility = MutableLiveData<Int>()
    val normalSpeedVisibility = MutableLiveData<Int>()
    val lessThan25Visibility = MutableLiveData<Int>()
    val moreThan25Visibility = MutableLiveData<Int>()

    fun startTest() {
        state.value = State.Loading
        speedTester.run(this)
    }

    override fun onCleared() {
        speedTester.stop(this)
        instrumentation.onComplete()
        startSubject.onComplete()
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        /** Downloading; [mbps] is the latest reading. */
        class Testing(@JvmField val mbps: Float) : State()
        object Stopped : State()
        class Completed(@JvmField val result: SpeedTestResult?, @JvmField val speed: Float) : State()
        class Error(@JvmField val messageRes: Int) : State()
    }
}
