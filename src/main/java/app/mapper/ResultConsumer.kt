/*
 * A single RxJava Consumer that sends an emitted stream value to one of twenty handlers, chosen by
 * kind. Most branches cast target to a particular owner type and the emitted value to the type
 * that owner expects, then push the result into the owner's observable state, subjects or views.
 * Because the casts are unchecked until accept runs, the kind given at construction must match the
 * target's type, or a ClassCastException is thrown on the first emission. A kind outside 0–19
 * matches no branch, so accept does nothing.
 */
package app.mapper

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.alsabex.api.model.account.DataScreenPageModel
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager
import com.alsabex.selfcare.core.repository.TelcoRepositoryV4
import com.alsabex.selfcare.help.HelpViewModel
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse
import com.alsabex.selfcare.v2.main.DashboardActionHandler
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity
import com.alsabex.selfcare.v2.nps.view.fragment.NpsTalsabexFragment
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment
import com.alsabex.selfcare.v2.sphere.service.model.Passport
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import app.asset.QuiltDataSource
import app.billing.AutoDebitResponse
import dashboard.actions.DeferredActionRunnable
import app.dashboard2.DashboardViewModel
import app.deeplink.DeepLinkEvent
import app.delivery.model.CheckoutState
import multisim.DetailsViewModel
import app.feedback.ZendeskUploadViewModel
import app.login.LoginViewModel
import app.network.ApiResponse
import app.passport.PassportViewModel
import viewmodel.PaymentErrorViewModel
import app.poll.PollNotification
import plan.ui.PlanRenewalViewModel
import api.ApiResult
import rollover2.UnlimitedDataRollOverViewModel
import app.shop.models.EntertainerResponse
import app.speedtest3.SpeedTestLocationListener
import app.subscription.SubscriptionResponse
import app.ui.handlers.LikedScreenUpdateTask
import app.util2.DashboardUtils
import app.viewmodel.base.ActionViewModel

import io.reactivex.subjects.PublishSubject

import java.time.Instant

import kotlin.Pair

import retrofit2.Response

/**
 * target is the object whose state a branch changes, and kind fixes which branch runs for every
 * value this consumer receives.
 */
class ResultConsumer(val target: Any, val kind: Int) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(pResult: Any?) {
        when (kind) {
            0-> {
                val thiz = target as TelcoRepositoryV4
                // The raw status goes through ApiResult.from before it reaches the listener, and
                // the body is passed along unchanged.
                val p = pResult as ApiResponse
                thiz.transportListener.onResponse(ApiResult.from(p.status), p.body)
            }
            1-> {
                val thiz = target as HelpViewModel
                val tickets = pResult as List<*>
                // The loading indicator is hidden before either outcome, so it disappears even
                // when there are no tickets.
                thiz.visibilityLiveData.postValue(View.GONE)
                // A non-empty list goes to the tickets subject, which is cast because its element
                // type is not statically known. An empty list instead emits a localized no-tickets
                // message on the search subject.
                if (!tickets.isEmpty()) {
                    (thiz.ticketsSubject as PublishSubject<Any>).onNext(tickets)
                } else thiz.searchSubject.onNext(thiz.application.getString(R.string.zendesk_ticket_no_support_tickets))
            }
            2-> {
                val thiz = target as NCLEventLikedFragment

                // The Int in the pair is used only by the error path, as the code for the error
                // dialog.
                val result = pResult as Pair<Int, DataScreenPageModel?>

                val mLikeCode = result.first
                val screenPageModel = result.second

                if (screenPageModel != null) {
                    thiz.mViewHolder.progressLayout.visibility = View.GONE
                    // The page update is posted to run 200 ms later through the fragment's
                    // handler, after the progress layout has already been hidden.
                    thiz.handler.postDelayed(LikedScreenUpdateTask(thiz, screenPageModel, 0), 200L
                    )
                } else {
                    val activity = thiz.activity

                    // A null activity fails the is-check, so a fragment that is not attached shows
                    // no dialog; a finished activity shows none either.
                    if (activity is Activity) {
                        if (!DashboardUtils.isActivityFinished(activity)) {
                            thiz.showErrorDialog(mLikeCode, null)
                        }
                    }
                }

            }
            3-> {
                // On this result only the loading visibility changes.
                val thiz = target as BillsViewModel


                val response = pResult as AutoDebitResponse?


                thiz.loadingVisibility.value = View.GONE
            }
            4-> {
                val thiz = target as PlanRenewalViewModel
                val result = pResult as SubscriptionResponse
                // Navigation uses the action carried in the response, with a fresh empty Bundle as
                // its arguments.
                thiz.data.value =
                    PlanRenewalViewModel.PlanRenewalEvent.NavigateToAction(result.result.action, Bundle())
            }
            5-> {
                val thiz = target as ReferralsViewModel
                // Whatever throwable arrives, loading stops and the same generic unknown-error
                // message is shown.
                val response = pResult as Throwable?

                thiz.loadingState.value = false
                DialogHelper.showMessage(
                    thiz.application,
                    thiz.application.getString(R.string.dialog_error_message_unknown)
                )
            }
            6-> {
                val thiz = target as UnlimitedDataRollOverViewModel
                val response = pResult as UnlimitedDataRollOverResponse?
                thiz.rolloverCount.value = View.GONE
                // The response may be null, and that null is published as is after the count view
                // is hidden.
                thiz.rolloverData.value = response
            }
            7-> {
                val thiz = target as ZendeskUploadViewModel
                val response = pResult as Response<Any>
                // The raw Response is wrapped as an ErrorOutcome inside a Success state, so
                // observers must inspect the outcome type, not the state type, to detect failure.
                thiz.mutableState.value = ActionViewModel.UiState.Success(
                    ZendeskUploadViewModel.Outcome.ErrorOutcome(response)
                )
            }
            8-> {
                val thiz = target as LoginViewModel
                // The emitted value is not read. The screen name and the OTP timestamp, in epoch
                // milliseconds, are recorded before Done is published, so observers reacting to
                // Done see both already set.
                thiz.sessionManager.setCurrentScreen("PickLoginFragment")
                thiz.analytics.putLong("registration_otp_received_on", Instant.now().toEpochMilli())
                val outcome = LoginViewModel.LoginState.Done
                thiz.mutableState.value = ActionViewModel.UiState.Success(outcome)
            }
            9-> {
                val thiz = target as DashboardActionHandler

                val deeplink = pResult as String
                // The dialog is dismissed before the deeplink is dispatched. A null tracker from
                // handleAction means the action is simply not tracked.
                thiz.dismissDialog()
                val action = Action(deeplink)
                val tracker = thiz.actionTypeControllerDelegate.handleAction(action, thiz)
                tracker?.track(action, null)
            }
            10-> {
                val thiz = target as LegacyDashboardActivity
                val pollNotification = pResult as PollNotification
                // Example: shouldNotify true, pollId "p7" and stored last_poll_id "p5" schedules
                // the action. If the stored id is also "p7", or shouldNotify is false, nothing
                // happens.
                val answered =
                    pollNotification.shouldNotify && (pollNotification.pollId.length > 0)
                if (answered &&
                    pollNotification.pollId != thiz.accountPreferences.preferences.getString("last_poll_id", "")
                ) {

                    val pollId = pollNotification.pollId
                    // The runnable is deferred against the bonus menu item and carries the poll
                    // id, with 0 as its extra argument.
                    thiz.scheduleAction(R.id.bonus_menu_item, DeferredActionRunnable(thiz, pollId, 0))
                }
            }
            11-> {
                val thiz = target as DetailsViewModel

                val quiltResult = pResult as QuiltDataSource.QuiltResult

                // Only Success yields InvoiceLoaded. Any other result becomes an Error whose
                // message is that result's toString.
                if (quiltResult is QuiltDataSource.QuiltResult.Success) {
                    val invoiceResponse = quiltResult.response
                    val result = DetailsViewModel.Outcome.InvoiceLoaded(invoiceResponse)
                    thiz.mutableState.value = ActionViewModel.UiState.Success(result)
                } else {
                    val error = Throwable(quiltResult.toString())
                    thiz.mutableState
                        .value = ActionViewModel.UiState.Error(error)
                }
            }
            12-> {
                val thiz = target as NpsTalsabexFragment
                val isTrue = pResult as Boolean?
                if (isTrue != null && (isTrue == true)) {
                    thiz.backPressCallback?.isEnabled = false
                    thiz.goBack()
                }
            }
            13-> {

                val thiz = target as RalneNorOrderViewModel
                val result = pResult as CheckoutState

                // Falls back to the second address line when the first one is missing, then clears the second
                if (result.user?.address?.addressLine1 == null) {
                    // Example: line1 null and line2 "Flat 2" ends as line1 "Flat 2" and line2
                    // null. With no address at all, both safe-call assignments are skipped.
                    result.user?.address?.addressLine1 =
                        if (result.user?.address != null) result.user?.address?.addressLine2
                        else null
                    // Only the line that moved up is cleared; a present first line keeps the second.
                    result.user?.address?.addressLine2 =
                        null
                }

                // The result is changed in place, so residentialAddress and the CheckoutLoaded
                // event both refer to the already adjusted address object. The fields are set
                // before onDataLoaded runs.
                thiz.deliverySlots = result.deliverySlots
                thiz.selectedPlanId = result.selectedPlanid
                thiz.residentialAddress = result.user?.address
                thiz
                    .onDataLoaded(RalneNorOrderViewModel.Event.CheckoutLoaded(result))

            }
            14-> {
                val thiz = target as EntertainerViewModel
                val response = pResult as EntertainerResponse?
                thiz.products.postValue(response)
            }
            15-> {
                val thiz = target as SpeedTestFragment


                val permissionGranted = pResult as Boolean?
                val asyncLocationManager = AsyncLocationManager(thiz.requireContext())
                asyncLocationManager.requestLocation(SpeedTestLocationListener(thiz))
            }
            16-> {
                val thiz = target as DashboardViewModel

                val deeplink = pResult as DeepLinkEvent
                val url = deeplink.url
                // A null url leaves any previously stored deep link untouched.
                if (url != null) {
                    thiz.userSettings.storeDeepLink(url)
                }
            }
            17->{
                val thiz = target as PassportViewModel
                val mPassportResponse = pResult as Passport
                // The passport is passed straight through, wrapped in a Loaded event.
                thiz.onDataLoaded(PassportViewModel.Event.Loaded(mPassportResponse))
            }
            18->{
                val thiz = target as PaymentErrorViewModel
                val checkoutUrl = pResult as QuiltDataSource.QuiltResult
                // This follows the same split as kind 11: Success carries its response in a Data
                // event, and any other result becomes an Error built from its toString.
                if (checkoutUrl is QuiltDataSource.QuiltResult.Success) {
                    val result = PaymentErrorViewModel.Event.Data(
                        checkoutUrl.response
                    )
                    thiz.mutableState.value = ActionViewModel.UiState.Success(result)
                } else {
                    val error = Throwable(checkoutUrl.toString())
                    thiz.mutableState.value = ActionViewModel.UiState.Error(error)
                }
            }
            19->{
                val thiz = target as VouchersViewModel
                val vouchers = pResult as List<*>
                // An empty list emits VISIBLE, for an empty-state view; a non-empty list emits
                // GONE. The list is posted through an unchecked cast, and progress is hidden last.
                if (vouchers.isEmpty())
                    thiz.clickSubject.onNext(View.VISIBLE)
                else
                    thiz.clickSubject.onNext(View.GONE)

                thiz.voucherListLiveData.postValue(vouchers as List<app.voucher.VoucherListItemDto>)

                thiz.progressVisibility.postValue(View.GONE)
            }
        }
    }
}
