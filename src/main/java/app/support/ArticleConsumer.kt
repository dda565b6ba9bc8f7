package app.support

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import androidx.core.text.HtmlCompat
import java.util.function.Consumer
import zendesk.support.Article

/**
 * Shows a loaded help-centre article: runs the caller's follow-up, closes the loading dialog and
 * opens the article's title and body.
 */
class ArticleConsumer(
    private val runnable: Runnable?,
    private val progressDialog: ProgressDialog,
    private val context: Context
) : Consumer<Article> {

    override fun accept(article: Article) {
        runnable?.run()
        progressDialog.dismiss()
        AlertDialog.Builder(context)
            .setTitle(article.title)
            .setMessage(HtmlCompat.fromHtml(article.body ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
