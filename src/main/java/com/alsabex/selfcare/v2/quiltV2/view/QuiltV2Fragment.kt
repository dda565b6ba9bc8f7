/*
 * Fragment that shows a quilt page loaded from the path in the x-api-path argument and can scroll
 * to a widget by its title. onCreateView reads the path and inflates the layout and both stubs.
 * onViewCreated pads the list, attaches an adapter built from the view model, wires the page,
 * error, action and page-index streams, and then starts the load. updateScrollState hands a
 * matching item to UpdateScrollState, which posts a delayed scroll and stores it in scrollRunnable
 * so onStop can cancel it.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.actions.ActionTracker
import app.asset.QuiltStatus
import app.asset.QuiltViewModel
import app.campaigns.CallbackAdapter
import app.dashboard.FragmentObserver
import app.dispatch2.DashboardErrorDialog
import app.util2.DashboardUtils
import bills.ui.ScreenObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import notification.RxDispatcher
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuiltV2Fragment : BaseFragment(), SwipeRefreshLayout.OnChildScrollUpCallback {

    internal lateinit var apiPath: String
    @JvmField internal var callback: ActionTracker? = null
    internal lateinit var recyclerView: RecyclerView
    @JvmField internal var pendingTitle: String? = null
    lateinit var treasureView: View
    lateinit var bottomStickyView: View
    @JvmField var dialog: DashboardErrorDialog? = null

    /**
     * Holds the last delayed scroll so onStop can remove it before it runs on a stopped fragment.
     */
    internal var scrollRunnable: Runnable? = null
    internal val viewModel: QuiltViewModel by viewModel()
    val sharedViewModel: QuiltStatus by sharedViewModel()

    override fun getScreenTag(): String = "QuiltV2Fragment"
    override fun getInitialMessage(): String? = screenTag

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement ActionTracker, and scroll tracking is then
        // skipped.
        callback = context as? ActionTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the argument is missing, so the fragment must be created with it.
        apiPath = requireArguments().getString("x-api-path")!!
        val view = inflater.inflate(R.layout.fragment_quiltv2, container, false)

        recyclerView = view.findViewById(R.id.rv)

        // Each stub can be inflated only once, because inflating removes it from the layout.
        bottomStickyView = view.findViewById<ViewStub>(R.id.stubBottomSticky).inflate()

        treasureView = view.findViewById<ViewStub>(R.id.stubTreasure).inflate()

        return view
    }

    /**
     * True while the page's list can still scroll up; at its top (an empty page included) this returns
     * false, which lets SwipeRefreshLayout start a refresh.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
        return recyclerView.canScrollVertically(-1)
    }


    override fun onStop() {
        super.onStop()
        recyclerView.removeCallbacks(scrollRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DashboardUtils.createProfileSection(viewModel)
        // 50dp of bottom padding, converted to pixels
        val bottomStickyHeight =
            (50 * resources.displayMetrics.density + 0.5f).toInt()
        // Rounds 50dp to pixels: at density 2.625, 50 × 2.625 + 0.5 = 131.75, which truncates to
        // 131.
        recyclerView.setPadding(0, 0, 0, bottomStickyHeight)
        this.recyclerView.layoutManager = LinearLayoutManager(this.recyclerView.context)
        this.recyclerView.adapter = adapter

        viewModel.pageLiveData.observe(viewLifecycleOwner, FragmentObserver(this, adapter, 0))
        viewModel.hasError.observe(viewLifecycleOwner, ScreenObserver(this, 3))
        viewModel.getActions().subscribe(RxDispatcher(this, 12))
        viewModel.getPageIndex().subscribe(CallbackAdapter(this, 17))
        // Loading starts only after every observer and subscriber is attached.
        viewModel.loadAndObserve(apiPath, false)
    }

    /** Scrolls a loaded page to the widget tagged [title]; a page not loaded yet uses pendingTitle when it loads. */
    fun updateScrollState(title: String) {
        // Returns without scrolling if onCreateView has not run yet or if the adapter holds no
        // item list.
        if (!this::recyclerView.isInitialized) return
        val items = (recyclerView.adapter as? app.adapter.DelegatingAdapter)?.state?.items ?: return
        // The first item with a matching tag title wins; no match gives -1, so nothing scrolls or
        // is tracked.
        val position = items.indexOfFirst { (it as? app.navigation3.BaseComponent)?.getTag()?.getTitle() == title }
        if (position >= 0) UpdateScrollState(this)(items[position] as? app.quilt.QuiltItem, position)
    }

    companion object {
        /** Class-init marker the Java runnables read. */
        const val defaultState = 0
        const val REQUEST_CODE = 0
    }
}
