package deeplink

import app.deeplink.DeepLinkCallback

/**
 * Opens a feed link on a deep link host; the item's title goes along as the link's source.
 */
object DeepLinkHandler {
    fun DeepLinkCallback.openLink(link: String?, title: String?) = handleDeeplink(link, title)
}
