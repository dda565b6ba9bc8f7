/*
 * Serves as an RxJava Consumer and Function, where the kind fixed at construction selects one
 * handler and the target is the view model, fragment, repository or holder that the handler
 * updates. Every branch casts both the target and the emitted value to the types that branch
 * expects, so a mismatched pairing throws ClassCastException at callback time. Most accept
 * branches write into LiveData, observable fields or subjects on the target. Some receive a
 * Disposable and so run when a subscription starts. Others receive a Throwable and handle stream
 * errors. The apply method has a single branch that turns an error into the response held in the
 * target.
 */
package app.mapper

import android.view.View
import multisim.DetailsViewModel as DetailActionViewModel
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.callbacks.NotificationsViewModel
import app.common.ProfileViewModel
import app.dashboard2.CardCountdownTimer
import app.dashboard2.DashboardViewModel
import app.feedback.TicketsViewModel
import app.sphere.order.SphereOrderViewModel
import app.sphere.ui.SphereLockCardViewModel
import app.transaction.TransactionViewModel
import app.util.AppUtils
import app.viewmodel.base.ActionViewModel
import app.voucher.detail.VoucherDetailDto
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.core.repository.TelcoRepositoryV4
import com.alsabex.selfcare.help.IntlHelpFragment
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.OffersViewModel
import com.alsabex.selfcare.v2.sphere.service.model.Card
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import java.io.Serializable
import kotlin.jvm.internal.Ref
import androidx.paging.PagedList as PagedSnapshot
import payment.PaymentResponse
import plan.ui.PlanRenewalViewModel
import app.speedtest.SpeedTestResponse
import state.ErrorState
import status.StatusViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import viewmodel.ReportNetworkIssuesViewModel

/**
 * Shared Rx callback: [kind] selects which handler runs against [target].
 */
class ResultHandler(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?>, Function<Any?, Any?> {

    override fun accept(it: Any?) {
        when (kind) {
            0 -> {
                val repository = target as TelcoRepositoryV4
                val error = it as Throwable
                // The repository's tracker is reset before the error goes to the error reporter.
                repository.tracker.reset()
                reporting.ErrorReporter.getInstance().recordException(error)
            }

            1 -> {
                val holder = target as ErrorState
                holder.lastError.value = it as Throwable
            }

            2 -> {
                val viewModel = target as NotificationsViewModel
                val list = it as List<Nothing>
                // The unread count is computed from every delivered list, including an empty one.
                // The notifications list is replaced only when non-empty, so an empty result keeps
                // the previous list. The UI state is set to Error(null) either way.
                viewModel.updateUnreadCount(list)
                if (list.isNotEmpty()) {
                    (viewModel.notifications as MutableLiveData<List<Any?>>).value = list
                }
                (viewModel.uiState as MutableLiveData<NotificationsViewModel.UiState>).value =
                    NotificationsViewModel.UiState.Error(null)
            }

            3 -> {
                val startTime = target as Ref.LongRef
                it as Triple<*, *, *>
                // Elapsed time is measured from the start time the caller stored in the LongRef.
                // For example, if element is 1000 and the clock reads 1250, the log shows
                // "Finished: 250 ms". The Triple is only cast and never read.
                timber.log.Timber.tag("Articles").d("Finished: " + (System.currentTimeMillis() - startTime.element) + " ms")
            }

            4 -> {
                val fragment = target as IntlHelpFragment
                val list = it as List<*>
                // A list that arrives while the fragment is not resumed is dropped without
                // navigating.
                if (fragment.isResumed) {
                    val bundle = Bundle()
                    bundle.putSerializable("tickets_list", list as Serializable)
                    (fragment.activity as? app.map.FragmentFactory)?.createFragment(2028, false, bundle)
                }
            }

            5 -> {
                val fragment: BaseFragment = target as CirclesFirstFragment
                val error = it as Throwable
                // The loading error is shown with a null message, and the Throwable only goes to
                // the debug log.
                fragment.showLoadingError(null)
                timber.log.Timber.tag("Gcircle").d("Err batch call: $error")
            }

            6 -> {
                val viewModel = target as DiscountAddonViewModel
                it as Throwable
                viewModel.errorEvent.postValue(true)
            }

            7 -> {
                val viewModel = target as PlanRenewalViewModel
                // This branch receives a Disposable, so it runs when the subscription starts and
                // shows the progress indicator.
                it as io.reactivex.disposables.Disposable
                viewModel.progressVisibility.set(View.VISIBLE)
            }

            8 -> {
                val viewModel = target as ProfileViewModel
                val status = it as String
                // Only the exact string "1" counts as success. It clears both saved fields,
                // reloads the profile and empties the repository cache. Any other string,
                // including an empty one, sets errorState to true.
                if (status == "1") {
                    viewModel.savedState = null
                    viewModel.savedResponse = null
                    viewModel.refreshProfile()
                    AmApplication.instance().component().dataLayer().repository().cache().clear()
                } else {
                    viewModel.errorState.value = true
                }
            }

            9 -> {
                val viewModel = target as StatusViewModel
                viewModel.error.postValue(it as Throwable)
            }

            10 -> {
                val viewModel: BaseViewModel<*> = target as BonusViewModel
                // Like kind 7, this runs on subscription and sets the loading state to false.
                it as io.reactivex.disposables.Disposable
                viewModel.setLoadingState(false)
            }

            11 -> {
                val viewModel = target as TicketsViewModel
                val state = it as TicketsViewModel.ViewState?
                viewModel.state = state
                // The state is stored even when null, but only a non-null state is pushed to
                // actions, because RxJava subjects reject null values.
                if (state != null) {
                    viewModel.actions.onNext(state)
                }
                viewModel.unreadCount.postValue(8)
            }

            12 -> {
                val viewModel = target as SphereOrderViewModel
                val response = it as PaymentResponse
                // When the response has no data, nothing is stored or posted.
                val data = response.data()
                if (data != null) {
                    val iconCard = data.card()
                    if (iconCard != null) {
                        val iconUrl = iconCard.iconUrl()
                        // The icon URL goes through setRefreshToken and the masked number through
                        // setAccessToken, and both are read back to build the card. When a field
                        // is missing, the previously stored value is kept, and null reads become
                        // "".
                        if (iconUrl != null) {
                            viewModel.dashboardRepository.setRefreshToken(iconUrl)
                        }
                    }
                    val numberCard = data.card()
                    if (numberCard != null) {
                        val lastFour = numberCard.lastFourDigits()
                        if (lastFour != null) {
                            // Given last four digits of "1234", this stores "xxxx xxxx xxxx 1234".
                            val lastFourNumbers = "xxxx xxxx xxxx $lastFour"
                            viewModel.dashboardRepository.setAccessToken(lastFourNumbers)
                        }
                    }
                    (viewModel.state as MutableLiveData<SphereOrderViewModel.PaymentCard>).value =
                        SphereOrderViewModel.PaymentCard(
                            viewModel.dashboardRepository.getAccessToken() ?: "",
                            viewModel.dashboardRepository.getRefreshToken().orEmpty()
                        )
                }
            }

            13 -> {
                val viewModel = target as DetailActionViewModel
                val error = it as Throwable
                viewModel.mutableState.value = ActionViewModel.UiState.Error(error)
            }

            14 -> {
                val fragment = target as NetworkDiagnosisFragment
                it as Boolean
                val context: Context = fragment.requireContext()
                // The emitted Boolean is only cast. When coarse location is granted, the
                // connection state becomes loading. Otherwise the fragment requests that
                // permission.
                if (AppUtils.hasPermissions(context, "android.permission.ACCESS_COARSE_LOCATION")) {
                    fragment.viewModel.connectionState.value =
                        ReportNetworkIssuesViewModel.ConnectionState.ConnectionLoading
                } else {
                    fragment.requestPermissions(
                        arrayOf("android.permission.ACCESS_COARSE_LOCATION"), 123
                    )
                }
            }

            15 -> {
                val viewModel = target as ReportNetworkIssuesViewModel
                val phase = it as SpeedTestResponse.SpeedTestPhase
                // The phase is stored before the connection state changes, so observers reacting
                // to ConnectionOnline can read the new phase.
                viewModel.speedTestPhase = phase
                viewModel.connectionState.value =
                    ReportNetworkIssuesViewModel.ConnectionState.ConnectionOnline
            }

            16 -> {
                val viewModel: BaseViewModel<*> = target as RalneNorOrderViewModel
                viewModel.onError(it as Throwable)
            }

            17 -> {
                val viewModel = target as OffersViewModel
                viewModel.offers.postValue(it as List<Nothing>)
            }

            18 -> {
                val viewModel = target as DashboardViewModel
                val cvvDetails = it as Card.CVV
                val cardData = viewModel.cardLiveData
                var card: Card? = null
                val value = cardData.value
                // The CVV details are attached to the current card in place. When no card is
                // present, null is written back to the LiveData.
                if (value != null) {
                    value.cvvDetails = cvvDetails
                    card = value
                }
                cardData.value = card
                // Given an expireTime of 30, the countdown runs for 30000 milliseconds. Any
                // running timer is cancelled first, so only one countdown updates the view model.
                val millis = cvvDetails.expireTime * 1000L
                viewModel.timer?.cancel()
                viewModel.timer = CardCountdownTimer(millis, viewModel).start()
            }

            19 -> {
                val viewModel: BaseViewModel<*> = target as SphereLockCardViewModel
                val error = it as Throwable
                // The stack trace is printed before the error is handed to the view model's error
                // handling.
                error.printStackTrace()
                viewModel.onError(error)
            }

            20 -> (target as TransactionViewModel).transactions.value = it as PagedSnapshot<com.alsabex.selfcare.v2.sphere.service.model.Transaction>

            else -> {
                // Any kind not matched above arrives here, including negative values. A null
                // voucher is posted as is, then the empty view is hidden and the voucher list is
                // reloaded.
                val viewModel = target as VouchersViewModel
                val voucher = it as VoucherDetailDto?
                viewModel.dialogState.postValue(voucher)
                viewModel.emptyVisibility.postValue(View.GONE)
                viewModel.getVoucherList()
            }
        }
    }

    /**
     * Only kind 0 is supported, and any other kind throws IllegalStateException. The error is
     * logged as a warning, and the QuiltResponseV2 held in target is returned unchanged, so the
     * stream carries on with that response.
     */
    override fun apply(it: Any): Any? {
        when (kind) {
            0 -> {
                val data = target as QuiltResponseV2
                val error = it as Throwable
                timber.log.Timber.w("Unable to save cache: " + error.message)
                return data
            }

            else -> throw IllegalStateException()
        }
    }

}
