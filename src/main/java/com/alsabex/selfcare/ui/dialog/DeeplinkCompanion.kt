package com.alsabex.selfcare.ui.dialog

import android.net.Uri
import app.callbacks4.UiCallback
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager

/** In-app deep link paths that dialogs open. */
object DeeplinkUrl {
    object Shop {
        const val HOME = "shop"
    }
}

/** Keys of the extra data sent along with a deep link. */
object DeeplinkMetaData {
    const val DATA_CTA = "cta"
}

/** Opens a deep link, its params sent as query values, through the host that handles deep link urls. */
class DeeplinkCompanionListener(private val host: UiCallback) {
    fun onItemClicked(deeplink: String, params: Map<String, String?>) {
        val query = params.filterValues { it != null }.entries
            .joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
        host.handleDeeplinkUrl(if (query.isEmpty()) deeplink else "$deeplink?$query")
    }
}

/** The container's deep link listener; null when the container does not handle deep link urls. */
val DeeplinkManager.DeeplinkContainer.deeplinkCompanionListener: DeeplinkCompanionListener?
    get() = (this as? UiCallback)?.let { DeeplinkCompanionListener(it) }
