/*
 * Builds its screen in code as a SwipeRefreshLayout around a WebView with JavaScript enabled. It
 * loads the intent's URL only when that URL is well formed. Each finished page load stops the
 * refresh spinner.
 */
package com.alsabex.selfcare.ui.activity

import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.splash.SimActivationRefreshListener

/**
 * Shows the SIM activation web page given as "url"; pulling down loads it again.
 */
class SimActivationActivity : AppCompatActivity() {

    @JvmField
    var url: String? = null

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("url")
        val refresh = SwipeRefreshLayout(this)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Clears the spinner after any page finishes loading, whatever started that load.
            override fun onPageFinished(view: WebView?, url: String?) {
                refresh.isRefreshing = false
            }
        }
        refresh.setOnRefreshListener(SimActivationRefreshListener(this))
        refresh.addView(webView)
        setContentView(refresh)
        // A missing or malformed extra leaves the WebView blank. isValidUrl returns false for
        // null, so the !! below cannot throw.
        if (URLUtil.isValidUrl(url)) {
            webView.loadUrl(url!!)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
