/*
 * Shows the consent pages passed in the fragment arguments one at a time, and enables Continue
 * only after the user scrolls to the bottom of the current page. Continue and the retry container
 * both call loadNextConsentUrl, which either loads the next page or, once every URL has been
 * requested, tells the host activity that consent is complete. When offline, the network container
 * is shown and the index stays the same, so a retry loads the same page. onAttach must run before
 * completion so the listener is set, and onViewCreated needs the URL list in the arguments.
 */
package com.alsabex.selfcare.v2.consent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.databinding.ConsentWebviewBinding
import java.util.ArrayList
import util.NetworkUtils

class ConsentWebviewFragment : BaseFragment() {

    override fun getInitialMessage(): String = "ConsentWebviewFrag"

    override fun getScreenTag(): String = "ConsentWebviewFrag"

    private lateinit var consentUrls: ArrayList<String>
    /**
     * Index of the next URL to load. It moves forward only when a load is started while connected.
     */
    private var currentUrlIndex = 0
    private var completionListener: ConsentCompleteListener? = null
    private lateinit var binding: ConsentWebviewBinding

    interface ConsentCompleteListener {
        fun onConsentComplete()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null if the activity does not implement the interface. In that case, reaching the end of
        // the list does nothing.
        completionListener = context as? ConsentCompleteListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConsentWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no list under this key the fragment throws. An empty list makes the first
        // loadNextConsentUrl call report completion at once.
        val urls: ArrayList<String>? = arguments?.getStringArrayList("x-consent-urls")
        if (urls != null) {
            consentUrls = urls
        } else {
            throw RuntimeException("Consent URL is required")
        }

        // Set callback to know when user has scrolled to bottom.
        binding.webView.setOnBottomReachedCallback {
            binding.continueButton.isEnabled = true
            binding.continueButton.setText(R.string.continue_)
        }
        binding.continueButton.setOnClickListener {
            loadNextConsentUrl()
        }
        binding.webView.webViewClient = WebViewClient()
        // Loads the next URL, which is the same pending URL if the last attempt was made offline.
        view.findViewById<View>(R.id.fragment_base_layout_refresh_container).setOnClickListener {
            loadNextConsentUrl()
        }

        loadNextConsentUrl()
    }

    /** The close button: leaves the consent screen without completing it. */
    fun closeConsent() {
        activity?.onBackPressed()
    }

    /**
     * Loads the next consent url in sequence. And calls [completionListener] when all the
     * URLs have been loaded.
     */
    private fun loadNextConsentUrl() {
        // With two URLs, the first call loads index 0 and the index becomes 1, and Continue loads
        // index 1 and the index becomes 2. The next Continue finds 2 >= 2 and reports completion,
        // and it does so again on each further tap.
        if (currentUrlIndex >= consentUrls.size) {
            completionListener?.onConsentComplete()
        } else {
            if (NetworkUtils.isConnected(appContext)) {
                // Disable continue button till the user has scrolled to the end of page.
                binding.continueButton.isEnabled = false
                // The post-increment reads the current URL first, so afterwards the index counts
                // the pages already requested.
                binding.webView.loadUrl(consentUrls.get(currentUrlIndex++))
                binding.fragmentBaseLayoutNetworkContainer.visibility = View.GONE
            } else {
                binding.fragmentBaseLayoutNetworkContainer.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /** Class-init marker read by Java dispatchers. */
        const val NO_VALUE = 0
    }
}
