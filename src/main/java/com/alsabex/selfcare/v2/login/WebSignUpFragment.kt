/*
 * Shows a pull-to-refresh web view that loads the configured base URL with JavaScript on, and
 * serves as host for the web log-in client and as barcode handler for it. Through the host
 * methods, the fragment exposes the login view model, the session, the refresh spinner and outside
 * URL opening. A page's camera request is granted at once if the app already holds the camera
 * permission. Otherwise it is parked in pendingRequest until the system permission dialog answers.
 * The barcode scanner's string result is kept in barcode, and isBarcodeLoaded reports whether one
 * is there.
 */
package com.alsabex.selfcare.v2.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.EnvironmentConfig
import app.login.BarcodeHandler
import app.login.LoginViewModel
import app.login.WebLoginClient
import app.session.UserSession
import com.alsabex.selfcare.ui.activity.BarCodeCaptureActivity
import app.login.SettingsDialogClickListener
import app.login.WebRefreshListener
import com.alsabex.selfcare.tw.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The web sign-up page of the app's server, in a pull-to-refresh web view. A camera request from
 * the page asks for the permission; a refusal offers the app's system settings. The app's web
 * log-in client takes the session token from the pages and finishes the log-in.
 */
class WebSignUpFragment : Fragment(), WebLoginClient.WebLoginHost, BarcodeHandler {
    /**
     * Two distinct codes let each result callback filter its own answer: REQUEST_CODE for the
     * camera permission dialog, BARCODE_REQUEST for the scanner activity.
     */
    companion object {
        const val REQUEST_CODE = 4201
        const val BARCODE_REQUEST = 4202
    }

    private val viewModel: LoginViewModel by sharedViewModel()
    private val session: UserSession by inject()
    /**
     * Set in onCreateView, so setLoading called before the view exists changes nothing.
     */
    private var refreshView: SwipeRefreshLayout? = null
    /**
     * Stays null until the scanner returns, and a result without data or without the extra sets it
     * back to null.
     */
    private var barcode: String? = null

    private val config: EnvironmentConfig by inject()
    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wvContent: WebView
    /**
     * Holds one web permission request waiting for the system dialog, and a newer request replaces
     * an unanswered one.
     */
    private var pendingRequest: PermissionRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val refresh = SwipeRefreshLayout(requireContext())
        wvContent = WebView(requireContext())
        wvContent.settings.javaScriptEnabled = true
        refreshView = refresh
        // This fragment fills both parameters, covering the WebLoginHost and BarcodeHandler roles
        // it implements.
        wvContent.webViewClient = WebLoginClient(this, this)
        wvContent.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // Only the camera permission is checked, and when it is held every resource the
                // page asked for is granted.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    request.grant(request.resources)
                } else {
                    pendingRequest = request
                    // The fragment's own requestPermissions routes the answer to
                    // onRequestPermissionsResult below.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE)
                }
            }
        }
        refresh.addView(wvContent)
        refresh.setOnRefreshListener(WebRefreshListener(this))
        // Runs on every view creation, so a recreated view starts again at the base URL.
        wvContent.loadUrl(config.baseUrl)
        return refresh
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other codes return here without reaching super.
        if (requestCode != REQUEST_CODE) return
        val request = pendingRequest ?: return
        // Cleared before answering, so the request gets exactly one grant or deny.
        pendingRequest = null
        // An empty grantResults array, as from a dismissed dialog, makes firstOrNull null and
        // counts as a refusal.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            request.grant(request.resources)
        } else {
            request.deny()
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.read_camera_permission_disabled)
                .setPositiveButton(R.string.ok, SettingsDialogClickListener(requireContext(), this))
                .show()
        }
    }

    /**
     * False once the fragment is detached, so the host can check before using it.
     */
    override fun isActive(): Boolean = isAdded

    override fun setLoading(loading: Boolean) {
        refreshView?.isRefreshing = loading
    }

    override fun getLoginViewModel(): LoginViewModel = viewModel

    override fun getLoginPrefs(): UserSession = session

    /** Google's sign-in page, like other pages off the sign-up site, opens outside the app. */
    override fun openGoogleSignIn() = handleUrl("https://accounts.google.com")

    /**
     * Throws ActivityNotFoundException if no app on the device handles the URI.
     */
    override fun handleUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun openBarcodeScanner() =
        startActivityForResult(Intent(requireContext(), BarCodeCaptureActivity::class.java), BARCODE_REQUEST)

    override fun isBarcodeLoaded(): Boolean = barcode != null

    /** A scanned SIM code lets the page's next barcode step load. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked, so a cancelled scan with no data clears any earlier
        // barcode.
        if (requestCode == BARCODE_REQUEST) barcode = data?.getStringExtra("barcode_result") else super.onActivityResult(requestCode, resultCode, data)
    }
}
