/*
 * Initialises the Zendesk core and Support SDKs when constructed and loads help-centre articles.
 * loadArticle sets an anonymous identity from IdentityConfig before each request, and
 * ArticleCallback sends the result to a consumer or an error runnable. showArticle adds a loading
 * dialog and hands that dialog to both ArticleConsumer and HelpArticleRunnable.
 */
package app.support

import android.app.ProgressDialog
import android.content.Context
import app.callbacks5.HelpArticleRunnable
import app.support.config.IdentityConfig
import app.support.config.SupportConfig
import com.alsabex.selfcare.tw.R
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.util.function.Consumer
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Article
import zendesk.support.Support

class ZendeskSupportHelper(context: Context, supportConfig : SupportConfig, val config : IdentityConfig) {

    init {
        Zendesk.INSTANCE.init(context, supportConfig.zendeskUrl, supportConfig.applicationId, supportConfig.oauthClientId)
        // Support is initialised from the Zendesk instance, so Zendesk.init has to run first.
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    fun loadArticle(l : Long, consumer: Consumer<Article>, runnable : Runnable?) {
        // Ids of zero or below return at once, and only the runnable is
        // called.
        if (l <= 0L) {
            runnable?.run()
            return
        }
        configureIdentity()
        // Throws if Support returns no provider.
        Support.INSTANCE.provider()!!.helpCenterProvider().getArticle(l, ArticleCallback(consumer, runnable))
    }

    fun showArticle(context : Context, l : Long,
                    runnable : Runnable? = null, errorRunnable : Runnable? = null) {

        // The dialog shows before the request starts. For an id of zero or below, the error
        // handler it is passed to runs at once.
        val progressDialog = ProgressDialog(context).apply {
            setMessage(context.getString(R.string.progress_loading))
            show()
        }

        loadArticle(
            l,
            ArticleConsumer(runnable, progressDialog, context),
            HelpArticleRunnable(errorRunnable, progressDialog, context, 1)
        )
    }

    fun configureIdentity() {
        val identity = AnonymousIdentity.Builder()
            .withEmailIdentifier(config.email)
            .withNameIdentifier(config.getName())
            .build()
        Zendesk.INSTANCE.setIdentity(identity)
    }

    class ArticleCallback(private val consumer: Consumer<Article>, private val runnable: Runnable?) : ZendeskCallback<Article>() {

        override fun onError(error: ErrorResponse?) {
            // The error details are dropped; only the runnable is told.
            runnable?.run()
        }

        override fun onSuccess(article: Article) {
            consumer.accept(article)
        }
    }
}
