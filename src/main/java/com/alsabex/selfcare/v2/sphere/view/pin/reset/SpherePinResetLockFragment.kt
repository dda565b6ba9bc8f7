/*
 * Shows a lock screen with a countdown to the forgot-PIN timeout stored in
 * SphereAccountRepository. The remaining time is worked out again from the wall clock on each
 * onStart, and a new ResetLockTimer is started then; onStop cancels it. A return from the
 * background therefore shows the true remaining time. tvTimer is set in onViewCreated, which runs
 * before onStart.
 */
package com.alsabex.selfcare.v2.sphere.view.pin.reset

import account.SphereAccountRepository
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import pinreset.NavParent
import pinreset.ResetLockTimer

class SpherePinResetLockFragment: BaseFragment() {

	override fun getScreenTag(): String = "PinResetLockFrag"
	override fun getInitialMessage(): String = "Sphere Pin Reset Lock"

	lateinit var tvTimer: TextView
	lateinit var btnBack: Button
	lateinit var navParent: NavParent

	private var timer: CountDownTimer? = null
	private val accountRepository by inject<SphereAccountRepository>()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		navParent = parentFragment as NavParent
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
			= inflater.inflate(R.layout.fragment_sphere_pin_reset_lock, container, false)

	override fun onStart() {
		super.onStart()
		// Remaining milliseconds, negative once the timeout has passed; e.g. a timeout 125,000 ms
		// from now gives 125,000.
		val lockExpiry = accountRepository.getSphereForgotPinTimeout() - System.currentTimeMillis()

		// Set at once so the text does not wait for the timer's first tick.
		updateTimerText(lockExpiry)

		timer = ResetLockTimer(lockExpiry, this).start()
	}

	override fun onStop() {
		timer?.cancel()
		super.onStop()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		tvTimer = view.findViewById(R.id.tvTimer)
		btnBack = view.findViewById(R.id.btnBack)

		navParent.setTitleRes(R.string.sphere_pin_reset_email_sent_title)

		btnBack.setOnClickListener {
			navParent.dismiss()
		}
	}


	fun updateTimerText(mills: Long) {
		// Adding a second rounds the display up: 125,000 becomes 126,000, giving 2 minutes 6
		// seconds, and 59,500 becomes 60,500, giving 1 minute 0 seconds. Minutes wrap at 60, so
		// hours are dropped.
		val millis = mills + 1000
		val seconds = millis / 1000 % 60
		val minutes = millis / (60 * 1000) % 60

		val text = getString(R.string.countdown_mins_seconds, minutes.toInt(), seconds.toInt())
		tvTimer.text = text
	}

	companion object {
		const val DEFAULT_ID = 0
	}
}
