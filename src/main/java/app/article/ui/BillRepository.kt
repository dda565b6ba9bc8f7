package app.article.ui

import app.billing.BillPaymentRequest
import app.billing.BillPaymentResponse
import app.bills.Bill
import app.dashboard5.SingleRetryTransformer
import app.history.PaymentHistory
import app.mapper.BillMapper
import app.rx.mappers.OrderMapper
import app.rx.mappers.ResponseMapper
import app.util3.AppUtils
import bills.api.BillsApi
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import java.util.Objects

class BillRepository(@JvmField val api: BillsApi) {

    fun getBill(msisdn: String): io.reactivex.Single<Bill> {
        // errorBodyToJsonMapper is passed first, and jsonSessionMapper is applied to that result.
        val mapped = io.reactivex.internal.operators.single.SingleMap(
            api.setCreditCap(msisdn), ResponseMapper.errorBodyToJsonMapper)
        // Throws NullPointerException with "source is null" if the first step yields null.
        Objects.requireNonNull(mapped, "source is null")
        return io.reactivex.internal.operators.single.SingleMap(mapped, OrderMapper.jsonSessionMapper) as io.reactivex.Single<Bill>
    }

    fun createPayment(amount: String, invoiceId: String): io.reactivex.Single<BillPaymentResponse> {
        // A new random id is generated on every call, so two calls never share one request id.
        val paymentRequest = BillPaymentRequest(
            false,
            amount,
            AppUtils.randomId(),
            invoiceId
        )
        return api.setPaymentMethod(paymentRequest)
            .compose(SingleRetryTransformer(0L)) as io.reactivex.Single<BillPaymentResponse>
    }

    /**
     * Pays [amount] of the bill [billId] (set by the caller) off the main thread; the reply or the
     * failure goes to the matching callback.
     */
    fun payBill(
        billId: String?,
        amount: String,
        onSuccess: (BillPaymentResponse) -> Unit,
        onError: (Throwable) -> Unit
    ): io.reactivex.disposables.Disposable =
        createPayment(amount, billId!!)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ onSuccess(it) }, { onError(it) })

    fun getPaymentHistory(): io.reactivex.Single<PaymentHistory> {
        // The id sent is freshly random on each call, not tied to any stored bill.
        return api.getBillByUuid(AppUtils.randomId().toString())
            .compose(SingleRetryTransformer(0L))
            .map(BillMapper.BILL_HISTORY_MAPPER) as io.reactivex.Single<PaymentHistory>
    }

    /** The bills screen's rows for [response], one per timeline section that applies. */
    @Suppress("UNCHECKED_CAST")
    fun toBillItems(response: BillsTimelineResponse): io.reactivex.Single<List<BillItem>> =
        BillsTimelineMapper(this, 0).apply(response) as io.reactivex.Single<List<BillItem>>

    /** The credit-capped bill's amount due, fetched off the main thread and delivered on it. */
    fun getPaymentSingle(): io.reactivex.Single<invoice.BillResult> =
        api.getCreditCapPayment()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
