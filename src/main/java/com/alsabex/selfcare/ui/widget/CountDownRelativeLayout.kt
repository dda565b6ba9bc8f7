package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * An overlay shown over a card while an account update is pending: it counts the remaining wait
 * down in seconds and hides itself when the wait is over.
 */
class CountDownRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val remaining = TextView(context).also {
        addView(it, RelativeLayout.LayoutParams(WRAP, WRAP).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        it.gravity = Gravity.CENTER
    }
    private var timer: CountDownTimer? = null

    private companion object {
        const val WRAP = RelativeLayout.LayoutParams.WRAP_CONTENT
    }

    /** Shows the overlay for [waitMillis]; with [stayVisible] it stays up after the count ends. */
    fun startCountDown(waitMillis: Long, stayVisible: Boolean) {
        timer?.cancel()
        visibility = View.VISIBLE
        timer = object : CountDownTimer(waitMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remaining.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                remaining.text = ""
                if (!stayVisible) this@CountDownRelativeLayout.visibility = View.GONE
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
