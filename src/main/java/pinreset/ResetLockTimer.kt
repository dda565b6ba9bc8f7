package pinreset

import android.os.CountDownTimer
import com.alsabex.selfcare.v2.sphere.view.pin.reset.SpherePinResetLockFragment

/**
 * Counts the PIN-reset lock down on [fragment]'s timer text once a second, and closes the reset
 * screen when the lock has run out.
 */
class ResetLockTimer(millis: Long, private val fragment: SpherePinResetLockFragment) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.updateTimerText(millisUntilFinished)
    }

    override fun onFinish() {
        fragment.navParent.dismiss()
    }
}
