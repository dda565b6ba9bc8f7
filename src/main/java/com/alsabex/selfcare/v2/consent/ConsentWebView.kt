/*
 * A WebView with JavaScript enabled and a download listener that calls one optional callback
 * whenever the page is over-scrolled past its bottom edge.
 */
package com.alsabex.selfcare.v2.consent

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.consent.download.ConsentDownloadListener

class ConsentWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    private var bottomReachedCallback: (() -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        setDownloadListener(ConsentDownloadListener(context))
    }

    fun setOnBottomReachedCallback(callback: () -> Unit) {
        bottomReachedCallback = callback
    }

    // Detect when user has scrolled till the bottom of the page.
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // clampedY is true at either vertical edge, so requiring scrollY > 0 leaves out the top
        // edge. The callback can fire again on every later bottom over-scroll.
        if (scrollY > 0 && clampedY) {
            bottomReachedCallback?.invoke()
        }
    }
}
