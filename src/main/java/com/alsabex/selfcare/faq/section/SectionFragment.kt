/*
 * Shows the FAQ sections of one category as a list and opens an article screen when a section is
 * tapped. onCreateView inflates the binding and looks up the toolbar and error views,
 * onViewCreated wires the adapter, retry click and toolbar, and every onStart calls requestData to
 * fill the list. requestData uses the repository's cached articles when there are any, otherwise
 * it subscribes to a load whose Disposable is kept in disposable and disposed in onStop. The retry
 * layout and refresh both re-run the same request.
 */
package com.alsabex.selfcare.faq.section

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.HelpBaseBinding
import app.faq.FaqRepository
import app.help.tracking.HelpTracker
import app.insurance.data.CredentialsPreferences
import app.util2.DashboardUtils
import animation.fadeTo as animateAlpha

import com.alsabex.selfcare.faq.article.ArticleFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment

import logging.AppLog

import org.koin.android.ext.android.inject

import io.reactivex.disposables.Disposable

import analytics.ReferralEvents

import support.help.SupportHelpAdapter

class SectionFragment : BaseFragment() {

    /**
     * Set in onCreateView; every other view field is looked up from it, so onCreateView must run
     * before onViewCreated or requestData touch any view.
     */
    lateinit var binding: HelpBaseBinding
    private lateinit var layoutToolbar: Toolbar
    private lateinit var errorRefreshLayout: RelativeLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubtitle: TextView
    private val viewModel: HelpTracker by inject()
    /**
     * Holds the pending repository load, if any; a new load disposes the previous one first, and
     * onStop disposes whatever is left.
     */
    private var disposable: Disposable? = null

    override fun getScreenTag(): String
        = "SectionFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getLong("category_id")?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HelpBaseBinding.inflate(inflater, container, false)
        errorRefreshLayout = binding.networkErrorLayout.findViewById(R.id.fragment_base_layout_refresh_container)
        // The cast requires the layout's toolbar view to be a Toolbar, otherwise inflation ends in
        // a ClassCastException.
        layoutToolbar = binding.toolbar as Toolbar
        toolbarTitle = layoutToolbar.findViewById(R.id.toolbar_title)
        toolbarSubtitle = layoutToolbar.findViewById(R.id.toolbar_subtitle)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        android.R.id.home -> {
            // Up navigation finishes the whole activity instead of popping back to an earlier
            // fragment.
            activity?.finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun getInitialMessage(): String
        = SectionFragment::class.java.canonicalName!!

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen fills the list again, from the cache
        // when it has entries.
        requestData()
    }

    override fun onStop() {
        super.onStop()
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        binding.recyclerView.adapter = SupportHelpAdapter {
            // Non-circle users get an empty label, others their user type in lower case;
            // ArticleFragment receives it together with the tapped section's id.
            val labelName = if (CredentialsPreferences.getInstance().isNonCircles) "" else
                CredentialsPreferences.getInstance().userType.toLowerCase()
            viewModel.trackSectionClick(it.id, it.name, false)
            val articleFragment = ArticleFragment()
            val bundle = Bundle()
            bundle.putString("labelName", labelName)
            bundle.putLong("sectionId", it.id)
            articleFragment.arguments = bundle
            // Replace fragment
            activity?.supportFragmentManager?.let { sfm ->
                val ft = sfm.beginTransaction()
                // The back-stack entry lets Back return from the article to this section list.
                ft.replace(R.id.help_root_container, articleFragment, "ArticleFragment")
                ft.addToBackStack("ArticleFragment")
                ft.commit()
            }
            val sectionName = it.name
            AppLog.tag("AnalyticsManagerCommon").d("trackFAQSectionClicked: name=$sectionName")
            DashboardUtils.logEvent(
                "helpFAQSectionClicked",
                "Help",
                "Help FAQ Section Clicked",
                sectionName,
                DEFAULT_INT
            )
        }
        errorRefreshLayout.setOnClickListener {
            requestData()
        }

        layoutToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbarTitle.text = getString(R.string.support_help_center_title)
        toolbarSubtitle.visibility = View.GONE

        viewModel.trackSectionViewed(false)
    }

    private fun requestData() {
        // Missing arguments give null and a missing key gives 0L, so in both cases the lookup
        // below can match no entry.
        val categoryId = arguments?.getLong("category_id", 0L)
        val articles = FaqRepository.cachedArticles
        // An empty cache is treated as not loaded yet and goes to the network branch.
        if (articles.isNotEmpty()) {
            // E.g. category_id 5 picks the first cached entry with id 5; with no match the loader
            // still fades, the list shows empty and the toolbar keeps the help center title.
            val category = articles.find { it.id == categoryId }
            category?.sections?.let {
                (binding.recyclerView.adapter as SupportHelpAdapter).items = it
            }
            binding.loadingView.animateAlpha(0F, 400)
            binding.recyclerView.visibility = View.VISIBLE
            category?.let {
                toolbarTitle.text = it.name
                ReferralEvents.trackFAQCategoryClicked(it.name)
                ReferralEvents.trackFAQCategoryClickedForMoengage(it.name)
            }
        } else {
            // Disposing first keeps repeated retry taps from leaving several loads running that
            // would each write to the views.
            disposable?.dispose()
            disposable = FaqRepository.loadCategoriesAndArticles(
                {
                    val category = it.find { item -> item.id == categoryId }
                    category?.sections?.let { sections ->
                        (binding.recyclerView.adapter as SupportHelpAdapter).items = sections
                    }
                    binding.loadingView.animateAlpha(0F, 400)
                    // Only this branch clears the error layout, so a successful retry hides the
                    // error left by an earlier failure.
                    binding.networkErrorLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    category?.let { found ->
                        toolbarTitle.text = found.name
                        ReferralEvents.trackFAQCategoryClicked(found.name)
                        ReferralEvents.trackFAQCategoryClickedForMoengage(found.name)
                    }
                },
                {
                    // On failure the list is hidden and the error layout shown, and tapping it
                    // calls requestData again.
                    it.printStackTrace()
                    binding.loadingView.animateAlpha(0F, 400)
                    binding.networkErrorLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            )
        }
    }

    /** Loads the section again, as the network-error retry does. */
    fun refresh() = requestData()

    companion object {
        // Passed as the last argument of the section-click analytics event.
        private const val DEFAULT_INT = 0
        /** Class-init marker read by the Java click dispatcher. */
        const val CLASS_INIT = 0
    }
}
