package com.alsabex.commonui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.listeners.HeartBeatRepeatListener
import app.ui.listeners.HeartBeatReverseListener

/**
 * An image view that beats like a heart once [startHeartBeat] is called: it grows by [scale],
 * shrinks back, waits [startDelay] ms and beats again while [repeating] is set.
 */
class HeartBeatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var repeating = false

    /** Growth of one beat, as a fraction of the size. */
    val scale = 0.1f

    /** Length of each half of a beat, in ms. */
    val duration = 300L

    /** Pause between beats, in ms. */
    val startDelay = 1000L

    /** Runs after growing: shrinks the view back. */
    val repeatListener = HeartBeatReverseListener(this)

    /** Runs after shrinking: starts the next beat while [repeating]. */
    val reverseListener = HeartBeatRepeatListener(this)

    fun startHeartBeat() {
        repeating = true
        animate().scaleXBy(scale).scaleYBy(scale).setDuration(duration).setListener(repeatListener)
    }
}
