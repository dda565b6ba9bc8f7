/*
 * Shows a paged discover feed in a RecyclerView, with pull-to-refresh, a search bar and a floating
 * daily-pack button whose visibility follows a remote flag. onCreateView binds the views and
 * records the visit in PreferenceStore. onViewCreated then builds the adapter, creates an
 * NCLDiscoverLandingPresenter with this view, and loads liked events, page 1 and the presenter's
 * start. The presenter answers through showLoadedPage, updateItemList, setBanners and
 * handleFeedApiError. Those callbacks touch the lateinit adapter and views, so they must not
 * arrive before onCreateView and onViewCreated have run.
 */
package com.alsabex.selfcare.discover.landing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.discover.data.ComponentType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.SwipeToRefresh
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.rx.mappers.ArticleRepository
import app.callbacks.LikedArticlesViewModel
import app.payment.prefs.PreferenceStore
import app.insurance.data.CredentialsPreferences as RedeemCredentialsPreference
import app.flags.DiscoverFlags
import app.flags.RemoteConfigProxyFactory
import feedapi.FeedApi as DiscoverLandingDataSource
import newsfeed.NewsfeedBanner
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.map.FragmentFactory
import app.dashboard5.ViewUtils
import ui.lifecycle.BaseLifecycleFragment
import com.alsabex.selfcare.discover.data.PageItem
import com.alsabex.selfcare.discover.data.FeedPage as PageModel
import app.discover.ItemModel
import liked.events.LikedEventsDataModel

class NCLDiscoverLandingFragment : BaseLifecycleFragment<DiscoverLandingPresenter>(), DiscoverLandingView {

    override fun getInitialMessage() = "Discover Landing"

    /**
     * Obtained through sharedViewModel, so it is the host activity's instance; its searchResults
     * are observed once the view exists.
     */
    val viewModel: LikedArticlesViewModel by sharedViewModel()
    val dataSource: DiscoverLandingDataSource by inject()
    private val profileRepository: ArticleRepository by inject()
    /**
     * Both start at 1 and are overwritten only by showLoadedPage, copying the model's page and
     * totalPages.
     */
    var currentPage = 1
    var totalPages = 1
    private val settingsRepository: RedeemCredentialsPreference by inject()
    @JvmField var host: FragmentFactory? = null
    override fun getScreenTag(): String
        = "NCLDiscoverLandingFragment"

    lateinit var adapter: DiscoverLandingAdapter

    lateinit var swipeToRefresh: SwipeToRefresh
    lateinit var recyclerView: RecyclerView
    /**
     * Kept as a Lazy, so DiscoverInstrumentation is resolved only when onViewCreated reads value
     * to build the adapter.
     */
    @JvmField val instrumentation: Lazy<DiscoverInstrumentation> = inject()
    /**
     * The flag proxy is built on first use and then reused by isFeatureEnabled and by both places
     * that decide the button's visibility.
     */
    private val remoteConfig: DiscoverFlags by lazy {
        RemoteConfigProxyFactory.createProxy(DiscoverFlags::class.java)
    }

    lateinit var dailyPackFab: FloatingActionButton
    override fun onError(throwable: Throwable) {
        timber.log.Timber.e(
            throwable
        )
    }

    /**
     * Reads the remote flag on each call rather than caching it.
     */
    override fun isFeatureEnabled() = remoteConfig.isDiscoverCuratedEventsEnabled()

    /**
     * profile is used as a position in adapter.items: that section's children are replaced in
     * place and only that row is redrawn.
     */
    override fun updateItemList(profile: Int, items: MutableList<ItemModel>) {
        adapter.items.get(profile).items.clear()
        adapter.items.get(profile).items.addAll(
            items
        )

        adapter.notifyItemChanged(profile)
    }

    override fun onHomeSelected() {

        activity?.window?.decorView?.let { ViewUtils.hideKeyboard(it) }
    }

    /**
     * Merges a loaded page into the adapter in one of three ways: an empty adapter takes the items
     * as they are, page 1 replaces the list, and later pages are appended before a single
     * LOAD_MORE footer.
     */
    override fun showLoadedPage(model: PageModel) {
        currentPage = model.page
        totalPages = model.totalPages
        adapter.setDataLoaded(true)
        val items = model.items
        val page: Int = currentPage

        // The first fill adds no LOAD_MORE footer; a footer appears only after a later page
        // arrives.
        if (adapter.items.isEmpty()) {
            adapter.items.addAll(items)
            adapter.notifyDataSetChanged()
        } else {
            if (page == 1) {
                // a reloaded first page replaces the current list
                adapter.items = items
                adapter.items.add(
                    PageItem(
                        ComponentType.LOAD_MORE
                    )
                )
                // The recorded positions refer to the list that was just replaced, so they are
                // dropped.
                adapter.requestedPositions.clear()
                adapter.notifyDataSetChanged()
            } else {
                // Example: 5 rows with a footer at index 4 and a page of 3 items. The footer is
                // removed, then 3 items and a new footer are added, giving 8 rows. Row 4 is
                // reported removed and 4 rows are reported inserted from position 4. Without a
                // footer, 9 rows result and 4 rows are reported inserted from position 5.
                val index = adapter.items.size - 1
                val hadFooter = adapter.items.get(index).type === ComponentType.LOAD_MORE
                if (hadFooter) {
                    adapter.items.removeAt(index)
                }
                adapter.items.addAll(items)
                adapter.items.add(
                    PageItem(
                        ComponentType.LOAD_MORE
                    )
                )
                if (hadFooter) {
                    adapter.notifyItemRemoved(index)
                }
                adapter.notifyItemRangeInserted(if (hadFooter) index else index + 1, items.size + 1)
            }
        }
        // Each successful page ends the refresh spinner, whichever branch ran.
        swipeToRefresh.isRefreshing = false

    }

    /**
     * Always asks the presenter for page 1; the flag only sets the spinner. A swipe passes true
     * and the first load passes false.
     */
    fun setRefreshing(refreshing: Boolean) {
        swipeToRefresh.isRefreshing = refreshing
        presenter.getFeedEvents(1)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // host stays null unless the context implements FragmentFactory.
        host = if (context is FragmentFactory) context else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.ncl_fragment_discover_landing, container, false
        )

        swipeToRefresh = view.findViewById(R.id.ncl_fragment_discover_landing_swiperefresh)

        swipeToRefresh.setOnRefreshListener {
            setRefreshing(true)
        }

        // The visit is stored persistently and also posted to the live value, so current observers
        // learn of it too.
        val instance = PreferenceStore.getInstance()

        instance.putBoolean(
            "discover_landing_page_visited",
            true
        )
        instance.discoverLandingVisited.postValue(true)

        view.findViewById<TextView>(
            R.id.tvEventSearchBar
        ).setOnClickListener {
            onEventItemsCallback.onSearchClick()
        }
        recyclerView = view.findViewById(
            R.id.discover_landing_rvData
        )

        dailyPackFab = view.findViewById(R.id.ncl_fragment_daily_pack_fab)

        return view
    }


    /**
     * Built once on first access. The search click may trigger it, but the adapter created in
     * onViewCreated also receives it.
     */
    private val onEventItemsCallback by lazy { DiscoverLandingFragmentCallbacks(this) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        adapter = DiscoverLandingAdapter(
            onEventItemsCallback,instrumentation.value
        )
        recyclerView.adapter = adapter

        recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext()
            )

        // With nested scrolling off, the list does not pass its scroll on to the enclosing scroll
        // container.
        recyclerView.isNestedScrollingEnabled = false

        // The presenter receives this view and its dependencies. The calls that follow load liked
        // events, request page 1, then start the presenter.
        NCLDiscoverLandingPresenter(
            this,
            dataSource,
            viewModel,
            profileRepository
        )
        presenter.loadLikedEvents()
        setRefreshing(
            false
        )
        if (remoteConfig.isDiscoverDailyPackEnabled()) {
            dailyPackFab.show()
        } else {
            dailyPackFab.hide()
        }
        with(dailyPackFab){
            setOnClickListener {
                onEventItemsCallback.onDailyPackClick()
            }
        }
        recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state other than idle hides the button; it comes back only when scrolling
                // stops and the flag is on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Scrolling has stopped
                    if (remoteConfig.isDiscoverDailyPackEnabled()) {
                        dailyPackFab.show()
                    }

                } else {
                    // Scrolling has started
                    dailyPackFab.hide()

                }
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(
                    recyclerView,
                    dx,
                    dy
                )
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // A fling is halted once the last adapter row is fully visible; after paging, that
                // row is the LOAD_MORE footer.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                    recyclerView.stopScroll()
                }
            }
        })
        // Bound to viewLifecycleOwner, so delivery ends when the view is destroyed, even if the
        // fragment itself survives.
        viewModel.searchResults.observe(
            viewLifecycleOwner
        ) {
            onEventItemsCallback.onLikedArticlesChange(it)
        }
        presenter.start()
    }

    /**
     * Only stores the banners; no redraw is requested here.
     */
    override fun setBanners(banners: List<NewsfeedBanner>) {
        adapter.banners = banners
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_STATE = 0
        const val DEFAULT_INDEX = 0

        const val initialValue = 0
    }

    /** The liked list changed: the adapter refreshes its liked flags. */
    override fun onLikeStateChanged(state: LikedEventsDataModel) =
        onEventItemsCallback.onLikedArticlesChange(state)

    /** A feed page failed to load: the spinner stops and the error is logged. */
    override fun handleFeedApiError(error: Throwable) {
        // Clearing the spinner here keeps pull-to-refresh from spinning forever after a failed
        // load.
        swipeToRefresh.isRefreshing = false
        onError(error)
    }

    /** Opens the daily pack screen on a host (ActionClickListener kind 1). */
    class DailyPackNavigator {
        /**
         * Passes a fixed tab id and true straight to the given host; the class holds no state.
         */
        fun openFragment(host: FragmentFactory) {
            host.createFragmentForTab(10030, true)
        }
    }

    /**
     * One navigator per fragment, exposed as a plain field for Java callers.
     */
    @JvmField val navigator = DailyPackNavigator()
}
