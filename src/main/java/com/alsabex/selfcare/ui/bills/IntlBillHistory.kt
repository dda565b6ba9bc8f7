/*
 * Shows a list of past bills passed in through the fragment arguments, and connects the bills view
 * model's LiveData streams to observer objects built with this fragment. In onAttach the host
 * context is kept if it implements FragmentFactory or ActionTracker, and the FragmentFactory
 * reference is later handed to the list adapter. Observers are registered in onCreate, the binding
 * is inflated in onCreateView, and the adapter is built in onViewCreated from the "bill_history"
 * argument. resendBill forwards straight to the view model.
 */
package com.alsabex.selfcare.ui.bills

import app.analytics.actions.ActionTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.eventlisteners.ObserverDispatcher as BillDateObserver
import app.eventlisteners.ObserverDispatcher2 as BillIdObserver
import bills.ui.BillHistoryAdapter
import bills.ui.ScreenObserver
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.databinding.BillHistoryBaseBinding
import errors.ErrorObserver
import app.plus.ui.ObserverRouter as BillFileObserver
import app.map.FragmentFactory
import app.observer.ObserverDispatcher as BillCountObserver
import app.observer.FragmentObserver as BillHistoryObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import billingservice.BillingService as BillsService

class IntlBillHistory : BaseFragment() {

    /**
     * Stays null when the host does not implement FragmentFactory, and the adapter then receives
     * null.
     */
    var navigationListener: FragmentFactory? = null
    var billListener: ActionTracker? = null
    /**
     * Set in onCreateView; every use in this class goes through safe calls, so a null binding is
     * skipped rather than dereferenced.
     */
    @JvmField var binding: BillHistoryBaseBinding? = null
    /**
     * Koin's viewModel delegate scopes this instance to the fragment, and the same instance is
     * handed to the adapter in onViewCreated.
     */
    val viewModel by viewModel<BillsViewModel>()
    val billsService by inject<BillsService>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            navigationListener = context
        }
        if (context is ActionTracker) {
            billListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself, not its view, is the lifecycle owner, so each observer is added
        // once per fragment instance and is removed only when the fragment is destroyed.
        viewModel.loadingVisibility.observe(this, ScreenObserver(this, 0))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.billId.observe(this, BillIdObserver(this, 1))
        viewModel.billDate.observe(this, BillDateObserver(this, 1))
        viewModel.billCount.observe(this, BillCountObserver(this, 5))
        viewModel.billHistory.observe(this, BillHistoryObserver(this, 5))
        viewModel.billFile.observe(this, BillFileObserver(this, 4))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BillHistoryBaseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(arguments != null) {
            // A missing key, or a value of another type, gives null here; toList copies the items
            // into a read-only list for the adapter.
            val billList = requireArguments().getParcelableArrayList<BillsTimelineResponse.BillHistoryItem>("bill_history")?.toList()

            // With no list, the RecyclerView gets no adapter or layout manager and shows nothing.
            if (billList != null) {
                val billAdapter = BillHistoryAdapter(billList,requireActivity(),viewModel,navigationListener, true)
                binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                binding?.recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                binding?.recyclerView?.adapter = billAdapter
            }
        }
    }

    override fun getScreenTag(): String {
        return TAG
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.bill_history_fragment_title)
    }

    override fun getInitialMessage(): String {
        return "Bill History"
    }

    /** The user confirmed: the chosen bill is e-mailed again. */
    fun resendBill() = viewModel.resendBill()

    companion object {
        val TAG = IntlBillHistory::class.java.simpleName

        // args becomes the fragment's arguments; onViewCreated reads the "bill_history" list from
        // it, and a null bundle leaves the screen empty.
        fun newInstance(args: Bundle?): IntlBillHistory {
            val fragment = IntlBillHistory()
            fragment.arguments = args
            return fragment
        }
    }
}
