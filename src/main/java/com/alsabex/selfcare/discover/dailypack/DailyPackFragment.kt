/*
 * Shows the daily pack screen: a header, a list of weekly packs and a list of discover content,
 * all filled from one view-model state. Each resume starts a dashboard request. Its result or
 * error goes to the injected DiscoverViewModel, and the state and errors LiveData observed in
 * onViewCreated then stop the spinner and fill the header and both adapters. Clicks from the
 * adapters and the header are tracked first and, where they navigate, go to the host activity as a
 * FragmentFactory, captured in onAttach. onViewCreated must run before onResume, because
 * setRefreshing touches the lateinit refreshLayout.
 */
package com.alsabex.selfcare.discover.dailypack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.alsabex.selfcare.discover.dailypack.model.ArticleDismissed
import com.alsabex.selfcare.discover.dailypack.model.ArticleSelected
import com.alsabex.selfcare.discover.dailypack.model.NavigationEvent
import com.alsabex.selfcare.discover.movies.FilteredMovieAdapter
import com.alsabex.selfcare.noncircles.ui.fragment.DiscoverDashboardFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import rx.DisposableUtils
import mappers.WeeklyPackDashboardMapper
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import app.payment.prefs.PreferenceStore
import app.flags.DiscoverFlags
import app.flags.RemoteConfigProxyFactory
import schedulers.applyObservableSchedulersRetry
import discover.tracking.DailyPackTracker
import app.callbacks6.DailyPackAdapter
import app.callbacks6.DiscoverViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Also serves as DiscoverAdapter's listener: discoverAdapter is built with listener = this, so its
 * navigation events arrive in onNavigationEvent.
 */
class DailyPackFragment : BaseFragment(), DiscoverAdapter.Listener {

    override fun getScreenTag() = "DailyPackFragment"
    override fun getInitialMessage() = "Discover Daily Pack"

    lateinit var discoverAdapter: DiscoverAdapter
    lateinit var dailyPackAdapter: DailyPackAdapter

    lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * Null until onAttach, and stays null when the host is not a FragmentFactory; every navigation
     * call goes through ?. and then does nothing.
     */
    var navigator: FragmentFactory? = null

    private val dailyPackViewModel: DiscoverViewModel by inject()
    private val instrumentation: DiscoverInstrumentation by inject()
    /**
     * Used as a preference store whatever its name: UNLOCK writes the claim time into it and posts
     * its claimed flag.
     */
    private val claimViewModel: PreferenceStore by inject()

    /**
     * Lazy, so the proxy is only created on first use, which is a click on the giveaway link.
     */
    private val remoteConfig: DiscoverFlags by lazy { RemoteConfigProxyFactory.createProxy(DiscoverFlags::class.java) }

    /**
     * Copied into every GiveawayMeta; null is sent as an empty string.
     */
    @JvmField var sourceScreen: String? = null

    /**
     * Only the two known event types are tracked, but any event, null included, still navigates to
     * targetOverlay and keeps the existing fragments on the stack.
     */
    override fun onNavigationEvent(targetOverlay: String?, event: NavigationEvent?) {
        when (event) {
            is ArticleSelected -> {
                instrumentation.dailyPackTracker().trackArticleSelected(event.articleId)
            }
            is ArticleDismissed -> {
                with(instrumentation.dailyPackTracker()) {
                    trackArticleDismissed(event.articleId)
                }
            }
        }
        navigator?.handleDeeplink(
            targetOverlay,
            null,
            Bundle().apply { putBoolean("clear_all_fragments_from_stack", false) }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that is not a FragmentFactory gives null instead of throwing.
        navigator = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_ncl_daily_pack, container, false)

    override fun onResume() {
        super.onResume()
        val viewModel = dailyPackViewModel
        // Runs on every resume, so coming back to the screen reloads the dashboard. The
        // subscription goes into the view model's disposables, and whoever owns them decides when
        // it is cleared.
        DisposableUtils.add(
            viewModel.disposables,
            viewModel.repository.feedApi.getWeeklyPackDashboard()
                .map(WeeklyPackDashboardMapper)
                .compose(applyObservableSchedulersRetry(3))
                .subscribe(
                    { viewModel.onWeeklyPackDashboardLoaded(it) },
                    { viewModel.onWeeklyPackDashboardError(it) }
                )
        )
        // The spinner is turned off when the state or errors observer receives an emission.
        setRefreshing(true)
    }

    /**
     * Ties isEnabled to refreshing as well, so the user can never start a pull to refresh; only
     * code drives the spinner. For example, setRefreshing(false) both hides and disables it.
     */
    fun setRefreshing(refreshing: Boolean) {
        refreshLayout.isRefreshing = refreshing
        refreshLayout.isEnabled = refreshing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Counts a view each time the view is created, not on each resume.
        instrumentation.dailyPackTracker().trackView()
        refreshLayout = view.findViewById(R.id.srlRefresh)
        // Stays disabled until onResume starts a load, so no pull gesture works before then.
        refreshLayout.isEnabled = false

        val dailyPackHeaderLayout =
            view.findViewById<DailyPackHeaderLayout>(R.id.dailyPackHeaderLayout).apply {
                setHeaderCloseListener {
                    instrumentation.dailyPackTracker().trackClose()
                    activity?.onBackPressed()
                }
                // The header starts hidden; the loaded page shows it with its title (as
                // ActionObserver case 0 does).
                visibility = View.GONE
            }

        view.findViewById<RecyclerView>(R.id.weeklyPackList).apply {
            // Without an item animator, replacing the packs on each state emission does not
            // animate the rows.
            itemAnimator = null
            dailyPackAdapter = DailyPackAdapter(
                onMoreClick = {
                    instrumentation.dailyPackTracker().trackGiveawayLink()

                    val discoverGiveawayUrl = remoteConfig.getDiscoverGiveawayUrl()
                    if (discoverGiveawayUrl.isNotEmpty()) {
                        // Reached only for a non-empty URL; an empty one still tracks the click
                        // above but opens nothing.
                        val intent = Intent(this@DailyPackFragment.context, WebViewActivity::class.java)
                        intent.putExtra("x-url", discoverGiveawayUrl)
                        startActivity(intent)
                    }
                },
                onItemClick = {
                    val meta = DailyPackTracker.GiveawayMeta(
                        it.child.id.orEmpty(),
                        it.child.title,
                        sourceScreen.orEmpty(),
                        it.extra,
                        it.child.type.name,
                        it.child.date
                    )
                    when (it.action) {
                        // Each branch tracks with the same meta, in which a null child id and a
                        // null sourceScreen become empty strings.
                        DailyPackChildAdapter.Action.UNLOCK -> {
                            instrumentation.dailyPackTracker().trackUnlock(meta)

                            // Store the claim time in the device's time zone
                            val timeZone = TimeZone.getDefault()
                            val calendar = Calendar.getInstance(timeZone)
                            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                            format.calendar = calendar
                            format.timeZone = timeZone
                            claimViewModel.putString("last_daily_pack_claim_time", format.format(Date()), false)

                            // postValue sets the LiveData later on the main thread, so observers
                            // see true only after this click handler returns.
                            claimViewModel.claimed.postValue(true)
                        }
                        DailyPackChildAdapter.Action.VIEW -> {
                            instrumentation.dailyPackTracker().trackOpen(meta)
                            // No action is sent without an id. The request is fire-and-forget:
                            // onErrorComplete drops any failure, and the subscription is not kept,
                            // so leaving the screen does not cancel it.
                            it.child.id?.let { id ->
                                dailyPackViewModel.repository
                                    .sendArticleAction(id, ArticleActionType.unlocked)
                                    .onErrorComplete()
                                    .subscribe()
                            }
                        }
                        DailyPackChildAdapter.Action.REDEEM -> {
                            instrumentation.dailyPackTracker().trackOpen(meta)
                            // Same as VIEW, but it sends the redeem action.
                            it.child.id?.let { id ->
                                dailyPackViewModel.repository
                                    .sendArticleAction(id, ArticleActionType.redeem)
                                    .onErrorComplete()
                                    .subscribe()
                            }
                        }
                        DailyPackChildAdapter.Action.SHOW_DETAIL -> {
                            instrumentation.dailyPackTracker().trackOpen(meta)
                            // feedArticleId is passed as it is, so the detail screen can receive a
                            // null id.
                            val bundle = Bundle()
                            bundle.putString(
                                "feed_article_id",
                                it.child.feedArticleId
                            )
                            navigator?.createFragment(
                                10009,
                                false,
                                bundle
                            )
                        }
                    }
                },
                dailyPackData = emptyList()
            )
            adapter = dailyPackAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Each of its callbacks tracks first where it tracks, then navigates through navigator
        // when one is attached.
        discoverAdapter = DiscoverAdapter(
            viewAllMoviesClicked = {
                navigator?.let { fragmentFactory ->
                    val subPage = DiscoverDashboardFragment.SubPage.MOVIES
                    val bundle = Bundle()
                    bundle.putString("sub_page", subPage.key)
                    // Opens the dashboard fragment on the movies sub-page with reload_sub_page
                    // set; nothing happens when navigator is null.
                    bundle.putBoolean("reload_sub_page", true)
                    fragmentFactory.createFragment(10004, false, bundle)
                }
            },
            onRechargeClicked = { zero: String?, map ->
                instrumentation.dailyPackTracker().trackEventTile(map)
                zero?.let {
                    // The tile is tracked even when zero is null; only a non-null zero is followed
                    // as a deeplink.
                    navigator?.handleDeeplink(
                        it,
                        null,
                        Bundle().apply { putBoolean("clear_all_fragments_from_stack", false) }
                    )
                }
            },
            specialOfferPackList = emptyList(),
            listener = this,
            onMovieClicked = { m ->
                m.movieData?.let { movieContent ->
                    instrumentation.dailyPackTracker().trackMovieClick(movieContent)
                    // A click without movieData is ignored and not tracked. Only SHOW_DETAIL
                    // navigates; every other action is only tracked.
                    when (m.action) {
                        FilteredMovieAdapter.Action.SHOW_DETAIL -> {
                            val args = Bundle()
                            // Each of these three keys must hold a String, or the cast throws.
                            args.putString("movie_id", movieContent["movieContentId"] as String)
                            args.putString("movie_name", movieContent["movie_name"] as String)
                            args.putString("movie_poster_url", movieContent["movie_poster_url"] as String)
                            args.putParcelable("shared_elements_model", m.sharedElementsModel)

                            navigator?.createFragmentWithSharedElements(
                                10037,
                                false,
                                args,
                                null,
                                "DailyPackFragment"
                            )
                        }
                        else -> Unit
                    }
                }
            }
        )
        view.findViewById<RecyclerView>(R.id.weeklyPackDiscoverList).apply {
            itemAnimator = null
            adapter = discoverAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Each emission replaces the whole screen content. The header is shown and titled, and a
        // null label falls back to the default title in setData. The packs are set and the
        // discover content is replaced.
        dailyPackViewModel.state.observe(viewLifecycleOwner, Observer { state ->
            setRefreshing(false)
            dailyPackHeaderLayout.visibility = View.VISIBLE
            dailyPackHeaderLayout.setData(state.weeklyPackLabel)
            dailyPackAdapter.setWeeklyPacks(state.weeklyPacks)
            discoverAdapter.replaceData(state.discoverContent)
        })

        // Errors come as a pair and only the second element is used; a null one stops the spinner
        // without showing a snackbar.
        dailyPackViewModel.errors.observe(viewLifecycleOwner, Observer {
            setRefreshing(false)
            it.second?.let { second -> showNetworkErrorSnackbar(second) }
        })
    }

    /** Tells the user the dashboard could not be loaded because of [error]. */
    private fun showNetworkErrorSnackbar(error: Throwable) {
        // Returns quietly when the fragment has no view at the moment of the call.
        val root = view ?: return
        com.google.android.material.snackbar.Snackbar.make(root, R.string.data_loading_error_no_internet_message_banner_no_retry, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
