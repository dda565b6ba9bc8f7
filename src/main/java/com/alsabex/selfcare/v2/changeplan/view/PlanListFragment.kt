/*
 * Shows a list of plans in the same component-driven layout as plan details, backed by
 * PlanUpgradeViewModel. onContentViewCreated configures the toolbar and RecyclerView and registers
 * a FragmentBackStackListener. It also subscribes to the view model's actions, mapping each one to
 * navigation, an inline message or the base action handler. handleData takes a Success result,
 * applies its page widgets to the toolbar and view, loads the widget list into the adapter and
 * tracks the screen model.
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
import app.renbera.FragmentBackStackListener
import app.planupgrade.PlanUpgradeViewModel
import app.util2.DashboardUtils.Companion.createProfileSection
import io.reactivex.rxkotlin.plusAssign

class PlanListFragment : MVVMBaseFragmentV2() {
    //Objects
    private lateinit var recyclerView: RecyclerView
    private lateinit var quiltAdapter: DelegatingAdapter

    //Dependencies
    private val viewModel: PlanUpgradeViewModel by viewModel()

    override fun getViewModel(): app.viewmodel.base.ActionViewModel<*, *> = viewModel

    override fun getLayoutResId(): Int = R.layout.fragment_quiltv2
    override fun getScreenTag() = "PlanListFragment"
    override fun getInitialMessage(): String = ""
    private val disposables = CompositeDisposable()

    //region Lifecycle methods
    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()
        val rvId = R.id.rv
        recyclerView = view.findViewById(rvId)
        // The adapter is built around the view model, and handleData later fills it with setItems.
        quiltAdapter = createProfileSection(viewModel)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = quiltAdapter
        // Each Action subtype gets one reaction. OPEN_FAQ follows its page link, USAGE hands its
        // message to handleAction, and the two inline cases show success or error messages.
        // REFRESH and any unlisted subtype do nothing.
        disposables += viewModel.actions.subscribe {
            // The when is a statement, so the empty else compiles, and a new Action subtype is
            // ignored until a branch is added.
            when (it) {
                is PlanUpgradeViewModel.Action.OPEN_FAQ -> navigator.onPageLink((it.pageLink))
                is PlanUpgradeViewModel.Action.REFRESH -> Unit
                is PlanUpgradeViewModel.Action.USAGE -> handleAction(it.message)
                is PlanUpgradeViewModel.Action.SHOW_INLINE_SUCCESS -> showInlineSuccessMessage(value = it.value) {
                    // This pops the parent fragment manager's back stack, closing this screen.
                    parentFragmentManager.popBackStack()
                }
                is PlanUpgradeViewModel.Action.SHOW_INLINE_ERROR -> showInlineErrorNew(errorMessage = it.errorMessage)
                else -> {
                }
            }
        }
        // Added on every view creation to the parent manager, which is the same back stack the
        // success action pops.
        parentFragmentManager.addOnBackStackChangedListener(FragmentBackStackListener(this, 0))
    }

    override fun onDestroyView() {
        // Cleared before super, so no action reaches navigator or the inline message helpers after
        // the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun <T : Any?> handleData(data: T) {
        // Only Result.Success is handled, and any other data, failures included, is ignored.
        when (data) {
            is PlanUpgradeViewModel.Result.Success -> {
            val screenModel = data.response
            // ListComponent widgets set the toolbar title, which is empty when the header or title
            // is null. All other widgets render into the root view with the host as ActionTracker,
            // or null if the host is not one.
            screenModel.pageWidgets.forEach {
                if (it is ListComponent) {
                    setToolbarTitle(it.getHeader()?.getTitle() ?: "")
                } else {
                    it.renderView(requireView(), context as? ActionTracker)
                }
            }
            val items: List<BaseComponent> = screenModel.widgetList
            // The widget list fills the adapter, separately from the page widgets applied above.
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
    fun newInstance(bundle: Bundle?) = PlanListFragment().apply { arguments = bundle }
}

    }
