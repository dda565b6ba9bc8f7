package com.alsabex.selfcare.v2.login

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.EnvironmentConfig
import app.login.SettingsDialogClickListener
import app.login.WebRefreshListener
import com.alsabex.selfcare.tw.R
import org.koin.android.ext.android.inject

/**
 * The web sign-up page of the app's server, in a pull-to-refresh web view. A camera request from
 * the page asks for the permission; a refusal offers the app's system settings.
 */
class WebSignUpFragment : Fragment() {
    companion object {
        const val REQUEST_CODE = 4201
    }

    private val config: EnvironmentConfig by inject()
    lateinit var wvContent: WebView
    private var pendingRequest: PermissionRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val refresh = SwipeRefreshLayout(requireContext())
        wvContent = WebView(requireContext())
        wvContent.settings.javaScriptEnabled = true
        wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                refresh.isRefreshing = false
            }
        }
        wvContent.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    request.grant(request.resources)
                } else {
                    pendingRequest = request
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE)
                }
            }
        }
        refresh.addView(wvContent)
        refresh.setOnRefreshListener(WebRefreshListener(this))
        wvContent.loadUrl(config.baseUrl)
        return refresh
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val request = pendingRequest ?: return
        pendingRequest = null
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
}
