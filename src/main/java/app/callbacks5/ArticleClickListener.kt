/*
 * Opens a tapped help article as an ArticleHtmlFragment, passing its id under article_id.
 */
package app.callbacks5

import android.os.Bundle
import article.ArticleAdapter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment

class ArticleClickListener(private val fragment: SupportSearchFragment) : ArticleAdapter.ArticleClickCallback {
    override fun onArticleClick(articleId: Long) {
        // Does nothing once the host activity is gone or not alive, so no transaction runs on it.
        if (fragment.activity != null && fragment.isActivityAlive()) {
            val articleHtmlFragment = ArticleHtmlFragment().also {
                it.arguments = Bundle().apply {
                    putLong("article_id", articleId)
                }
            }

            fragment.activity?.supportFragmentManager?.beginTransaction()?.run {
                // The article is added over the help container and pushed on the back stack, so
                // Back removes it and shows the screen beneath.
                add(R.id.help_root_container, articleHtmlFragment, "ArticleHtmlFragment")
                addToBackStack("ArticleHtmlFragment")
                commit()
            }
        }
    }
}
