/*
 * Drives speed tests through one shared SpeedTestManager. start runs a ping on a new thread, and
 * when the config listener gets a ping value or an error it starts a download reported through
 * SpeedTestNotifier. run starts a download reported to SpeedTestStates through
 * SpeedTestUiListener. stop marks the manager not running and cancelled, finishes any session, and
 * posts a speed of zero.
 */
package app.solleno

import app.data.db.TimedPingRunnable
import app.speedtest.SpeedTestManager
import app.speedtest2.SpeedTestInstrumentationData
import com.alsabex.selfcare.tw.R
import speedtest.SpeedTestStates
import viewmodel.ReportNetworkIssuesViewModel

class SpeedTestRunner : SpeedTestCallback {
    val speedTester = SpeedTestManager()

    override fun start(viewModel: ReportNetworkIssuesViewModel) {
        val config = SpeedTestConfig()
        config.listener = object : SpeedTestConfig.SpeedTestListener {
            // A ping result is posted, and then the download starts.
            override fun onProgress(ping: Long) {
                viewModel.ping.postValue(ping)
                speedTester.startDownload(SpeedTestNotifier(viewModel))
            }

            // An error still starts the download, so the speed test runs even without a ping
            // value.
            override fun onError(errResp: String) {
                speedTester.startDownload(SpeedTestNotifier(viewModel))
            }
        }
        // The ping runs on its own thread rather than the caller's.
        Thread(TimedPingRunnable(config, 3)).start()
    }

    override fun stop(viewModel: SpeedTestStates) {
        speedTester.running = false
        speedTester.cancelled = true
        speedTester.session?.finish()
        viewModel.speed.postValue(0.0f)
    }

    override fun run(viewModel: SpeedTestStates) {
        speedTester.startDownload(SpeedTestUiListener(viewModel))
    }

    /**
     * Maps manager callbacks onto SpeedTestStates: progress becomes Testing plus an
     * instrumentation event, speed goes to speed, and errors set an Error state.
     */
    class SpeedTestUiListener(val viewModel: SpeedTestStates) : SpeedTestManager.ProgressListener {
        override fun onStart() {
        }

        override fun onProgress(percentage: Float) {
            // Progress that arrives after the state is Stopped is dropped, so a stopped test does
            // not switch back to Testing.
            if (viewModel.state.value is SpeedTestStates.State.Stopped) {
                return
            }
            viewModel.state.postValue(SpeedTestStates.State.Testing(percentage))
            viewModel.instrumentation.onNext(SpeedTestInstrumentationData(percentage, viewModel.location))
        }

        override fun onSpeedUpdate(timeInSeconds: Float, speed: Float, speedString: String) {
            viewModel.speed.postValue(speed)
        }

        override fun onError(timeInSeconds: Float, errorMessage: String) {
            viewModel.state.postValue(SpeedTestStates.State.Error(R.string.network_speed_test_unknown_error))
            viewModel.status.postValue(4)
        }
    }
}
