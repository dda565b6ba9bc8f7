/*
 * Shows the details of one family plan member, chosen by the MEMBERS_SIN argument, as a list that
 * DashboardUtils.createProfileSection builds over this fragment's own FamilyPlanViewModel. View
 * model actions reach the fragment through an Rx subscription kept in disposables. Events from the
 * shared activity view model arrive through a LiveData observer tied to the view lifecycle. When a
 * FamilyDetailsLoaded result arrives, the page widgets render into the root view and the widget
 * list replaces the adapter's items. A back stack listener is registered when the view is created
 * and removed in onDestroyView.
 */
package com.alsabex.selfcare.v2.familyplan.view

import app.analytics.actions.ActionTracker
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.FamilyPlanDetailsListener
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import app.util2.DashboardUtils
import app.observer.ResultConsumer
import app.observer.SwitchLiveDataObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.adapter.DelegatingAdapter
import rx.DisposableUtils
import io.reactivex.disposables.CompositeDisposable
import shared.SharedActivityViewModel
import app.plans.viewmodel.FamilyPlanViewModel

class FamilyPlanDetailsFragment : MVVMBaseFragmentV2() {

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The arguments must hold a MEMBERS_SIN string, because onContentViewCreated reads it with
         * !! and throws a NullPointerException when it is absent.
         */
        fun newInstance(args: Bundle?): FamilyPlanDetailsFragment {
            return FamilyPlanDetailsFragment().also {
                it.arguments = args
            }
        }
    }

    private val layoutId: Int = R.layout.fragment_quiltv2
    /**
     * Unlike SharedActivityViewModel below, which is shared with the activity, this view model is
     * scoped to this fragment alone.
     */
    private val familyPlanViewModel: FamilyPlanViewModel by viewModel()
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var backStackListener: FamilyPlanDetailsListener? = null
    private val sharedActivityViewModel: SharedActivityViewModel by sharedViewModel()
    lateinit var childSIN: String
    lateinit var rv: RecyclerView
    lateinit var quiltAdapter: DelegatingAdapter

    override fun getLayoutResId(): Int = layoutId

    override fun onContentViewCreated(rootView: View, savedInstance: Bundle?) {
        setRefreshEnabled(false)
        setToolbarVisible(true)
        useErrorDialog = true
        setNavigationBackIcon()
        initToolbarNavigation()

        childSIN = requireArguments().getString("MEMBERS_SIN")!!
        rv = rootView.findViewById(R.id.rv)
        quiltAdapter = DashboardUtils.createProfileSection(getViewModel())

        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = quiltAdapter

        // This subscription is held in disposables, ends in onStop and is renewed in onStart, while the events observer
        // below ends with the view lifecycle.
        DisposableUtils.add(
            disposables,
            getViewModel()
                .getActions().subscribe(ResultConsumer(this, 12))
        )

        sharedActivityViewModel.events.observe(viewLifecycleOwner, SwitchLiveDataObserver(this, 8))
        // Kept in a field so that onDestroyView can remove this same instance from
        // parentFragmentManager.
        backStackListener = FamilyPlanDetailsListener(this).also {
            parentFragmentManager.addOnBackStackChangedListener(it)
        }
    }

    override fun getScreenTag(): String {
        return "FamilyPlanDetailsFragment"
    }

    override fun getInitialMessage(): String {
        return ""
    }

    override fun <T : Any?> handleData(data: T) {
        when (data) {
            is FamilyPlanViewModel.FamilyPlanResult.FamilyDetailsLoaded -> {
                val detailsResponse = data.details
                // Each page widget draws into the root view. The tracker passed in is null when
                // the hosting context is not an ActionTracker.
                detailsResponse.pageWidgets.forEach { widget ->
                    widget.renderView(requireView(), context as? ActionTracker)
                }

                val widgets = detailsResponse.widgetList
                // The adapter's items are replaced with this response's widget list, and the
                // response is then passed to ClevertapUtils for tracking.
                quiltAdapter.setItems(widgets)
                ClevertapUtils.trackInstrumentable(detailsResponse)
            }
        }
    }

    override fun getViewModel(): FamilyPlanViewModel = familyPlanViewModel

    /**
     * Must run only after onContentViewCreated. childSIN is lateinit, so reading it earlier throws
     * UninitializedPropertyAccessException. The load is requested with false as its first
     * argument.
     */
    fun fetchMembers() {
        getViewModel().load(
            false, FamilyPlanViewModel.FamilyPlanSummaryEvent.LoadFamilyPlanDetails(childSIN)
        )
    }

    override fun onStart() {
        super.onStart()
        // clear() in onStop disposes and empties the composite, so a size of 0 means no live
        // subscription. While the one added in onContentViewCreated is still held, no second
        // subscriber is added.
        if (disposables.size() == 0) {
            DisposableUtils.add(
                disposables,
                getViewModel()
                    .getActions().subscribe(ResultConsumer(this, 12))
            )
        }
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onDestroyView() {
        // Removing the listener before super and nulling the field leaves no listener on the
        // parent manager once the view is gone, and a recreated view registers a fresh one.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
