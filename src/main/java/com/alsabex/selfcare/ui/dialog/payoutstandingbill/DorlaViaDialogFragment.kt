package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import android.os.Bundle
import android.view.View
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

/** The dialog that pays the selected outstanding bill (the view model's selectedBill). */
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
        cta.setOnClickListener(DashboardClickHandler(this, cta, 3))
        dorlaViaViewModel.unpaidPriceText.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
        disposables.add(dorlaViaViewModel.paymentResult.subscribe(DispatchingConsumer(this, 6)))
        disposables.add(dorlaViaViewModel.errorSubject.subscribe(CaseDispatchConsumer(this, 7)))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 1903
    }
}
