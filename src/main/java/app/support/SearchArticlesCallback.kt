/*
 * Turns a Zendesk article search result into a list of ArticleModel (article id and title) for
 * resultConsumer. On error it only runs errorHandler, if one was given.
 */
package app.support

import articles.ArticleModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.util.function.Consumer
import zendesk.support.SearchArticle

class SearchArticlesCallback(val resultConsumer : Consumer<List<ArticleModel>>,
                             val errorHandler: Runnable?
) : ZendeskCallback<List<SearchArticle>>() {

    override fun onSuccess(result: List<SearchArticle>) {
        val articles = result.map { article ->
            ArticleModel(article.article.id.toLong(), article.article.title?:"") }
        resultConsumer.accept(articles)
    }

    override fun onError(err: ErrorResponse) {
        errorHandler?.run()
    }
}
