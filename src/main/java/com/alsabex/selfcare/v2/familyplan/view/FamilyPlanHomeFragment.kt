/*
 * Shows a family plan summary as a scrolling list of widgets. When the view is created, it
 * connects a RecyclerView to an adapter built from the view model, subscribes to the view model's
 * state stream and registers a back-stack listener on the parent fragment manager. Each
 * FamilySummaryLoaded state goes through handleData, which takes the toolbar title from list
 * headers, renders every other page widget straight into the fragment view, and then gives the
 * widget list to the adapter. onDestroyView drops both the subscription and the listener, so a
 * recreated view subscribes and registers again from scratch.
 */
package com.alsabex.selfcare.v2.familyplan.view

import app.analytics.actions.ActionTracker
import app.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.navigation3.ListComponent
import app.util2.DashboardUtils
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.BackStackListener
import app.plans.viewmodel.FamilyPlanViewModel

class FamilyPlanHomeFragment : MVVMBaseFragmentV2() {

    lateinit var recyclerView: RecyclerView
    lateinit var quiltAdapter: DelegatingAdapter

    private val viewModel: FamilyPlanViewModel by viewModel()
    override fun getViewModel(): app.viewmodel.base.ActionViewModel<*, *> = viewModel
    override fun getLayoutResId(): Int
        = R.layout.fragment_quiltv2
    /**
     * Holds the state subscription. It is cleared rather than disposed in onDestroyView, so the
     * same container can take a new subscription if the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Keeps the exact instance that was registered, so onDestroyView can remove it. It is null
     * while no view exists.
     */
    private var backStackListener: BackStackListener? = null

    companion object {
        fun newInstance(bundle: Bundle): FamilyPlanHomeFragment {
            return FamilyPlanHomeFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()
        recyclerView = view.findViewById(R.id.rv)
        quiltAdapter = DashboardUtils.createProfileSection(viewModel)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = quiltAdapter
        // Subscribes only after the adapter is assigned, because handleData calls
        // quiltAdapter.setItems. A stream that emits on subscription would otherwise reach an
        // uninitialised lateinit.
        disposables.add(viewModel.observeState().subscribe { handleData(it) })
        toolbarTitle = resources.getString(R.string.family_plan_title)
        val listener = BackStackListener(
            this
        )
        backStackListener = listener
        parentFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun <T : Any?> handleData(data: T) {
        when (data) {
            is FamilyPlanViewModel.FamilyPlanResult.FamilySummaryLoaded -> {
                val quiltResponse = data.summary
                quiltResponse.pageWidgets.forEach {
                    // If several widgets are ListComponents, the last one wins the toolbar title,
                    // and one without a header sets an empty title.
                    if (it is ListComponent) {
                        val headerTitle = it.getHeader()?.getTitle() ?: ""
                        toolbarTitle = headerTitle
                    } else {
                        // requireView throws when there is no view, which is why the subscription
                        // is cleared in onDestroyView. The tracker is null when the host context
                        // is not an ActionTracker.
                        it.renderView(requireView(), context as? ActionTracker)
                    }
                }
                // pageWidgets only drive the title and direct rendering, while widgetList alone
                // fills the list.
                quiltAdapter.setItems(quiltResponse.widgetList)
                ClevertapUtils.trackInstrumentable(quiltResponse)
            }
        }
    }

    override fun onDestroyView() {
        // Stops state delivery before the view is torn down by super, so handleData never runs
        // against a destroyed view.
        disposables.clear()
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun getScreenTag(): String {
        return FamilyPlanHomeFragment::class.java.simpleName
    }

    override fun getInitialMessage(): String {
        return ""
    }
}
