package app.listeners3

import com.alsabex.selfcare.data.map.NCLEventArticleFragment
import io.reactivex.functions.Action

/** Opens an article's deep link through the article screen's host once the article's view action has finished. */
class DeepLinkAction(private val fragment: NCLEventArticleFragment, private val deepLink: String?) : Action {
    override fun run() {
        fragment.listener?.handleDeeplink(deepLink)
    }
}
