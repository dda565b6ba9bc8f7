/*
 * A single click listener that branches on the type code fixed at construction and casts receiver
 * and payload to what that branch expects. Code 0 stores a bill id and date pair, 1 follows a card
 * deep link, 2 flips a directory listing setting through a remote call, 3 saves an insurance
 * coverage report and changes page, 4 records an article click and navigates, and any other code
 * emits a voucher id. Nothing checks the casts against the code, so each caller must pair a code
 * with the matching receiver and payload classes or the click throws ClassCastException.
 */
package bills.ui

import android.os.Bundle
import android.view.View
import articles.Article2
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.alsabex.selfcare.help.ChatHelpViewModel
import com.alsabex.selfcare.noncircles.ui.insurance.converter.InsuranceDataModelConverter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.WhitePagesListingDialog
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import app.deeplink.DeepLinkCallback
import app.dashboard.tellelin.TelleLinCardWidget
import insurance.InsuranceResponse
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlin.Pair
import kotlin.jvm.internal.Ref
import logging.AppLog
import app.article.ui.CurrentListItem
import app.common.ProfileViewModel
import app.mapper.RemoteSource
import app.insurance.model.InsuranceCoverageReport
import app.roaming.model.ProfileData
import app.instrumentation.Instrumentation
import app.instrumentation.InstrumentationIdentifier
import app.util3.AppUtils
import app.voucher.detail.VoucherDetailDto
import app.dispatch.WhitePagesErrorConsumer
import app.dispatch.WhitePagesResponseConsumer

class ClickDispatcher(val receiver: Any?, val payload: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val billsAdapter = receiver as BillsAdapter
                val data = payload as CurrentListItem
                // Assigning value sets the LiveData synchronously, which needs the main thread
                // that click callbacks run on.
                billsAdapter.viewModel.billDate.value = Pair(data.billId, data.date)
            }

            1 -> {
                // The safe-call chain gives null if any level from telleLinCard to url is missing,
                // and then the click returns before tracking or navigation.
                val insuranceCoverage =
                    (receiver as DashboardResponse).telleLinCard?.summary?.header?.action?.data?.deepLink?.url
                val telleLinCardWidget = payload as TelleLinCardWidget
                if (insuranceCoverage == null) {
                    return
                }
                Instrumentation.trackResource(
                    R.string.dream_plan_card_clicked,
                    ViewIdentifierType.telleLin,
                    UserAction.click
                )
                telleLinCardWidget.deepLinkCallback.handleDeeplink("$insuranceCoverage", args = null)
            }
            2 -> {
                val whitePagesDialog = receiver as WhitePagesListingDialog
                val value = payload as Ref.BooleanRef
                // Make UI to show progress with disable click from user
                whitePagesDialog.progressBar.visibility = View.VISIBLE
                whitePagesDialog.submitButton.alpha = 0.5f
                whitePagesDialog.submitButton.isEnabled = false
                // Making API call
                AppLog.logger.debug("WhitePagesListingDialog Calling API... with status: ${value.element}")
                // The request carries the opposite of the current state: value.element true sends
                // false for directory_listing_active, with a fresh random id each click.
                val single = (whitePagesDialog.injectedService as RemoteSource).fetchLatest(
                    ProfileData(
                        "ecosystem",
                        "directory_listing_active",
                        !value.element,
                        random_id = AppUtils.randomId().toString()
                    )
                )
                // Both consumers receive the dialog and the state as it was before this toggle.
                val observer = ConsumerSingleObserver(
                    WhitePagesResponseConsumer(whitePagesDialog, value.element),
                    WhitePagesErrorConsumer(whitePagesDialog, value.element)
                )
                single.subscribe(observer)
                // Registering the observer in the dialog's disposables ties the subscription's
                // lifetime to that container.
                whitePagesDialog.disposables.add(observer)
            }
            3 -> {
                // Both casts are nullable; the branch does nothing unless both values are present.
                val coverage = receiver as InsuranceResponse.Result.Coverage?
                val profileViewModel = payload as ProfileViewModel?
                if (coverage != null && profileViewModel != null) {
                    profileViewModel.savedState = Bundle().apply {
                        this.putParcelable(
                            "coverage_report",
                            InsuranceCoverageReport(
                                insurancePartnerId = "${coverage.referenceNumber}",
                                id = coverage.details?.id ?: "",
                                stateDescription = coverage.title,
                                insuranceStatus = "${coverage.details?.type}",
                                deviceName = coverage.productName,
                                partnerUrl = coverage.countryCode,
                                coverageStatus = when {
                                    // The pending check runs first, so a status containing both
                                    // words maps to PENDING, and one containing neither gives a
                                    // null state.
                                    coverage.status.contains("pending") -> InsuranceDataModelConverter.InsuranceCoverageState.PENDING
                                    coverage.status.contains("inforce") -> InsuranceDataModelConverter.InsuranceCoverageState.INFORCE
                                    else -> null
                                },
                                expiryDate = coverage.plan?.activatedAt
                            )
                        )
                    }
                    // savedState is filled before pageIndexState changes, so an observer of the
                    // page index can already read the coverage_report entry.
                    profileViewModel.pageIndexState.value = 2048
                }
            }
            4 -> {
                val vm = receiver as ChatHelpViewModel
                val article = payload as Article2
                AppLog.tag(ChatHelpViewModel::class.java.simpleName)
                    .debug("showZendeskScreen ${article.id}")
                val identifier = InstrumentationIdentifier(article.id.toString(), "zendeskArticle", null)
                val list = arrayListOf("5763069c-09ed-418b-8b2d-e0b38cb772d0")
                Instrumentation.track("da8a28c6-db57-446f-b3b6-3cd7c6aa6aa9", ViewIdentifierType.uuid, null, UserAction.click, list, identifier)
                val bundle = Bundle()
                bundle.putLong("item_id", article.id)
                // The bundle is stored before navigationLiveData changes, so whatever reacts to
                // 2054 can already read item_id.
                vm.lastChatBundle = bundle
                vm.navigationLiveData.value = 2054
            }
            else -> {
                val vouchersViewModel = receiver as VouchersViewModel?
                val vouchersDetail = payload as VoucherDetailDto
                // Every code outside 0 to 4 lands here and pushes the voucher id to
                // messageSubject's subscribers.
                vouchersViewModel!!.messageSubject.onNext(vouchersDetail.id)
            }
        }
    }
}
