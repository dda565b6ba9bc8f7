/*
 * Base screen that shows a list of widgets for the id returned by getScreenId. onViewCreated
 * attaches a WidgetAdapter to the RecyclerView, observes the view model's loading, error and
 * widget streams, and starts the first fetch. Pull-to-refresh and the refresh text repeat the same
 * fetch. Every fetch sends only the screen id in a Bundle, and the observers then drive the
 * spinner, switch between the list and the error layout, and refill the shared widget list. Events
 * raised by widgets come back through dispatchEvent to the injected ActionHandler.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.poll.actions.ActionEvent
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionHandler
import com.alsabex.selfcare.noncircles.ui.velrivel.viewmodel.VelriVelViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import widget.WidgetAdapter
import widget.WidgetHost
import widget.WidgetMapper
import velrivel.VelriVelItem as MultiWidgetItem

/**
 * A generic [BaseFragment] fragment containing a list of widgets
 * The Screen Id should be implemented by the extending classes; it is used
 * to fetch the list of widgets shown on the screen
 */
abstract class VelriVelFragment : BaseFragment(), WidgetHost {
    /**
     * Kept in this fragment's ViewModelStore, so it outlives the view. Its LiveData hands the last
     * values to each new set of view observers.
     */
    val viewModel: VelriVelViewModel by viewModel()
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    lateinit var velriVelAdapter: WidgetAdapter
    private lateinit var recyclerView: RecyclerView
    lateinit var errorLayout: View
    private lateinit var textRefreshLayout: TextView
    /**
     * Refilled in place rather than replaced, so widgetList always points at the current contents.
     */
    private val widgets: MutableList<MultiWidgetItem<*>> = arrayListOf()

    /** The widgets shown, as the Java observers refill them. */
    @JvmField val widgetList = widgets
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Added as an observer of the fragment lifecycle in onCreateView.
     */
    private val actionHandler: ActionHandler by inject()
    private val dataSource: WidgetMapper by inject()

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val DEFAULT_STATE = 0
        /** Class-init marker read by Java dispatchers. */
        const val INIT_MARKER = 0
        const val DEFAULT_FLAG = 0
    }

    abstract fun getScreenId(): String

    /**
     * Each call builds a new Bundle under "screen_id", so getScreenId is read again on every
     * refresh.
     */
    fun fetchData() {
        val bundle = Bundle()
        bundle.putString("screen_id", getScreenId())
        viewModel.fetchScreenData(bundle)
    }

    /** The retry button's action: the same fresh fetch as [fetchData]. */
    fun reload() = fetchData()

    override fun isPaused(): Boolean {
        // Reports paused whenever the fragment is not marked as visible to the user.
        return !userVisibleHint
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered before inflation, so the handler follows the lifecycle from this point on.
        lifecycle.addObserver(actionHandler)
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_multi_widget, container, false)
        // Inflating with attachToRoot set to false returns the layout's own root, so these lookups
        // search only this screen's views.
        if (view != null) {
            recyclerView = view.findViewById(R.id.recycler_view)
            errorLayout = view.findViewById(R.id.error_layout)
            swipeToRefreshLayout = view.findViewById(R.id.swipe_to_refresh)
            val coordinatorLayout =  view.findViewById<CoordinatorLayout>(R.id.coordinator_container)
            textRefreshLayout = view.findViewById(R.id.fragment_base_layout_refresh)
        }
        return view
    }
    override fun getViewModelStoreOwner(): LifecycleOwner {
        return this
    }

    override fun onDestroyView() {
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    /**
     * The adapter is created before the widgets observer that feeds it. The first fetch runs only
     * after every listener is wired, so its results are not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        velriVelAdapter = WidgetAdapter(dataSource, this)
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        recyclerView.adapter = velriVelAdapter
        // Observers
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoaderView()
            } else {
                closeLoaderView()
            }
        }
        // True hides the list and shows errorLayout, and false restores the list.
        viewModel.hasError.observe(viewLifecycleOwner, ::showErrorView)
        // Observe the widgets live data
        viewModel.widgets.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                widgets.clear()
                widgets.addAll(list)
                velriVelAdapter.updateItems(widgets)
            }
        })
        textRefreshLayout.setOnClickListener {
            fetchData()
        }
        swipeToRefreshLayout.setOnRefreshListener {
            fetchData()
        }
        // Runs on each view creation, including when the fragment returns from the back stack.
        fetchData()
    }

    /** Shows the pull-to-refresh spinner while the widgets load. */
    private fun showLoaderView() {
        swipeToRefreshLayout.isRefreshing = true
    }

    private fun closeLoaderView() {
        swipeToRefreshLayout.isRefreshing = false
    }

    /** Swaps the widget list for the error layout (with its refresh text) while loading failed. */
    private fun showErrorView(hasError: Boolean) {
        errorLayout.visibility = if (hasError) View.VISIBLE else View.GONE
        recyclerView.visibility = if (hasError) View.GONE else View.VISIBLE
    }

    override fun dispatchEvent(event: ActionEvent) {
        // The callback is an empty object that relies on ActionCallback's default methods. The
        // event is passed with the current activity, which is null while the fragment is detached.
        actionHandler.handleAction(event, activity, object : ActionHandler.ActionCallback {})
    }
}
