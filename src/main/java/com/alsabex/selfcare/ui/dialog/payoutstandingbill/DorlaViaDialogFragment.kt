package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.dashboard5.PriceFormatter
import app.dorlavia.BillHistoryItemClickListener
import app.observer.LiveDataObserver3
import com.alsabex.selfcare.ui.bills.BillsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.callbacks3.CaseDispatchConsumer
import app.callbacks6.ScreenClickListener
import app.dashboard.ui.DashboardClickHandler
import app.observer.DispatchingConsumer
import app.dorlavia.ErrorSinkViewModel
import app.ui.listeners2.LiveDataObserver
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.selfcare.tw.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The dialog that lists the outstanding bills and pays the selected one (the view model's selectedBill). */
class DorlaViaDialogFragment : PayBillDialogFragment() {

    val dorlaViaViewModel: ErrorSinkViewModel by viewModel()

    private val disposables = CompositeDisposable()

    /**
     * Pay pays the selected bill; its unpaid remainder fills the total; a failed payment or the
     * paid bill's popup closes the dialog and goes to [listener].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.dismiss_btn).setOnClickListener(ScreenClickListener(this, 7))
        val cta = view.findViewById<LoadingTextView>(R.id.dialog_cta)
        cta.text = getString(R.string.plus_confirm)
        cta.setOnClickListener(DashboardClickHandler(this, cta, 3))
        dorlaViaViewModel.unpaidPriceText.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
        disposables.add(dorlaViaViewModel.paymentResult.subscribe(DispatchingConsumer(this, 6)))
        disposables.add(dorlaViaViewModel.errorSubject.subscribe(CaseDispatchConsumer(this, 7)))
        // The outstanding bills, a row each; a tap selects the bill to pay and shows its unpaid amount
        // (BillHistoryItemClickListener). The content shows once they have loaded (LiveDataObserver3 case 4).
        val bills = ListView(requireContext())
        (view.findViewById<View>(R.id.dialog_description).parent as ViewGroup).addView(bills, 2)
        view.findViewById<View>(R.id.dialog_content_container).visibility = View.GONE
        view.findViewById<View>(R.id.dialog_progress).visibility = View.VISIBLE
        disposables.add(dorlaViaViewModel.billRepository.getPaymentHistory()
            .map { history -> history.filter { it.type == BillsViewModel.BillStatus.OUTSTANDING.getStatus() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                bills.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                    list.map { it.billId + "  " + PriceFormatter.format(it.outstandingAmount, true) })
                bills.onItemClickListener = BillHistoryItemClickListener(this, list)
                LiveDataObserver3(this, 4).onChanged(true)
            }, CaseDispatchConsumer(this, 7)))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 1903
    }
}
