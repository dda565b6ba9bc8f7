/*
 * Shows the articles of one FAQ section, chosen by the "sectionId" argument, as a list. Views are
 * bound in onViewCreated, before onStart calls requestData, so the lateinit fields are always set
 * by then. requestData uses FaqRepository.cachedArticles when it is non-empty. Otherwise it loads
 * categories and articles, keeps the Disposable, and disposes it in onStop or before the next
 * load. In both paths the section is found by its id across all categories, then its articles fill
 * the ArticleAdapter and its name fills the toolbar title. Tapping an article records it and opens
 * it through ZendeskNotifier.
 */
package com.alsabex.selfcare.faq.article

import adapters.ArticleAdapter
import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.fadeTo
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.faq.FaqRepository
import org.koin.android.ext.android.inject
import io.reactivex.disposables.Disposable as ApiEvent
import app.support.ZendeskNotifier
import app.help.tracking.HelpTracker

internal class ArticleFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin on first use. It is used only for the article-page and
     * article-click tracking calls.
     */
    private val helpViewModel by inject<HelpTracker>()
    private lateinit var activityHelpList : RecyclerView
    lateinit var loadingProgressBar : ProgressBar
    lateinit var networkErrorLayout : View
    private lateinit var refreshContainer: View
    private lateinit var toolbarTitle : TextView
    private lateinit var toolbarSubtitle : TextView
    private lateinit var toolbarLayout : Toolbar
    /**
     * Holds only the network load. The cached path never sets it.
     */
    private var disposable: ApiEvent? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getScreenTag() = "ArticleFragment"

    override fun getInitialMessage(): String {
        return "ArticleFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val sectionId = arguments?.getLong("sectionId")?.toString()

    }

    /**
     * Only inflates the layout; all view lookups and setup happen in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.activity_faq_list, container, false)


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home item finishes the whole host activity rather than popping this
            // fragment.
            android.R.id.home -> {
                activity?.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads it. The cache usually answers
        // without a network call.
        requestData()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here keeps onSuccess and onError from touching views after the fragment
        // stops.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityHelpList = view.findViewById(R.id.activity_help_list)
        refreshContainer = view.findViewById(R.id.fragment_base_layout_refresh_container)
        loadingProgressBar = view.findViewById(R.id.activity_help_loading_progressbar)
        networkErrorLayout = view.findViewById(R.id.network_error_layout)
        toolbarLayout = view.findViewById(R.id.toolbar)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        toolbarSubtitle = view.findViewById(R.id.toolbar_subtitle)
        activityHelpList.layoutManager = LinearLayoutManager(activity)
        activityHelpList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // If supportSettings is null, no article opens, but the click tracking and the screen-view
        // log still run.
        activityHelpList.adapter = ArticleAdapter { article ->
            article.id.toString()
            helpViewModel.trackArticleClick(article.id, article.title.orEmpty(), false)
            ZendeskNotifier.supportSettings?.showArticle(requireContext(), article.id)
            AnalyticsLogger.logScreenView(article.title)
        }

        // Tapping this container retries the load, for example after the error layout is shown.
        refreshContainer.setOnClickListener {
            requestData()
        }
        toolbarLayout.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbarTitle.text = getString(R.string.support_help_center_title)
        toolbarSubtitle.visibility = View.GONE
        helpViewModel.trackArticlePageViewed()
    }

    fun requestData() {
        // This is null when there is no arguments bundle. It is 0 when the key is missing, which
        // matches only a section whose id is 0.
        val sectionId = arguments?.getLong("sectionId", 0L)

        // Served from the cache when categories were already loaded
        if (FaqRepository.cachedArticles.isNotEmpty()) {
            // The first find picks the category holding the id, and the second re-searches that
            // category's sections. For example, with sectionId 42 and categories A (sections 1, 2)
            // and B (section 42), B and then section 42 are found. If no section matches, the
            // adapter keeps its previous list and the title stays unchanged.
            val section = FaqRepository.cachedArticles.find { category  ->
                category.sections?.find { it.id == sectionId } != null
            }?.sections?.find { it.id == sectionId }
            section?.articles?.let { (activityHelpList.adapter as ArticleAdapter).articles = it }
            // Fades the progress bar to fully transparent over 400 ms.
            loadingProgressBar.fadeTo(0f, 400L)
            activityHelpList.visibility = View.VISIBLE
            section?.let {
                toolbarTitle.text = it.name
                AnalyticsLogger.setCurrentScreen(it.name)
                AnalyticsLogger.logScreenView(it.name)
            }
            return
        }

        // Cancels any earlier load so that two responses cannot race to fill the list.
        disposable?.dispose()
        // On success this hides the error layout as well. On error it prints the stack trace,
        // hides the list and shows the error layout.
        disposable = FaqRepository.loadCategoriesAndArticles(
            onSuccess = { categories ->
                val section = categories.find { category  ->
                    category.sections?.find { it.id == sectionId } != null
                }?.sections?.find { it.id == sectionId }
                section?.articles?.let { (activityHelpList.adapter as ArticleAdapter).articles = it }
                loadingProgressBar.fadeTo(0f, 400L)
                networkErrorLayout.visibility = View.GONE
                activityHelpList.visibility = View.VISIBLE
                section?.let {
                    toolbarTitle.text = it.name
                    AnalyticsLogger.setCurrentScreen(it.name)
                }
            },
            onError = {
                it.printStackTrace()
                loadingProgressBar.fadeTo(0f, 400L)
                networkErrorLayout.visibility = View.VISIBLE
                activityHelpList.visibility = View.GONE
            }
        )
    }
}
