/*
 * Each refresh builds a ServiceRequest from a fresh transaction id, the stored service instance
 * number, a zero amount and a locale-derived currency code, then runs it through the holder's use
 * case. The id is written to the TransactionIdStore before the request goes out. The subscription
 * is added to the inherited disposables, and its subscribe-start, result, error and finally
 * callbacks are helper objects that receive this view model. Results are exposed to the base class
 * through data, which returns resultLiveData.
 */
package app.balance.viewmodel

import android.os.Build
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.e0_2
import androidx.lifecycle.MutableLiveData
import app.callbacks.ActionConsumer
import app.dispatch2.ConsumerDispatcher
import app.dispatch2.ResultConsumer
import app.insurance.data.UserPreferences
import app.payment.prefs.TransactionIdStore
import app.util3.AppUtils
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.sphere.service.mapper.CurrencyMappers
import model.ServiceRequest
import model.ServiceResult
import rx.DisposableUtils

class BalanceViewModel(
    val serviceHolder: ServiceHolder,
    private val userPreferences: UserPreferences,
    private val tracker: TransactionIdStore
) : BaseViewModel<Any>() {

    val resultLiveData = MutableLiveData<Any>()
    @JvmField val visibility = ObservableField(View.GONE)
    val errorLiveData = MutableLiveData<ServiceResult>()

    override fun onRefreshData() {
        val txnId = AppUtils.randomId().toString()
        // The store is updated before the call, so it already holds the id this request carries.
        tracker.setTransactionId(txnId)
        val msisdn = userPreferences.serviceInstanceNumber
        // 0.00 prints as "0.0", so the amount is a BigDecimal zero with scale 1.
        val amount = 0.00.toString().toBigDecimal()
        // android.icu.util.Currency is only available from API 24
        val currencyCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) android.icu.util.Currency.getInstance(
                CurrencyMappers.uLocale
            ).currencyCode
            else java.util.Currency.getInstance(CurrencyMappers.locale).currencyCode
        val dayStart = ServiceRequest.Details("")
        val request = ServiceRequest(txnId, msisdn, amount, currencyCode, dayStart)
        DisposableUtils.add(
            disposables,
            e0_2.d(3L, serviceHolder.useCase.execute(request))
                .doFinally(HideViewAction(this))
                .doOnSubscribe(ConsumerDispatcher(this, 3))
                .subscribe(ResultConsumer(this, 2), ActionConsumer(this, 2))
        )
    }

    override val data: MutableLiveData<Any> get() {
        return resultLiveData
    }
}
