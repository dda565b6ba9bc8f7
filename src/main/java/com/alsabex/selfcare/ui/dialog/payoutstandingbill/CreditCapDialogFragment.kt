package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.article.ui.BillRepository
import app.insurance.data.UserPreferences
import app.listeners4.SwitchingObserver
import billing.PaymentAmounts
import bills.ui.ScreenObserver
import io.reactivex.disposables.CompositeDisposable
import notification.RxDispatcher
import org.koin.android.ext.android.inject

/** The dialog that pays the amount over the credit cap, so the line is usable again. */
class CreditCapDialogFragment : PayBillDialogFragment() {

    @JvmField
    val preferences: Lazy<UserPreferences> = inject()

    private val repository: BillRepository by inject()

    /** The amount over the cap and the total the payment costs, once loaded. */
    val amounts = MutableLiveData<PaymentAmounts>()

    /** True while the amount loads. */
    val loading = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    /** Loads the credit-capped bill's amount; its figures and pay button follow it, a failure closes the dialog. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        amounts.observe(viewLifecycleOwner, SwitchingObserver(this, 2))
        loading.observe(viewLifecycleOwner, ScreenObserver(this, 1))
        disposables.add(repository.getPaymentSingle()
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ amounts.value = PaymentAmounts(it.data.price, it.data.price) }, RxDispatcher(this, 2)))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 1904
    }
}
