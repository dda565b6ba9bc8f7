/*
 * Builds a JavaScript-enabled web view in a pull-to-refresh layout inside the inflated layout and
 * loads the page from the "x-config" WebViewConfig argument. Navigation to any URL starting with
 * the config's exit URL pops the fragment back stack instead of loading; other URLs load normally.
 * When the config has basic-auth credentials, the first load sends them as a Basic Authorization
 * header.
 */
package com.alsabex.selfcare.util.webview

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.webview.WebViewConfig
import com.alsabex.selfcare.tw.R

/**
 * The in-screen web page: shows the "x-config" [WebViewConfig]'s page (with its basic auth when
 * given); reaching its exit URL closes the screen.
 */
class WebViewFragment : Fragment() {

    /** A clickable row bound to [onClick], which gets the clicked view and 0. */
    class ClickBinding(@JvmField val onClick: (View, Int) -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Without the config argument the view stays as inflated, with no web view.
         */
        val config = arguments?.getParcelable<WebViewConfig>("x-config") ?: return
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val exitUrl = config.exitUrl
                if (exitUrl.isNullOrEmpty() || !url.startsWith(exitUrl)) return false
                parentFragmentManager.popBackStack()
                return true
            }
        }
        val refresh = SwipeRefreshLayout(requireContext())
        refresh.isEnabled = config.isPullToRefreshEnabled
        /**
         * Refreshing reloads the page and clears the spinner straight away.
         */
        refresh.setOnRefreshListener {
            webView.reload()
            refresh.isRefreshing = false
        }
        refresh.addView(webView)
        (view as ViewGroup).addView(refresh)
        /**
         * With no original URL the web view is added but stays blank.
         */
        val url = config.origUrl ?: return
        val auth = config.basicAuthParam
        if (auth == null) {
            webView.loadUrl(url)
        } else {
            // Encodes "username:password" without line breaks, e.g. "a" and "b" give "YTpi".
            val token = Base64.encodeToString("${auth.username}:${auth.password}".toByteArray(), Base64.NO_WRAP)
            webView.loadUrl(url, mapOf("Authorization" to "Basic $token"))
        }
    }
}
