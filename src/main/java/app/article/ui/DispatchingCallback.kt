/*
 * Turns callbacks from many screens into one RxJava Function and Consumer, with the integer kind
 * choosing the action. An instance pairs a target object with a kind. accept and apply cast both
 * the target and the incoming value to the types that kind expects, so a mismatched pair fails
 * with ClassCastException. The two methods number their kinds separately: kind 0 is a purchase
 * view model in accept but a list in apply.
 */
package app.article.ui

import android.view.View
import app.viewmodel.base.ActionViewModel as BaseViewModel
import app.billing.CvsResponse
import app.shop.PurchaseViewModel as ApiViewModel
import app.dorlavia.ErrorSinkViewModel
import app.dashboard5.ErrorDialogs
import app.events.ApiEvent
import app.login.LoginViewModel
import app.product.NewOrderResponse
import app.plans.viewmodel.PlanSelectionViewModel
import app.sphere.model.SphereOrderConfirmation
import app.sphere.model.SphereSummary
import app.sphere.order.SphereOrderViewModel
import summary.SphereSummaryViewModel
import support.UiState as TicketSummary
import app.feedback.TicketsViewModel
import app.voucher.detail.VoucherDetailDto
import com.alsabex.selfcare.help.ChatHelpViewModel
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceSummaryScreen
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.fragment.ProfileEditFragment
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.QInsuranceViewModel
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import io.reactivex.subjects.PublishSubject
import java.time.Instant
import kotlin.jvm.internal.Ref

class DispatchingCallback(val target: Any, val kind: Int): io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {

      /**
       * Consumer side: runs the side effect for kind; any value outside 0–13 falls to the vouchers
       * branch.
       */
      override fun accept(it: Any?) {
        when (kind) {
        0 -> (target as ApiViewModel)
                .events.onNext((it as ApiEvent.Result).value)
        // The target is an error callback taking the Throwable; the generic part of this cast is
        // unchecked.
        1 -> (target as (Throwable) -> Unit).invoke(it as Throwable)
        2 -> (target as ChatHelpViewModel)
                .visibilityLiveData.postValue(View.VISIBLE)
        // Error path: re-enable confirm, show the unknown-error dialog, hide progress, then log
        // the message.
        3 -> (target as InsuranceSummaryScreen)
                .also {vm ->
                    vm.confirmButtonView?.apply { setEnabled(true) }
                    DialogHelper.showMessage(vm.appContext,
                            vm.getString(R.string.dialog_error_message_unknown))
                    vm.progressView?.apply { visibility = View.GONE }
                    timber.log.Timber.tag("InsuranceSummaryScreen")
                            .e((it as Throwable).message)
                }
        4 -> {
            // The incoming value is ignored; only the time of the call is stored in the shared
            // reference.
            val vm = target as Ref.ObjectRef<Instant>
            vm.element = Instant.now()
        }
        5 -> (target as ErrorSinkViewModel)
                .cvsLiveData.postValue(it as CvsResponse)
        // Builds the updating dialog, stores it in the fragment's progressDialog, then shows it;
        // the incoming value is unused.
        6 -> (target as ProfileEditFragment)
                .also { fragment ->
                    ErrorDialogs.progressUpdatingDialog(fragment.activity)
                            .also { dialog -> fragment.progressDialog = dialog }
                            .show()
                }
        7 -> {
            val vm = target as PlanSelectionViewModel
            // The order response is wrapped as ErrorResult and published inside UiState.Success.
            val result = PlanSelectionViewModel.PlanResult.ErrorResult(it as NewOrderResponse)
            vm.mutableState.value = BaseViewModel.UiState.Success(result)
        }
        8 -> (target as TicketsViewModel)
                .also { vm ->
                    (it as TicketSummary?)?.let {x ->
                        vm.uiState.postValue(x)
                        vm.resolvedCount.postValue(8)
                    }
                }
        9 -> (target as LoginViewModel)
                .mutableState.value = BaseViewModel.UiState.Error(it as Throwable)
        10 -> IntlSettingsFragment.handleUiState(
                target as IntlSettingsFragment, it as SettingsViewModel.ViewEvent
        )
        11 -> (target as PublishSubject<SettingsViewModel.ViewEvent.Launch>)
                .onNext(it as SettingsViewModel.ViewEvent.Launch)
        12 -> (target as QInsuranceViewModel)
                .also { vm ->
                    vm.loadingSubject.onNext(false)
                    timber.log.Timber.e(it as Throwable)
                }
        13 -> {
            val vm = target as SphereSummaryViewModel
            vm.updateState(SphereSummaryViewModel.ViewState.Success(it as SphereSummary))
            // The cast on the line above lets orderId be read here; a null id skips saving to the
            // repository.
            it.orderId
                    ?.let(vm.repository::setSphereLastOrderId)
        }
        else -> (target as VouchersViewModel)
                .also { vm ->
                    vm.dialogState.postValue(it as VoucherDetailDto)
                    vm.progressVisibility.postValue(View.GONE)
                }
    }}

    /**
     * Function side: kind 0 appends each emitted list to the target and returns that same list, so
     * items build up across calls. Any other kind looks up the order status for the confirmation's
     * orderReference, which must be non-null or !! throws, and applies SchedulerTransformer.
     */
    override fun apply(t: Any): Any? = when(kind) {
        0 ->
            (target as MutableList<Any?>)
            .also { list -> list.addAll(t as List<Any?>) }
        else ->
            (target as SphereOrderViewModel)
            .orderService.getOrderStatus((t as SphereOrderConfirmation)
                    .orderReference!!)
            .compose(app.ekyc2.SchedulerTransformer.INSTANCE)
    }


}
