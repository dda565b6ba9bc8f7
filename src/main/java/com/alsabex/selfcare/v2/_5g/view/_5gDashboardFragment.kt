/*
 * Shows the dashboard view model's quilt widgets in a RecyclerView through a DelegatingAdapter
 * made by DashboardUtils. Once the content view exists it subscribes to the view model's actions
 * and then starts a load; successful results reach handleData and replace the adapter's items. The
 * subscription is disposed with the view, and onAttach keeps the host as an ActionTracker when it
 * is one.
 */
package com.alsabex.selfcare.v2._5g.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegatingAdapter
import app.analytics.actions.ActionTracker
import app.observer.StateConsumer
import app.ui.dashboard.DashboardViewModel
import app.util2.DashboardUtils
import app.viewmodel.base.ActionViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The 5G dashboard (#8500): the "5g-dashboard" quilt page. */
class _5gDashboardFragment : MVVMBaseFragmentV2() {
    @JvmField var actionTracker: ActionTracker? = null
    private val dashboardViewModel: DashboardViewModel by viewModel()
    /**
     * Created in onContentViewCreated; handleData relies on it existing by then.
     */
    private lateinit var adapter: DelegatingAdapter
    private var actions: Disposable? = null

    override fun getScreenTag(): String = "_5gDashboardFragment"
    override fun getInitialMessage(): String = screenTag
    override fun getViewModel(): DashboardViewModel = dashboardViewModel
    override fun getLayoutResId(): Int = R.layout.fragment_5g_dashboard

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement ActionTracker.
        actionTracker = context as? ActionTracker
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(true)
        adapter = DashboardUtils.createProfileSection(dashboardViewModel)
        view.findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@_5gDashboardFragment.adapter
        }
        // Kept so onDestroyView can dispose it.
        actions = dashboardViewModel.getActions().subscribe(StateConsumer(this, 6))
        dashboardViewModel.load(false, DashboardViewModel.State.Idle)
    }

    override fun <T> handleData(data: T) {
        // Only success results change the list; any other data is ignored here.
        if (data is DashboardViewModel.Result.Success) adapter.setItems(data.quiltResponse.widgetList)
    }

    override fun onDestroyView() {
        // Stops the action subscription together with the view it was made for.
        actions?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun newInstance(args: Bundle?) = _5gDashboardFragment().apply { arguments = args }
    }
}
