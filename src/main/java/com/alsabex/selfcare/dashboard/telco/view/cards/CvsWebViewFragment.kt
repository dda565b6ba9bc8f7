/*
 * Shows a page in a WebView, with an error panel and a progress spinner beside it. A view model
 * loads the page off the main thread. onViewCreated starts that load, sets up the web view and
 * observes the view model's page, error text and loading flag. The inner client then switches the
 * progress and error views as pages start, finish or fail. Every view is looked up from the
 * fragment's current view on each access, so each call does nothing while there is no view.
 */
package com.alsabex.selfcare.dashboard.telco.view.cards

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.e0_2
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dorlavia.ErrorSinkViewModel

class CvsWebViewFragment: BaseFragment(){

    companion object {
        const val DEFAULT_FLAG: Int = 0

        @JvmStatic
        fun newInstance(bundles: Bundle?): CvsWebViewFragment {
            val cvsWebViewFragment = CvsWebViewFragment()
            cvsWebViewFragment.arguments = bundles
            return cvsWebViewFragment
        }
    }

    val viewModel: ErrorSinkViewModel by viewModel()
    /**
     * These look the view up on each read, so they return null before onCreateView has produced
     * the view.
     */
    @get:JvmName("getWebView")
    val mWebView: WebView? get() = view?.findViewById<WebView>(R.id.cvs_web_view)
    val errorView: View? get() = view?.findViewById<View>(R.id.error_layout)
    val errorTitle: TextView? get() = view?.findViewById<TextView>(R.id.error_title)
    val errorMessage: TextView? get() = view?.findViewById<TextView>(R.id.error_message)
    private val progress: View? get() = view?.findViewById<View>(R.id.loading_progress)
    /** The error and progress views as the Java state observer reads them. */
    @JvmField val errorTitleLazy: Lazy<TextView?> = currentView { errorTitle }
    @JvmField val errorMessageLazy: Lazy<TextView?> = currentView { errorMessage }
    @JvmField val progressLazy: Lazy<View?> = currentView { progress }

    /**
     * Wraps a lookup in a Lazy that never caches: isInitialized always reports true, and each read
     * of value runs read again, so the caller gets whatever view exists at that moment.
     */
    private fun <T> currentView(read: () -> T): Lazy<T> = object : Lazy<T> {
        override val value: T get() = read()
        override fun isInitialized(): Boolean = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cvs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A zero-delay timer on the io scheduler runs loadCvsUrl off the main thread. Any error
        // goes to onLoadError instead, and the subscription is kept in the view model's
        // disposables.
        viewModel.disposables.add(
                io.reactivex.Completable.timer(0L, java.util.concurrent.TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                        .subscribe({ viewModel.loadCvsUrl() }, { viewModel.onLoadError(it) })
        )
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        // With the cache bypassed, each load fetches the page fresh.
        mWebView?.settings?.setCacheMode(WebSettings.LOAD_NO_CACHE)
        mWebView?.settings?.builtInZoomControls = true
        mWebView?.settings?.setSupportZoom(true)
        // Starts at 50 percent scale. Overview mode and the wide viewport fit the page to the
        // screen width, and zoom lets the user enlarge it.
        mWebView?.setInitialScale(50)
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.useWideViewPort = true
        mWebView?.webViewClient = CvsWebViewClient()
        mWebView?.requestFocus()
        // Navigates back inside the web view history before leaving the screen
        mWebView?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && mWebView?.canGoBack() == true) {
                mWebView?.goBack()
                true
            } else {
                false
            }
        }
        // The CVS reply carries the page itself (HTML), which the web view loads as data.
        viewModel.cvsLiveData.observe(viewLifecycleOwner, app.dashboard.observers.FragmentUpdateObserver(this, 0))
        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            errorMessage?.text = it
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // A null loading value counts as not loading.
            progress?.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }

    inner class CvsWebViewClient : WebViewClient() {

        /**
         * Valid URLs are loaded into this same web view and reported as handled. Anything else
         * returns false, leaving it to the WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (URLUtil.isValidUrl(url)) {
                mWebView?.loadUrl(url)
                return true
            }
            return false
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            // Replaces the page with the error panel and fades the panel to full opacity, starting
            // after 100 ms and lasting 400 ms. The spinner is hidden as well.
            mWebView?.visibility = View.GONE
            errorView?.visibility = View.VISIBLE

            errorView?.animate()
                    ?.setStartDelay(100)
                    ?.setDuration(400)
                    ?.alpha(1.0f)
            progress?.visibility = View.GONE
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The client shows the spinner here and hides it in onPageFinished, apart from the
            // view model's isLoading flag, which drives the same view.
            progress?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progress?.visibility = View.GONE
        }
    }

    override fun getToolbarTitle(): String? {
        // Returns null when the fragment has no context.
        context?.let {
            return it.getString(R.string.cvs_title)
        } ?: return null
    }

    override fun getScreenTag(): String {
        return "CvsWebViewFragment"
    }

    override fun getInitialMessage(): String {
        return "CvsWebViewFragment"
    }

}
