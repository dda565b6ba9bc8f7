package com.alsabex.commonui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.listeners.LoadingTextEndListener
import app.ui.listeners.LoadingTextStartListener
import app.ui.listeners.LoadingTextWidthSyncUpdater
import app.ui.listeners.LoadingTextWidthUpdater

/**
 * A button whose label turns into a spinner while its request runs: [setLoading] shrinks it to a
 * circle and shows the spinner, and back again when the request ends.
 */
class LoadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The button background behind the label and the spinner. */
    val buttonView = FrameLayout(context)

    val textView = TextView(context).apply { gravity = Gravity.CENTER }

    val loadingIndicator = ProgressBar(context).apply { visibility = GONE }

    /** The label to restore when loading ends. */
    var originalText: CharSequence? = null

    private var fullWidth = 0

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        isClickable = true
        addView(buttonView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        buttonView.addView(textView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        buttonView.addView(loadingIndicator, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
        buttonView.isEnabled = enabled
    }

    /**
     * Shows the spinner (shrinking the button to its height) or the label again (back to the
     * width it had), and ignores taps while loading.
     */
    fun setLoading(context: Context, loading: Boolean) {
        if (loading) {
            if (loadingIndicator.visibility == VISIBLE) return
            originalText = textView.text
            fullWidth = width
            isClickable = false
            ValueAnimator.ofInt(width, height).apply {
                addUpdateListener(LoadingTextWidthUpdater(this@LoadingTextView))
                addListener(LoadingTextStartListener(this@LoadingTextView))
                start()
            }
        } else {
            if (loadingIndicator.visibility != VISIBLE) return
            isClickable = true
            ValueAnimator.ofInt(width, fullWidth).apply {
                addUpdateListener(LoadingTextWidthSyncUpdater(this@LoadingTextView))
                addListener(LoadingTextEndListener(this@LoadingTextView))
                start()
            }
        }
    }
}
