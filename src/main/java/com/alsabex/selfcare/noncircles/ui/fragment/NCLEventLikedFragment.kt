/*
 * Shows the user's liked posts in the shared discover layout, with a liked-posts header and with
 * its options, filter button and no-results subtitle hidden. The host is captured in onAttach, the
 * view and its ViewHolder are built in onCreateView, and onViewCreated shows the progress layout
 * and requests the articles for the like action, with retries. The result goes to a ResultConsumer
 * built with this fragment, which getBinding and getFragmentFactory give the list, the empty view
 * and the host's factory. The request lives in a CompositeDisposable that is cleared with each
 * view and disposed when the fragment is destroyed.
 */
package com.alsabex.selfcare.noncircles.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.rx.mappers.ArticleRepository
import app.rx.mappers.ResponseMapper
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.alsabex.selfcare.noncircles.ui.container.MoreEventsAdapter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import app.mapper.ResultConsumer
import dashboard.DashboardFragment
import app.map.FragmentFactory
import articleaction.ArticleActionMapper as ArticleActionKeys
import app.observer.ErrorLogConsumer2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rx.DisposableUtils
import io.reactivex.disposables.CompositeDisposable
import app.util3.AppUtils
import app.callbacks.LikedArticlesViewModel

class NCLEventLikedFragment : DashboardFragment() {

    /**
     * Set in onCreateView, so reading it earlier throws. After onDestroyView it still points at
     * the old view until the next onCreateView replaces it.
     */
    lateinit var mViewHolder: ViewHolder
    /**
     * Set in onAttach; this class never clears it.
     */
    private var context: Context? = null
    /**
     * Stays null unless the host context implements FragmentFactory.
     */
    private var callback: FragmentFactory? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same instance.
     */
    private val viewModel: LikedArticlesViewModel by sharedViewModel()
    private val discoverInstrumentation: DiscoverInstrumentation by inject()

    /**
     * Null until a load builds it, and reset to null in onDestroyView.
     */
    @JvmField var eventsAdapter: MoreEventsAdapter? = null
    /**
     * Holds a color resource id, not a resolved color value.
     */
    @ColorRes
    private var backgroundColor: Int = R.color.white

    /**
     * clear() cancels the current requests but allows new ones. After dispose(), anything added is
     * disposed at once, so no request can outlive the fragment.
     */
    private val disposables = CompositeDisposable()
    private val articleRepository: ArticleRepository by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if(context is FragmentFactory) {
            this.callback = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
                              savedInstanceState: Bundle?): View
        = inflater.inflate(R.layout.ncl_fragment_discover, parent, false).apply {
        // The holder must exist before the with block below, which reads its views.
        mViewHolder = ViewHolder(this)
        with(mViewHolder) {
            // The dashboard hosts this screen without a navigation graph, so close goes back
            // (ScreenClickListener case 1).
            closeButton.setOnClickListener(app.callbacks6.ScreenClickListener(this@NCLEventLikedFragment, 1))
            headerText.text = getString(R.string.ncl_likedposts_header_text)
            optionsContainer.visibility = View.GONE
            selectFilterButton.visibility = View.GONE
            noResultsSubtitle.visibility = View.GONE
        }
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val requestCode = 0
        const val ZERO = 0

        /**
         * The bundle becomes the arguments as given, so null leaves the fragment with no
         * arguments.
         */
        fun newInstance(configuration: Bundle?): NCLEventLikedFragment {
            return NCLEventLikedFragment().apply {
                arguments = configuration
            }
        }
    }

    /**
     * Looks up each view once, when it is built, so a holder is tied to the one inflated view it
     * was given.
     */
    class ViewHolder(content: View) {
        val root = content
        val closeButton: View = content.findViewById(R.id.ncl_fragment_discover_close_button)
        val progressLayout: View = content.findViewById(R.id.ncl_fragment_discover_progress_layout)
        val recyclerView: RecyclerView = content.findViewById(R.id.ncl_fragment_discover_recyclerview)
        val noResultsView: View = content.findViewById(R.id.ncl_fragment_discover_noresults)
        val selectFilterButton: TextView = content.findViewById(R.id.ncl_fragment_discover_select_filter_button)
        val headerText: TextView = content.findViewById(R.id.ncl_fragment_discover_header_text)
        val optionsContainer: LinearLayout = content.findViewById(R.id.ncl_fragment_discover_options_container)
        val noResultsSubtitle: TextView = content.findViewById(R.id.ncl_fragment_discover_noresults_subtitle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after onDestroyView has cleared the container, and it also disposes anything
        // added since then.
        disposables.dispose()
    }

    /**
     * Runs when the view goes, also before the back stack recreates it. The disposables container
     * is disposed only in onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the container usable for the load of a recreated
        // view.
        disposables.clear()
        // The adapter holds the old view's list; the recreated view's load builds a new one.
        eventsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        discoverInstrumentation.trackClose()
        // The progress layout is shown before the request starts.
        mViewHolder.progressLayout.visibility = View.VISIBLE
        // The request is added to disposables so that onDestroyView clears it if it is still
        // running.
        DisposableUtils.add(
                disposables,
                articleRepository.api
                        .getArticlesByAction(ArticleActionKeys.toKey(ArticleActionType.like))
                        .map(ResponseMapper.responsePairMapper)
                        .compose(AppUtils.createSingleRetry())
                        .subscribe(
                                ResultConsumer(this, 2),
                                ErrorLogConsumer2.LOG_LIKED_ARTICLES_FAILURE
                        )
        )
    }

    /** Two events per row, as on the discover screen. */
    @JvmField val spanCount = 2
    /**
     * The same instance as disposables, so clearing either one cancels the same requests.
     */
    @JvmField val compositeDisposable = disposables
    @JvmField val articleRepositoryLazy: Lazy<ArticleRepository> = inject()

    /** The host's fragment factory (null when the host is none), which opens a tapped event. */
    fun getFragmentFactory(): FragmentFactory? = callback

    /** The list and its empty view, which the liked-events update task toggles. */
    fun getBinding() = ListBinding(mViewHolder.recyclerView, mViewHolder.noResultsView)

    /**
     * Pairs the list with its empty view so that callers can switch between the two.
     */
    class ListBinding(@JvmField val eventsList: RecyclerView, @JvmField val emptyView: View)

    /**
     * A fixed name, the same for every instance of this fragment.
     */
    override fun getScreenName(): String {
        return "NCLEventLikedFrag"
    }
    override fun getTitle(): String {
        return "Liked Posts"
    }
}
