/*
 * Shows a title-less dialog fragment whose image URL comes from the PaygPopupConfig remote config.
 * Tapping the image logs a deal click and asks the host activity's deeplink listener to open the
 * shop home, with a pay-as-you-go CTA string. onAttach stores the host as FragmentFactory and
 * DeeplinkContainer when it implements them; otherwise those references stay null.
 */
package com.alsabex.selfcare.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.analytics.vas.VasAnalytics
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import app.ui.click.BaseDialogFragment
import app.flags.PaygPopupConfig
import app.flags.RemoteConfigProxyFactory
import org.koin.android.ext.android.inject
import app.map.FragmentFactory
import app.image.ImageLoader

class PayGPopupDialog :
    BaseDialogFragment() {
    private var parentListener: FragmentFactory? = null
    val vasAnalytics by inject<VasAnalytics>()
    @JvmField var deeplinkListener: DeeplinkManager.DeeplinkContainer? = null
    /**
     * The proxy is created on first access, which happens when onCreateView loads the image.
     */
    private val remoteConfig: PaygPopupConfig by lazy {
        RemoteConfigProxyFactory.createProxy(PaygPopupConfig::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            parentListener = context
        }
        // The safe cast yields null for hosts that are not a DeeplinkContainer. Image clicks then
        // only log analytics.
        deeplinkListener = activity as? DeeplinkManager.DeeplinkContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(
            R.layout.dialog_payg_popup, container, false
        )
        view.findViewById<ImageView>(R.id.popupImage).let {
            ImageLoader.with(it)
                .load(remoteConfig.getPaygPopupLink())
                .into(it)
        }

        view.findViewById<ImageView>(R.id.ivCloseButton)?.setOnClickListener {
            // Finishes the whole host activity rather than just dismissing this dialog.
            activity?.finish()
        }
        view.findViewById<ImageView>(R.id.popupImage)?.setOnClickListener {
            vasAnalytics.logDealClicked("shopPayGPopup")
            // Both links in this call chain are nullable, so a missing listener skips navigation
            // without error.
            deeplinkListener?.deeplinkCompanionListener?.onItemClicked(
                deeplink = DeeplinkUrl.Shop.HOME,
                params = HashMap<String, String?>().apply {
                    // requireContext supplies the localized CTA label placed under DATA_CTA in the
                    // deeplink params.
                    val context = requireContext()
                    put(
                        DeeplinkMetaData.DATA_CTA,
                        context.getString(R.string.shop_pay_as_you_go)
                    )
                })
        }

        return view
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

}
