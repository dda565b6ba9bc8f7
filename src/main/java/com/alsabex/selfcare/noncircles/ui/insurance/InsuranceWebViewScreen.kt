/*
 * Shows a web page inside a fragment and reflects its loading state on screen. onViewCreated sets
 * up the WebView for JavaScript, uncached loads and a zoomed-out wide viewport. It attaches the
 * inner client and a key listener, then loads the URL from the "url" argument, or a URL from
 * string resources when that argument is missing. The client shows and hides the progress view as
 * pages start and finish. On a load error it swaps the WebView for a fading-in error layout, and
 * it keeps valid link targets inside the same WebView.
 */
package com.alsabex.selfcare.noncircles.ui.insurance

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.listeners.WebViewKeyListener

class InsuranceWebViewScreen : BaseFragment() {

    companion object {
        fun newInstance(bundle: Bundle?): InsuranceWebViewScreen {
            val screen = InsuranceWebViewScreen()
            screen.arguments = bundle
            return screen
        }

        /** Class-init marker read by Java listeners. */
        const val NO_VALUE = 0
    }

    /** The screen's web view, read by its key listener. */
    val webView: WebView? get() = mWebView

    /**
     * Each lookup runs once, on first access, and its result is kept. The first access happens in
     * onViewCreated, after the fragment's view exists, so the lookups search the inflated layout.
     */
    private val mWebView by lazy { view?.findViewById<WebView>(R.id.insurance_web_view) }
    private val errorView by lazy { view?.findViewById<View>(R.id.error_layout) }
    private val progress by lazy { view?.findViewById<View>(R.id.loading_progress) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_insurance_find_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mWebView?.settings) {
            this?.javaScriptEnabled = true
            this?.javaScriptCanOpenWindowsAutomatically = true
            this?.cacheMode = WebSettings.LOAD_NO_CACHE
            this?.builtInZoomControls = true
            this?.setSupportZoom(true)
        }
        // The WebView starts at 50 percent scale. Together with overview mode and the wide
        // viewport below, this opens the page zoomed out.
        mWebView?.setInitialScale(50)
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.useWideViewPort = true
        mWebView?.webViewClient = InsuranceWebViewClient()
        mWebView?.requestFocus()
        // Focus is requested just before this, so the WebView can receive the key events this
        // listener handles.
        mWebView?.setOnKeyListener(WebViewKeyListener(this))
        mWebView?.loadUrl(arguments?.getString("url") ?: getString(
                R.string.circles_home_page_url
        ))
    }

    inner class InsuranceWebViewClient : WebViewClient() {

        /**
         * Both the page and the spinner are hidden, leaving only the error layout. Its fade to
         * full opacity starts after 100 ms and lasts 400 ms.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            mWebView?.visibility = View.GONE
            errorView?.visibility = View.VISIBLE
            errorView?.animate()?.setStartDelay(100)?.setDuration(400)?.alpha(1f)
            progress?.visibility = View.GONE
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progress?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progress?.visibility = View.GONE
        }

        /**
         * A valid URL is loaded into this same WebView, and returning true marks the load as
         * handled. Anything URLUtil rejects returns false and is left to the WebView's default
         * handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String) =
            if (URLUtil.isValidUrl(url)) {
                mWebView?.loadUrl(url)
                true
            } else {
                false
            }
    }

    override fun getToolbarTitle() = getString(R.string.profile_insurance_title)
    override fun getScreenTag() = "InsuranceWebViewScreen"
    override fun getInitialMessage() = "InsuranceWebViewScreen"

}
