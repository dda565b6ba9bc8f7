/*
 * Shows a poll's progress as a bar, a marker animation and a count text. Callers set total and
 * progress and then call updateProgress. That call hides or reveals the completed text, positions
 * the marker from a callback posted to the progress view, and formats the count. The child views
 * are looked up once, after the layout is inflated into this view.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.NoOpAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.alsabex.selfcare.tw.R
import extensions.visibleOrGone

/**
 * A view representing poll progress during Polling
 */
class PollProgressHeader(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    val completedText: TextView
    val marker: LottieAnimationView
    val progressView: PollProgressView
    val numProgressText: TextView

    /**
     * These are plain fields, so changing them shows nothing until updateProgress runs.
     */
    @JvmField var total: Int = 0
    @JvmField var progress: Int = 0

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_poll_progress_header, this)

        completedText = findViewById(R.id.tvCompleted)
        marker = findViewById(R.id.ivMarker)
        progressView = findViewById(R.id.ppv)
        numProgressText = findViewById(R.id.tvNumProgress)
    }

    fun updateProgress() {
        // Completion needs progress equal to a non-zero total. For example, 3 of 5 or 0 of 0 hides
        // the text, while 5 of 5 plays the marker.
        if (progress != total || progress == 0) {
            completedText.visibility = View.INVISIBLE
        } else {
            // Show the completed text once the marker animation ends
            marker.playAnimation()
            // The listener removes itself after firing, so it does not stay attached for later
            // plays.
            marker.addAnimatorListener(object : NoOpAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    marker.removeAnimatorListener(this)
                    completedText.visibleOrGone(true)
                }
            })
        }

        // The value handed to the callback becomes the marker's horizontal offset. When complete,
        // the offset is pulled back by half the bar height, which is 10 px for a 20 px bar.
        progressView.post(total) {
            marker.translationX = if (progress == total) {
                it - progressView.height / 2f
            } else {
                it
            }
        }

        // The format arguments are total first, then progress.
        numProgressText.text = context.getString(R.string.fmt_poll_progress, total, progress)
    }
}
