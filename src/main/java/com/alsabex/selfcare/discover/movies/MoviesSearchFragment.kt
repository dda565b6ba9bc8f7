/*
 * Screen for searching movies by typed text and showing the hits in a two-column grid. Each text
 * change of two or more characters switches to LOADING, cancels the view model's previous search
 * and subscribes a new request that retries up to three times. Results and errors go to consumer
 * objects built around the view model. Shorter text returns to INIT and empties the adapter. All
 * views are bound in onViewCreated, and updateScreenState and every listener depend on that. A
 * tapped result logs its grid position and asks the host, when it is a FragmentFactory, to open a
 * fragment with shared elements.
 */
package com.alsabex.selfcare.discover.movies

import app.listeners2.MovieSearchAdapter
import app.instrumentation.Instrumentation
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.discover.movies.search.SearchScreenState
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import consumers.SearchResultConsumer
import errors.SearchErrorConsumer
import helpers.RxHelpers
import mapper.MovieSearchResultMapper
import app.observer.FlowClickListener
import app.observer.LiveDataObserver
import app.observer.MovieDetailsViewModel
import app.observer.MovieSearchEditorActionListener
import app.observer.SearchClearTouchListener
import app.observer.SwitchLiveDataObserver
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import app.dashboard5.ViewUtils
import util.onTextChanged

class MoviesSearchFragment : BaseFragment() {

    /**
     * Stays null when the host context is not a FragmentFactory. Result clicks are then logged but
     * go nowhere.
     */
    private var navigator: FragmentFactory? = null
    private val viewModel: MovieDetailsViewModel by inject()

    lateinit var searchEditText: EditText
    private lateinit var searchRefreshLayout: SwipeRefreshLayout
    private lateinit var closeButton: ImageButton
    private lateinit var searchResultsList: RecyclerView
    private lateinit var noResultsLayout: LinearLayout

    /**
     * Null until onViewCreated builds it. The text listener therefore reaches it through a safe
     * call.
     */
    @JvmField internal var searchResultsAdapter: MovieSearchAdapter? = null

    /**
     * Only ERROR shows the no-results layout. INIT hides both it and the results area. SHOWING and
     * LOADING differ only in whether the refresh spinner runs.
     */
    fun updateScreenState(state: SearchScreenState) {
        when (state) {
            SearchScreenState.INIT -> {
                noResultsLayout.visibility = View.GONE
                searchRefreshLayout.visibility = View.GONE
            }
            SearchScreenState.SHOWING -> {
                noResultsLayout.visibility = View.GONE
                searchRefreshLayout.visibility = View.VISIBLE
                searchRefreshLayout.isRefreshing = false
            }
            SearchScreenState.LOADING -> {
                noResultsLayout.visibility = View.GONE
                searchRefreshLayout.visibility = View.VISIBLE
                searchRefreshLayout.isRefreshing = true // search service call in progress
            }
            SearchScreenState.ERROR -> {
                noResultsLayout.visibility = View.VISIBLE
                searchRefreshLayout.visibility = View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_movie_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seen
        Instrumentation.track(
            "0d8a9832-9671-11e9-bc42-526af7764f64",
            ViewIdentifierType.movies,
            null,
            UserAction.viewLoaded,
            null
        )

        // Find views
        searchEditText = view.findViewById(R.id.movieSearchET)
        searchRefreshLayout = view.findViewById(R.id.movieSearchSrl)
        closeButton = view.findViewById(R.id.closeLayout)
        searchResultsList = view.findViewById(R.id.movieSearchList)
        noResultsLayout = view.findViewById(R.id.noResultsLayout)

        // Loading spinner
        updateScreenState(SearchScreenState.INIT)

        // Setup adapter and click listener
        searchResultsAdapter = MovieSearchAdapter { movie, parentModel, sharedElements, position ->
            ViewUtils.hideKeyboard(this.view)

            // Position maps to the two-column grid, 1-based. For example, position 5 gives row 5 /
            // 2 + 1 = 3 and column 5 % 2 + 1 = 2.
            Instrumentation.trackWithProperties(
                "a26021ff-a0b6-4aaa-8f94-217ede4fe668",
                ViewIdentifierType.movies,
                null,
                UserAction.click,
                arrayListOf("0d8a9832-9671-11e9-bc42-526af7764f64"),
                mapOf(
                    "movieContentId" to movie.movieId,
                    "searchPhrase" to searchEditText.text.toString(),
                    "positionRow" to position / 2 + 1,
                    "positionColumn" to position % 2 + 1
                )
            )

            val bundle = Bundle().apply {
                putString("movie_id", movie.movieId)
                putString("movie_name", movie.movieName)
                putString("movie_poster_url", movie.posterUrl)
                putParcelable("shared_elements_model", parentModel)
            }

            // The fragment tag passed here names this screen as the source of the shared-element
            // transition.
            navigator?.createFragmentWithSharedElements(
                10037, false, bundle, sharedElements, "MoviesSearchFragment"
            )
        }
        // The span count of 2 must match the / 2 and % 2 arithmetic in the click handler.
        // Otherwise the logged row and column are wrong.
        searchResultsList.layoutManager = GridLayoutManager(context, 2)
        searchResultsList.adapter = searchResultsAdapter

        // Listeners
        searchEditText.onTextChanged { s: CharSequence?, _: Int, _: Int, _: Int ->
            if (!s.isNullOrEmpty() && s.length > 1) {
                if (s.length > 1) { // Show loading indicator while making service call
                    updateScreenState(SearchScreenState.LOADING)

                    // Seen
                    Instrumentation.trackWithProperties(
                        searchEditText.text.toString(),
                        ViewIdentifierType.movies,
                        null,
                        UserAction.searchRequest,
                        arrayListOf("0d8a9832-9671-11e9-bc42-526af7764f64"),
                        null
                    )
                    val query = s.toString()
                    // Cancelling happens before the new subscription is stored in
                    // searchDisposable. This way the earlier request is the one dropped, not the
                    // new one.
                    viewModel.cancelPreviousSearch()
                    // The raw API response is mapped by MovieSearchResultMapper before it reaches
                    // the consumers. Success goes to SearchResultConsumer and failure to
                    // SearchErrorConsumer.
                    viewModel.searchDisposable = RxHelpers.applySchedulersRetry(
                        3L,
                        viewModel.moviesRepository.feedApi.getMoviesBy(query).map(MovieSearchResultMapper),
                        "feedApi.getMoviesBy(quer\u2026rvableSchedulersRetry(3))"
                    ).subscribe(SearchResultConsumer(viewModel, 0), SearchErrorConsumer(viewModel, 1))
                }
            } else {
                // Empty or one-character text resets the screen and cancels any in-flight search.
                // The adapter's results are also cleared so stale hits from a longer query do not
                // stay on screen.
                updateScreenState(SearchScreenState.INIT)
                viewModel.cancelPreviousSearch()
                searchResultsAdapter?.run {
                    results.clear()
                    notifyDataSetChanged()
                }
            }
        }

        // Clear button
        searchEditText.setOnTouchListener(SearchClearTouchListener)

        // Enter key on keyboard
        searchEditText.setOnEditorActionListener(MovieSearchEditorActionListener(this))
        // The keyboard opens as soon as the screen appears, so the user can type straight away.
        ViewUtils.showKeyboard(searchEditText)

        // Close button
        closeButton.setOnClickListener(FlowClickListener(this, 1))

        // Both observers are tied to viewLifecycleOwner. LiveData therefore stops delivering to
        // them once the fragment's view is destroyed.
        viewModel.movieFilters.observe(viewLifecycleOwner, LiveDataObserver(this, 1))

        viewModel.saveError.observe(viewLifecycleOwner, SwitchLiveDataObserver(this, 0))
        
        // The pull-to-refresh gesture is disabled. The spinner is driven only through isRefreshing
        // in updateScreenState.
        searchRefreshLayout.isEnabled = false

        // Prefill query if passed through
        arguments?.run {
            // setText fires the text listener attached above, so a prefilled query of two or more
            // characters starts a search at once. A missing "query" argument sets empty text and
            // takes the INIT branch instead.
            searchEditText.setText(getString("query"))
        }
    }

    override fun getScreenTag(): String
        = "MoviesSearchFragment"
    override fun getInitialMessage(): String
        = "Discover Movies Search"

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
