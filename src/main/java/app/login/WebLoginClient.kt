/*
 * Routes a login WebView's navigation. Page start and finish toggle the host's loading state.
 * shouldOverrideUrlLoading checks each URL against special schemes, paths and hosts in a fixed
 * order and hands matches to the host, the view model or the barcode handler.
 * doUpdateVisitedHistory stores an auth_token from allowed pages and completes login on a
 * dashboard path. When allowedAuthority is set, it restricts both token storage and which sites
 * stay in the WebView.
 */
package app.login

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.AppLog
import app.login.LoginViewModel.LoginAction
import app.session.UserSession

class WebLoginClient(
    val host: WebLoginHost,
    val barcodeHandler: BarcodeHandler
) : WebViewClient() {
    /**
     * Null disables the origin check and the off-site redirect below.
     */
    var allowedAuthority: String? = null

    interface WebLoginHost {
        fun isActive(): Boolean
        fun setLoading(loading: Boolean)
        fun getLoginViewModel(): LoginViewModel
        fun getLoginPrefs(): UserSession
        fun openGoogleSignIn()
        fun handleUrl(url: String)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        host.setLoading(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // While the host is inactive, every URL is consumed, so the WebView loads nothing.
        if (!host.isActive()) {
            AppLog.logger.warn("JS async call! Ignoring URL override")
            return true
        }
        val uri = Uri.parse(url)
        val path = uri.path ?: ""
        if (uri.scheme.equals("browser")) {
            host.getLoginViewModel().load(
                performAction = LoginAction.ShowUrl(uri.toString().replace("browser", "https"))
            )
            return true
        } else if (uri.scheme.equals("webfront")) {
            // The token is kept only when the current page, not the new URL, is on the allowed
            // authority. The URL is consumed either way.
            val token = uri.getQueryParameter("auth_token")
            if (token != null && isAllowedOrigin(view.url?.let { Uri.parse(it) })) {
                host.getLoginPrefs().setLanguage(token)
            }
            return true
        } else if (path.contains("logged_out") ||
            path.contains("closewebview")
        ) {
            host.getLoginViewModel().load(performAction = LoginAction.Logout)
            return true
        } else if (uri.host.equals("accounts.google.com")) {
            host.openGoogleSignIn()
            return true
        } else if (path.contains("loadBarcode") && !barcodeHandler.isBarcodeLoaded()) {
            barcodeHandler.openBarcodeScanner()
            return true
        } else if (allowedAuthority != null &&
            !uri.authority.equals(allowedAuthority)
        ) {
            host.handleUrl(url!!)
            return true
        }
        return false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        host.setLoading(false)
    }

    /**
     * With an authority set, a null URI is never allowed.
     */
    private fun isAllowedOrigin(uri: Uri?): Boolean =
        allowedAuthority == null || (uri != null && uri.authority.equals(allowedAuthority))

    // Upon each page load, collect identifiers for authentication upon finishing login
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (!host.isActive()) {
            AppLog.logger.warn("JS async call! Ignoring URL override")
            return
        }
        val uri = Uri.parse(url)
        if (isAllowedOrigin(uri)) {
            val token = uri.getQueryParameter("auth_token")
            if (token != null) {
                host.getLoginPrefs().setLanguage(token)
            }
            // Each history update on a dashboard path sends CompleteLogin again.
            if (uri.path?.contains("dashboard") == true) {
                host.getLoginViewModel().load(performAction = LoginAction.CompleteLogin)
            }
        }
        super.doUpdateVisitedHistory(view, url, isReload)
    }
}
