/*
 * Runs a keyword search as the user types and lists the results, each opening its deeplink when
 * tapped. onCreateView binds the lateinit views, so it must run before onViewCreated, which wires
 * the adapter, the text and button listeners and the observers. Each text change cancels the
 * earlier search through the view model, shows the spinner and stores a new delayed request's
 * disposable on the view model. Results and errors are passed to consumers that receive the view
 * model, and they reach the screen through viewModel.items and viewModel.error, which are observed
 * on the view lifecycle.
 */
package com.alsabex.selfcare.discover.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.instrumentation.Instrumentation
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleDelayWithObservable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.map.FragmentFactory
import app.observer.FragmentObserver
import app.observer.ObserverDispatcher
import org.koin.android.ext.android.inject
import rx.SchedulerTransformer
import app.util3.AppUtils as RxOperators
import app.discover.listeners.DiscoverBackClickListener
import app.discover.listeners.DiscoverSearchAdapter
import app.discover.listeners.SearchEditorActionListener
import app.observer.SearchClearTouchListener as SearchTouchListener
import app.callbacks.LikedArticlesViewModel
import errors.SearchErrorConsumer
import consumers.SearchResultConsumer
import app.dashboard5.ViewUtils
import util.afterTextChanged

class DiscoverSearchFragment : BaseFragment() {

    companion object {
        const val initialValue = 0
        const val DEFAULT_STATE = 0
    }

    /**
     * Injected lazily with Koin. It is shared state: it owns the search disposable, the repository
     * and the LiveData that the consumers and observers use.
     */
    val viewModel: LikedArticlesViewModel by inject()

    lateinit var adapter: DiscoverSearchAdapter

    lateinit var recyclerView: RecyclerView
    lateinit var etSearch: EditText
    lateinit var btnCancel: TextView
    lateinit var srlRefresh: SwipeRefreshLayout
    lateinit var noResultsLayout: View

    var listener: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the host activity is not a FragmentFactory. A
        // tapped result then only hides the keyboard.
        this.listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ncl_fragment_discover_search, container, false)
        with(view) {
            recyclerView = findViewById(R.id.ncl_search_data)
            etSearch = findViewById(R.id.ncl_search_bar)
            btnCancel = findViewById(R.id.ncl_search_cancel)
            srlRefresh = findViewById(R.id.ncl_search_srl) as SwipeRefreshLayout
            // The pull-to-refresh gesture stays off. The layout is used only as a spinner, which
            // showLoading switches on and off.
            srlRefresh.setEnabled(false)
            noResultsLayout = findViewById(R.id.noResultsLayout)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Instrumentation.track(
                "eb91fe32-b97b-4d99-98c5-32e7e159309e",
                ViewIdentifierType.uuid,
                null,
                UserAction.viewLoaded,
                null
        )
        // The deeplink is handled only when a listener is attached. The keyboard is hidden in
        // either case, and the position argument is ignored.
        adapter = DiscoverSearchAdapter { item, position ->
            listener?.let {
                it.handleDeeplink(item.deeplink, null)
            }
            ViewUtils.hideKeyboard(requireView())
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Search input listeners
        etSearch.afterTextChanged { newText, _, _, _ ->
            if (newText.isNullOrEmpty()) {
                // Clearing the box drops any pending search and empties the list straight away, so
                // a blank query never shows old results or a spinning indicator.
                viewModel.cancelSearch()
                adapter.items = emptyList()
                adapter.notifyDataSetChanged()
                showLoading(false)
            } else {
                showLoading(true)
                // The previous request is cancelled before searchDisposable is overwritten, so the
                // view model only ever holds the newest keystroke's request. For example, typing
                // "a" then "ab" replaces the "a" request with the "ab" one.
                viewModel.cancelSearch()
                val repository = viewModel.repository
                // The typed text is sent as the single "keywords" entry of the query map.
                // SingleDelayWithObservable subscribes to the API single only after the 500 ms
                // timer on the computation scheduler emits.
                val keyword = newText.toString()
                // Cancel any pending search and run the new one after a 500 ms delay
                viewModel.searchDisposable = SingleDelayWithObservable(
                        repository.api.search(mapOf("keywords" to keyword)),
                        Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                )
                        .map(SchedulerTransformer)
                        .compose(RxOperators.createSingleRetry())
                        .subscribe(SearchResultConsumer(viewModel, 0), SearchErrorConsumer(viewModel, 0))
            }
        }
        etSearch.setOnTouchListener(SearchTouchListener)
        etSearch.setOnEditorActionListener(SearchEditorActionListener(view, 0))
        btnCancel.setOnClickListener(DiscoverBackClickListener(view, this))

        // Observe results
        viewModel.items.observe(getViewLifecycleOwner(), ObserverDispatcher(this, 1))
        // Both observers are tied to the view lifecycle, so updates stop when the view is
        // destroyed, even if the fragment lives on.
        viewModel.error.observe(getViewLifecycleOwner(), FragmentObserver(this, 1))

    }

    override fun getScreenTag(): String {
        return "DiscoverSearchFrag"
    }

    override fun getInitialMessage(): String {
        return "Discover Search"
    }

    /**
     * Enabled follows the refreshing state, so the swipe gesture is live only while the spinner is
     * showing. This matches the disabled default set in onCreateView.
     */
    fun showLoading(show: Boolean) {
        srlRefresh.isRefreshing = show
        srlRefresh.isEnabled = show
    }
}
