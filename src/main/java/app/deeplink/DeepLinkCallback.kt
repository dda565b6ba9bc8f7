package app.deeplink

import android.os.Bundle

/**
 * A host that can open one of the app's deep links: a screen of its own or a web page.
 */
interface DeepLinkCallback {
    /** Opens [url]; [source] says where the link came from. Returns false when nothing was opened. */
    fun handleDeeplink(url: String?, source: String? = null, args: Bundle? = null): Boolean
}
