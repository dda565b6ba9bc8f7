/*
 * When a speed test animation ends, reads the measured mbps from the Testing state and switches
 * the result view groups on the fragment's view model. It then marks the test Completed and
 * resumes the Lottie animation.
 */
package app.speedtest3

import android.animation.Animator
import android.view.View
import android.animation.AnimatorListenerAdapter as AnimatorEndAdapter
import speedtest.SpeedTestStates.State as SpeedTestState
import speedtest.SpeedTestStates.State.Completed as CompletedState
import speedtest.SpeedTestStates.State.Testing as DownloadingState
import com.airbnb.lottie.LottieAnimationView
import com.alsabex.selfcare.v2.speedtest.model.SpeedTestResult
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment

class SpeedTestAnimationListener(private val fragment: SpeedTestFragment, private val state: SpeedTestState, private val lottieView: LottieAnimationView) : AnimatorEndAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val viewModel = fragment.viewModel
        // Throws ClassCastException if the listener was built with any state other than Testing.
        val animationState = state as DownloadingState
        val mbps = animationState.mbps
        val result = SpeedTestResult.fromMbps(mbps)
        // LESS_THAN_1 and LESS_THAN_3 share one set of views, all other results the other
        viewModel.slowSpeedVisibility.postValue(
                if (result != SpeedTestResult.LESS_THAN_1 && result != SpeedTestResult.LESS_THAN_3) View.GONE else View.VISIBLE)
        viewModel.normalSpeedVisibility.postValue(
                if (result != SpeedTestResult.LESS_THAN_1 && result != SpeedTestResult.LESS_THAN_3) View.VISIBLE else View.GONE)
        viewModel.lessThan25Visibility.postValue(if (result == SpeedTestResult.LESS_THAN_25) View.VISIBLE else View.GONE)
        viewModel.moreThan25Visibility.postValue(if (result == SpeedTestResult.MORE_THAN_25) View.VISIBLE else View.GONE)
        // The visibilities go through postValue and reach observers later on the main thread,
        // whereas setting value dispatches at once. Observers therefore see Completed before the
        // new visibilities, and this assignment must run on the main thread.
        viewModel.state.value = CompletedState(SpeedTestResult.fromMbps(mbps), mbps)
        lottieView.resumeAnimation()
    }
}
