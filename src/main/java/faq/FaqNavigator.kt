package faq

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment
import com.alsabex.selfcare.v2.faq.view.SectionsFragment
import zendesk.support.requestlist.RequestListActivity

/**
 * Opens the help-center screens (FAQ categories, a category's sections, an article) in the
 * activity's help container, each on the back stack under its own tag.
 */
object FaqNavigator {

    fun openFaq(activity: FragmentActivity, args: Bundle?) =
        open(activity, CategoriesFragment.newInstance(args), "CategoriesFragment")

    fun showCategory(activity: FragmentActivity, categoryId: Long) =
        open(activity, SectionsFragment().apply { arguments = Bundle().apply { putLong("category_id", categoryId) } }, "SectionsFragment")

    fun openArticle(activity: FragmentActivity, articleId: Long) =
        open(activity, ArticleHtmlFragment().apply { arguments = Bundle().apply { putLong("article_id", articleId) } }, "ArticleHtmlFragment")

    /** Feedback goes in as a support request. */
    fun openFeedback(activity: FragmentActivity) = RequestListActivity.builder().show(activity)

    private fun open(activity: FragmentActivity, fragment: Fragment, tag: String) {
        if (activity.supportFragmentManager.isStateSaved) return
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.help_root_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
