package help

import android.content.Context
import app.support.ZendeskNotifier

/**
 * Opens a Help Center article by its id; nothing happens while Zendesk support is not set up.
 */
object HelpCenter {

    fun openArticle(context: Context, articleId: String) {
        ZendeskNotifier.supportSettings?.showArticle(context, articleId.toLong())
    }
}
