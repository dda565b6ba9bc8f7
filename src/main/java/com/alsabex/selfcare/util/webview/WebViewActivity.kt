/*
 * Hosts a JavaScript-enabled web view in a pull-to-refresh layout and loads the "x-url" page,
 * optionally with a Basic Authorization header. Each navigation is checked against "exit_url": a
 * URL starting with it is not loaded; the activity instead finishes with RESULT_OK, returning that
 * URL and the starting intent's "order_id". createIntent builds the launching intent from an
 * Action.
 */
package com.alsabex.selfcare.util.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.api.model.common.Action

/**
 * Opens "x-url" in a web view. Reaching a page under "exit_url" (a payment gateway's return page)
 * ends it with RESULT_OK, handing back that URL and the "order_id" it was given.
 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val exitUrl = intent.getStringExtra("exit_url")
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // A prefix match, so a return URL with extra query parameters still counts; with
                // no exit URL every link loads normally.
                if (exitUrl.isNullOrEmpty() || !url.startsWith(exitUrl)) return false
                setResult(Activity.RESULT_OK, Intent().putExtra("url", url)
                    .putExtra("order_id", intent.getStringExtra("order_id")))
                finish()
                return true
            }
        }
        val refresh = SwipeRefreshLayout(this)
        // Pull-to-refresh stays on unless the caller passes false under this key.
        refresh.isEnabled = intent.getBooleanExtra("enablePullToReferesh", true)
        refresh.setOnRefreshListener {
            webView.reload()
            refresh.isRefreshing = false
        }
        refresh.addView(webView)
        setContentView(refresh)
        // Without a page to show, the activity closes at once.
        val url = intent.getStringExtra("x-url") ?: return finish()
        val basicAuth = intent.getStringExtra("x-basic-auth")
        if (basicAuth.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else {
            // The extra is put after "Basic " as given, with no encoding here.
            webView.loadUrl(url, mapOf("Authorization" to "Basic $basicAuth"))
        }
    }

    companion object {
        /** The intent for an action's web view, or null when it names no page. */
        @JvmStatic
        fun createIntent(context: Context, action: Action): Intent? {
            val webView = action.data?.webView ?: return null
            // The fallback URL is used only when the main URL is null; intents built here carry no
            // "order_id", so the result returns null for it.
            val url = webView.url ?: webView.fallbackUrl ?: return null
            return Intent(context, WebViewActivity::class.java)
                .putExtra("x-url", url)
                .putExtra("exit_url", webView.exitUrl)
        }
    }
}
