/*
 * Shows one plan's details as a vertical list of components, built by createProfileSection over
 * the Koin-injected PlanUpgradeViewModel. onContentViewCreated reads plan_id and promotion_id from
 * the arguments and sets up the toolbar and RecyclerView. It also routes view model actions to
 * handleActionEvent and registers a PlanDetailsBackStackListener on the parent fragment manager.
 * Page content arrives through handleData: page widgets set the toolbar title or render into the
 * view, the widget list fills the adapter, and the screen model is tracked.
 */
package com.alsabex.selfcare.v2.changeplan.view

import app.analytics.actions.ActionTracker
import app.adapter.DelegatingAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.navigation3.BaseComponent
import app.navigation3.ListComponent
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.renbera.PlanDetailsBackStackListener
import app.planupgrade.PlanUpgradeViewModel
import app.util2.DashboardUtils.Companion.createProfileSection
import io.reactivex.rxkotlin.plusAssign

/**
 * Fragment to display selected plan details
 */
class PlanDetailsFragment : MVVMBaseFragmentV2() {
    //Objects
    lateinit var planId: String
    /**
     * planId and promotionId are assigned in onContentViewCreated, with a missing key giving an
     * empty string. Reading either before that call throws UninitializedPropertyAccessException.
     */
    lateinit var promotionId: String
    private lateinit var recyclerView: RecyclerView
    private lateinit var quiltAdapter: DelegatingAdapter

    //Dependencies
    private val viewModel: PlanUpgradeViewModel by viewModel()

    override fun getViewModel(): app.viewmodel.base.ActionViewModel<*, *> = viewModel

    override fun getLayoutResId(): Int = R.layout.fragment_quiltv2
    override fun getScreenTag() = "PlanDetailsFragment"
    override fun getInitialMessage(): String = ""
    private val disposables = CompositeDisposable()

    //region Lifecycle methods
    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()
        // requireArguments throws IllegalStateException when the fragment has no bundle, for
        // example after newInstance(null).
        planId = requireArguments().getString("plan_id") ?: ""
        promotionId = requireArguments().getString("promotion_id") ?: ""
        val rvId = R.id.rv
        recyclerView = view.findViewById(rvId)
        quiltAdapter = createProfileSection(viewModel)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = quiltAdapter
        // Cleared in onDestroyView, so actions are handled only while the view exists.
        disposables += viewModel.actions.subscribe { handleActionEvent(it) }
        // Registered on the parent manager, so that manager's back-stack changes reach the
        // listener holding this fragment.
        parentFragmentManager.addOnBackStackChangedListener(PlanDetailsBackStackListener(this))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun <T : Any?> handleData(data: T) {
        // Only Result.Failure is matched, and any other data falls through the when unhandled.
        when (data) {
            is PlanUpgradeViewModel.Result.Failure -> {
                val screenModel = data.response
                // A ListComponent supplies only the toolbar title, which is empty when its header
                // or title is null. Every other widget renders into the fragment's root view.
                screenModel.pageWidgets.forEach {
                    if (it is ListComponent) {
                        setToolbarTitle(it.getHeader()?.getTitle() ?: "")
                    } else {
                        // context as? ActionTracker passes null when the host does not implement
                        // ActionTracker.
                        it.renderView(requireView(), context as? ActionTracker)
                    }
                }
                val items: List<BaseComponent> = screenModel.widgetList
                quiltAdapter.setItems(items)
                //Clevertap
                ClevertapUtils.trackInstrumentable(screenModel)
            }
        }
    }
    //endregion

    companion object {
        const val EMPTY_INT = 0
        /** R8 class-init marker read by the Java back-stack listener. */
        const val STABILITY = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?) = PlanDetailsFragment().apply { arguments = bundle }
    }
}
