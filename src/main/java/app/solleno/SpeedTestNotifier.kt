/*
 * Passes speed-test progress on to the report view model. Speed updates go to rating. Both
 * progress and error call onSpeedTestFinished. onStart does nothing.
 */
package app.solleno

import app.speedtest.SpeedTestManager
import viewmodel.ReportNetworkIssuesViewModel

class SpeedTestNotifier(val viewModel: ReportNetworkIssuesViewModel) : SpeedTestManager.ProgressListener {
    override fun onStart() {}

    override fun onProgress(percentage: Float) {
        viewModel.onSpeedTestFinished()
    }

    override fun onSpeedUpdate(timeInSeconds: Float, speed: Float, speedString: String) {
        viewModel.rating.postValue(speed)
    }

    override fun onError(timeInSeconds: Float, errorMessage: String) {
        viewModel.onSpeedTestFinished()
    }
}
