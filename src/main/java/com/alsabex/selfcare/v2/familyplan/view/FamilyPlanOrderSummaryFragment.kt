/*
 * Shows a family plan order summary: on view creation it sets up the toolbar and a RecyclerView
 * fed by an adapter built from the view model, and registers a back-stack listener that
 * onDestroyView later removes. When the view model delivers an OrderSummaryLoaded event,
 * handleData walks the page widgets, letting list components set the toolbar title and having
 * every other widget render itself into the root view. It then hands the widget list to the
 * adapter and reports the response to CleverTap. handleData relies on quiltAdapter, so it must run
 * after onContentViewCreated has assigned it.
 */
package com.alsabex.selfcare.v2.familyplan.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.util2.DashboardUtils
import app.plans.viewmodel.FamilyPlanOrderViewModel
import app.plans.viewmodel.FamilyPlanOrderViewModel.FamilyPlanOrderResult.OrderSummaryLoaded
import fragments.FragmentCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.adapter.DelegatingAdapter
import app.analytics.actions.ActionTracker
import app.navigation3.ListComponent

class FamilyPlanOrderSummaryFragment : MVVMBaseFragmentV2() {

    private val orderViewModel: FamilyPlanOrderViewModel by viewModel()

    override fun getViewModel(): FamilyPlanOrderViewModel = orderViewModel

    override fun getScreenTag(): String =   "FamilyPlanOrderSummaryFragment"
    override fun getInitialMessage(): String =  "FamilyPlanOrderSummaryFragment"
    override fun getLayoutResId(): Int = R.layout.fragment_quiltv2

     /**
      * Assigned in onContentViewCreated; reading it before then, for example from handleData,
      * throws UninitializedPropertyAccessException.
      */
     lateinit var quiltAdapter: DelegatingAdapter
     lateinit var rv: RecyclerView
    private var backStackListener: FragmentCallbacks? = null

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        showInlineError = true
        initToolbarNavigation()
        setNavigationBackIcon()
        setToolbarTitle(resources.getString(R.string.family_plan_header_title))

        view.apply {
            rv = findViewById(R.id.rv)
            quiltAdapter = DashboardUtils.createProfileSection(getViewModel())
            rv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = quiltAdapter
            }
        }
        // The listener is kept in a field so onDestroyView can remove this same instance from the
        // parent manager, which outlives this fragment's view.
        backStackListener = FragmentCallbacks(this).also {
            parentFragmentManager.addOnBackStackChangedListener(it)
        }
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, and the field is cleared so a later view creation
        // registers a fresh listener.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun <T> handleData(event: T) {

        when (event) {
            is OrderSummaryLoaded -> {
                // Destructuring takes the event's first component as the loaded response.
                val (response) = event

                response.pageWidgets.forEach {widget->
                    when(widget){
                        // A list component only supplies the toolbar title
                        is ListComponent ->{
                            // A missing header or title gives an empty toolbar title instead of
                            // null.
                            setToolbarTitle( widget.getHeader()?.getTitle()?:"")
                        }
                        else ->{
                            widget.renderView(
                                requireView(),
                                context as? ActionTracker
                            )
                        }
                    }

                }
                // Runs after all page widgets have been handled and replaces the adapter's items
                // with the response's widget list.
                quiltAdapter.setItems(response.widgetList)
                ClevertapUtils.trackInstrumentable(response)
            }
        }
    }


    companion object {
        const val INITIAL_VALUE = 0
        /**
         * The bundle is attached unchanged, so a null argument leaves the fragment without
         * arguments.
         */
        fun newInstance(arguments: Bundle?): FamilyPlanOrderSummaryFragment =
            FamilyPlanOrderSummaryFragment().apply {
                this.arguments = arguments
            }
    }
}
