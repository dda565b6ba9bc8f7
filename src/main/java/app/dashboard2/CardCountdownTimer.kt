/*
 * Counts down the card's CVV validity in one-second ticks, then clears the CVV and the view
 * model's timer.
 */
package app.dashboard2

import android.os.CountDownTimer

class CardCountdownTimer(
    millisInFuture: Long,
    private val viewModel: DashboardViewModel,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Reassigning the mutated card notifies observers; a null card stays null.
        viewModel.cardLiveData.value = viewModel.cardLiveData.value?.apply {
            cvvDetails?.expireTime = millisUntilFinished
        }
    }

    override fun onFinish() {
        viewModel.cardLiveData.value = viewModel.cardLiveData.value?.apply {
            cvvDetails = null
        }

        viewModel.timer = null
    }
}
