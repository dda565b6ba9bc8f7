/*
 * Holds the bills screen's state in LiveData fields and fills them from BillRepository calls built
 * as RxJava chains. Each loading method adds its subscription to the shared disposables, shows
 * loading through isLoading or loadingVisibility while it runs, writes its result into one field
 * and any failure into error. Some methods need a field set before the call: fetchBillFile reads
 * billId, and downloadBillPdf and resendBill read billDate; each does nothing while that field is
 * null. Most of the short public methods at the end only call refreshBills, fetchBillHistory or
 * fetchBillFile.
 */
package com.alsabex.selfcare.ui.bills

import android.app.Application
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import app.article.ui.BillItem
import app.article.ui.BillRepository
import app.article.ui.CurrentFooterItem
import app.billing.BillPaymentResponse
import app.billing.EmailResendRequest
import com.alsabex.api.model.account.BillFileModel
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.sphere.service.mapper.CurrencyMappers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.sphere.model.MoneyAmount
import bills.ui.ErrorHideConsumer
import bills.ui.HideViewConsumer
import bills.ui.PriceConsumer
import bills.ui.ShowViewConsumer
import rx.DisposableUtils
import rxutil.SingleOperators
import rxtransform.ResponseTransformer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class BillsViewModel(@JvmField val repository: BillRepository, val application: Application)
    : ViewModel(), LifecycleObserver {

    /**
     * fetchBillHistory compares each history entry's type with these strings, and only OUTSTANDING
     * is used there.
     */
    enum class BillStatus(private val status: String) {
        PAID("PAID"),
        OUTSTANDING("OUTSTANDING");

        fun getStatus(): String {
            return status
        }
    }

    /**
     * Every subscription made here is added to this container, and onCleared disposes it, so no
     * result is written once the view model is cleared.
     */
    @JvmField val disposables = CompositeDisposable()

    val bills: MutableLiveData<List<BillItem>> = MutableLiveData()
    /**
     * Starts at View.GONE and is driven apart from isLoading, by downloadBillPdf and the carrier
     * billing callbacks.
     */
    @JvmField val loadingVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    /**
     * Every writer in this class sets the flag to true and puts the failure in second.
     */
    @JvmField val error: MutableLiveData<Pair<Boolean, Throwable>> = MutableLiveData()
    @JvmField val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val popupAction: MutableLiveData<Action> = MutableLiveData()
    val dialogAction: MutableLiveData<Action> = MutableLiveData()
    @JvmField val billId: MutableLiveData<String> = MutableLiveData()

    /** Set when the usage logs row is tapped. */
    @JvmField val itemClicked: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * first goes into the resend request as it is; second, when present, is a millisecond count in
     * text, which convertTime turns into a yyyy-MM-dd date, and null sends an empty date.
     */
    @JvmField val billDate: MutableLiveData<Pair<String, String?>> = MutableLiveData()
    @JvmField val billCount: MutableLiveData<Int> = MutableLiveData()
    @JvmField val billHistory = MutableLiveData<List<BillHistoryModel>>()
    @JvmField val billFile = MutableLiveData<BillFileModel>()
    @JvmField val downloadState = MutableLiveData<CurrentFooterItem.FooterDataHolder>()
    @JvmField val selectedBill = MutableLiveData<Pair<BillItem, Int>>()
    @JvmField val billUrl = MutableLiveData<String>()
    /**
     * Holds the date, in milliseconds, of the first bill in the latest list.
     */
    val billTimestamp = MutableLiveData<Long>()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun refreshBills() {
        // result stays null unless fetchBills succeeds, so doFinally sets isEmpty to true after an
        // error or disposal and to false after a success. An empty list still succeeds, so isEmpty
        // is false then.
        var result: Unit? = null
        DisposableUtils.add(disposables, fetchBills()
                .doOnSuccess { result = it }
                .doFinally { isEmpty.value = result == null }
                .doOnError { error.value = Pair(true, it) }
                .subscribe({}, {})) // the error is shown by doOnError; without a consumer it would also crash the app
    }

    /**
     * Nothing runs until the Single is subscribed. The list is stored in bills inside map, which
     * then yields Unit. isLoading is true from subscription until success, error or disposal.
     */
    fun fetchBills(): Single<Unit> =
        e0_2.d(0L, repository.api.getBillsTimeline())
            .flatMap { repository.toBillItems(it) }
            .map {
                bills.value = it
                if (!it.isNullOrEmpty()) {
                    // For a list [a, b], billTimestamp becomes a.date.time.
                    val billItem = it.get(0)
                    billTimestamp.value = billItem.date.time
                }
            }
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }

    /**
     * The filter keeps only entries whose type equals "OUTSTANDING" exactly, with case counted.
     * For types PAID, OUTSTANDING and outstanding, only the second is kept, and toList gives an
     * empty list when no entry matches.
     */
    fun fetchBillHistory() {
        DisposableUtils.add(disposables, repository.getPaymentHistory()
            .flattenAsObservable { it }
            .filter({it.type.equals(BillStatus.OUTSTANDING.getStatus())})
            .toList()
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribe({ billHistory.value = it }, { error.value = Pair(true, it) }))
    }

    /** Pays [amount] of the bill [cycleId]; the answer arrives on the main thread. */
    fun payBill(amount: String, cycleId: String): Single<BillPaymentResponse> =
        repository.createPayment(amount, cycleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun fetchBillFile() {
        billId.value?.let { id ->
            DisposableUtils.add(disposables, e0_2.d(0L, repository.api.getBillFile(id))
                    .map { it.data }
                    .doOnSubscribe { isLoading.value = true }
                    .doFinally{ isLoading.value = false }
                    .subscribe({ billFile.value = it }, { error.value = Pair(true, it) }))
        }
    }

    fun downloadBillPdf() {
        // On success downloadState is set before loadingVisibility goes back to View.GONE. On
        // error, loading is hidden and then the failure goes to error.
        billDate.value?.let { date ->
            val formattedDate = if (date.second != null) convertTime(date.second!!.toLong()) else ""
            DisposableUtils.add(disposables, SingleOperators.withAttempts(0L,
                    repository.api.resendBillPdf(EmailResendRequest(formattedDate, date.first))
                            .compose(ResponseTransformer)
                            .observeOn(AndroidSchedulers.mainThread()), "source is null")
                    .doOnSuccess { downloadState.value = it }
                    .doOnSubscribe { loadingVisibility.value = View.VISIBLE }
                    .subscribe({ loadingVisibility.value = View.GONE },
                            { loadingVisibility.value = View.GONE; error.value = Pair(true, it) }))
        }
    }

    /**
     * E-mails the bill of [billDate] again; the answer's code comes out as [billCount] (0 sent),
     * a failure as [error].
     */
    fun resendBill() {
        billDate.value?.let { date ->
            val formattedDate = if (date.second != null) convertTime(date.second!!.toLong()) else ""
            // The request runs on the io scheduler and its result is observed on the main thread,
            // so the consumers after it run on the main thread.
            DisposableUtils.add(disposables, repository.api.resendBillEmail(EmailResendRequest(formattedDate, date.first))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ShowViewConsumer(this, 1))
                    .doOnSuccess(HideViewConsumer(this, 1))
                    .subscribe(PriceConsumer(this, 1), ErrorHideConsumer(this, 1)))
        }
    }

    /**
     * Formats in the device's default time zone. Time 0 gives "1970-01-01" in UTC, but
     * "1969-12-31" in a zone five hours behind UTC. Any exception gives an empty string.
     */
    private fun convertTime(time: Long): String {
        return try {
            val tz = TimeZone.getDefault()
            val format = SimpleDateFormat("yyyy-MM-dd")
            format.timeZone = tz
            format.format(Date(time))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Yen amounts carry the symbol in front, other currencies after the amount
    fun formatAmount(currency: MoneyAmount): String {
        // A JPY amount with symbol "¥" and amount "1,000" gives "¥1,000". Symbol "$" with amount
        // "10.00" gives "10.00$".
        return if (currency.currency == "JPY") currency.symbol + currency.formattedAmount
        else currency.formattedAmount + currency.symbol
    }

    fun showLoading() {
        // Nothing here sets isLoading back to false; only the doFinally of a later load does that.
        isLoading.value = true
    }

    /** Carrier billing was switched on: the bills are loaded again. */
    fun onIntlBillingSuccess() {
        // Hides loadingVisibility before the reload, which then shows loading through isLoading.
        loadingVisibility.value = View.GONE
        refreshBills()
    }

    fun onIntlBillingError(error: Throwable) {
        loadingVisibility.value = View.GONE
        this.error.value = Pair(true, error)
    }

    /** Rows' actions (pay-now dismissal) go to the same observer as popup actions. */
    @JvmField
    val actionEvent: MutableLiveData<Action> = popupAction

    /** Loads the bills again (retry button, pull to refresh, a changed payment card). */
    fun retry() = refreshBills()

    /** True asks the international bills screen to open the bill tab; reset once handled. */
    @JvmField val openBillEvent = MutableLiveData<Boolean>()

    /** Marks the open-bill request as handled. */
    fun clearEvent() {
        openBillEvent.value = false
    }

    /**
     * reload, refresh and retry each run the same refreshBills.
     */
    fun reload() = refreshBills()

    fun refresh() = refreshBills()

    fun loadBillHistory() = fetchBillHistory()

    /** Loads the file of the bill in [billId]. */
    fun loadBill() = fetchBillFile()

    /** A bill's id was picked on the bills screen: its file is loaded. */
    fun submitForm() = fetchBillFile()
}
