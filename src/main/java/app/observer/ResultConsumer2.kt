/*
 * Routes an Rx result to one of many screens or view models, choosing the branch by the integer
 * type fixed at construction. Each branch casts the target to the class it expects and casts the
 * emitted value to the type it handles. A target or value of the wrong class therefore fails with
 * a ClassCastException inside accept. Many branches write into LiveData, an observable field or a
 * subject on the target, while others show a dialog, log, reset a binding or navigate. Any type
 * outside 0 to 20, including a negative one, reaches the vouchers error branch.
 */
package app.observer

import androidx.lifecycle.MutableLiveData
import app.callbacks.NotificationsViewModel
import app.common.ProfileViewModel
import app.dashboard2.DashboardViewModel
import app.dashboard5.ErrorDialogs
import app.error.ErrorDetails
import app.feedback.TicketsViewModel
import app.dorlavia.ErrorSinkViewModel
import app.ui.handlers.DispatchRunnable
import app.viewmodel.base.ActionViewModel
import android.os.Bundle
import android.view.View
import com.alsabex.selfcare.help.IntlHelpFragment
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceSummaryScreen
import components.TileHorizontalComponent
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.fragment.BillingAddressFragment
import com.alsabex.selfcare.ui.fragment.BonusFragment
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.OffersViewModel
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import components.PaymentInfo
import app.tiles.TileRadioComponent as PlanComponent
import multisim.DetailsViewModel
import formviewmodel.FormViewModel
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.Ref.LongRef
import logging.AppLog
import app.movies.MoviesState
import newsfeed.FilterData
import org.json.JSONObject
import plan.ui.PlanRenewalViewModel
import io.reactivex.functions.Consumer
import reporting.ErrorReporter
import retrofit2.HttpException
import sim.plan.MMSNewOrderResponse
import tiles.TileDataModel
import tiles.TileStateModel
import tiles.TileTripleModel
import viewmodel.ReportNetworkIssuesViewModel

/**
 * The type is read on every accept call, so one instance always takes the same branch.
 */
class ResultConsumer2(private val target: Any, private val type: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                val viewModel = target as MovieDetailsViewModel
                viewModel.movieData.value = t as MoviesState
            }

            1 -> {
                val viewModel = target as NotificationsViewModel
                (t as Throwable)
                (viewModel.uiState as MutableLiveData<NotificationsViewModel.UiState>).value =
                    NotificationsViewModel.UiState.Error(t)
            }

            2 -> {
                // The emitted value is ignored. The start time is subtracted from
                // System.currentTimeMillis, so it must come from the same clock. Example: a start
                // of 1,000 and a current time of 1,250 logs 250 ms.
                val startTime = target as LongRef
                AppLog.tag("Articles")
                    .debug("Finished (error): " + (System.currentTimeMillis() - startTime.element) + " ms")
            }

            // A null Int is passed through unchanged.
            3 -> (target as IntlHelpFragment).handleResult(t as Int?)
            4 -> {
                val nclFilterFragment = target as NCLFilterFragment
                val data = t as FilterData?
                nclFilterFragment.stateView.refreshLayout.isRefreshing = false
                // Refreshing stops whatever the outcome. Non-null data shows the content and hands
                // the data to a DispatchRunnable after 200 ms. Null shows the empty state built
                // from filterItems and emptyMessage.
                if (data != null) {
                    nclFilterFragment.stateView.showContent()
                    nclFilterFragment.handler.postDelayed(
                        DispatchRunnable(
                            nclFilterFragment,
                            data,
                            0
                        ),
                        200L
                    )
                } else {
                    nclFilterFragment.stateView.showState(
                        nclFilterFragment.filterItems,
                        nclFilterFragment.emptyMessage,
                        null
                    )
                }
            }

            5 -> {
                val insuranceSummaryScreen = target as InsuranceSummaryScreen
                // Both views are nullable, so absent views are skipped; the emitted value is never
                // read.
                insuranceSummaryScreen.confirmButtonView?.isEnabled = false
                insuranceSummaryScreen.progressView?.visibility = View.VISIBLE
            }

            6 -> {
                val billsViewModel = target as BillsViewModel
                billsViewModel.loadingVisibility.value = View.VISIBLE
            }

            7 -> {
                val linkTypeLoader = target as ErrorSinkViewModel
                (t as List<*>?)
                // The nullable-list cast above smart-casts t, so a null value reaches
                // onDataLoaded.
                linkTypeLoader.onDataLoaded(t)
            }

            8 -> {
                val bonusFragment = target as BonusFragment
                // A generic network error dialog is shown without inspecting the emitted value.
                ErrorDialogs.dialogFromResources(
                    bonusFragment.context,
                    R.string.dialog_error_title_network,
                    R.string.dialog_error_message_unknown
                ).show()
            }

            9 -> {
                val context = target as BillingAddressFragment
                context.binding.reset()
            }

            10 -> {
                val planRenewalViewModel = target as PlanRenewalViewModel
                // The value must be a Triple, and only its non-null parts update the view model.
                // first feeds the add-ons title and items, second feeds the plan selection, and
                // third's items are sorted by class. Example: (null, state, null) updates only
                // planSelectionData.
                val triple = t as Triple<*, *, *>
                val tileDataModel = triple.first as TileDataModel?
                if (tileDataModel != null) {
                    planRenewalViewModel.addOnsData.value =
                        Pair(
                            tileDataModel.header.title,
                            tileDataModel.items as List<components.SummaryItem>
                        )
                }
                val tileStateModel = triple.second as TileStateModel?
                if (tileStateModel != null) {
                    planRenewalViewModel.planSelectionData.value = tileStateModel
                }
                val tileTripleModel = triple.third as TileTripleModel?
                if (tileTripleModel != null) {
                    // Items of any other class are skipped. If several items share a class, the
                    // last one wins, because set runs for each of them.
                    tileTripleModel.items?.forEach { item ->
                        when (item) {
                            is PlanComponent -> {
                                planRenewalViewModel.selectedPlan.set(item)
                            }

                            is PaymentInfo -> {
                                planRenewalViewModel.selectedPlanDetails.set(item)
                            }
                        }
                    }
                }
                // This is set on every call of this branch, whichever parts of the triple were
                // present.
                planRenewalViewModel.showProgress.set(true)
            }

            11 -> {
                val profileViewModel = target as ProfileViewModel
                (t as Throwable)
                AppLog.logger.error(t)
                profileViewModel.loadingState.value = true
            }

            12 -> {
                val bonusViewModel = target as BonusViewModel
                // The value must be a non-null list; it is wrapped in a Loaded state.
                bonusViewModel.onDataLoaded(BonusViewModel.UiState.Loaded(t as List<bonus.BonusItem>))
            }

            13 -> {
                val ticketsViewModel = target as TicketsViewModel
                // The emitted value is ignored. postValue hands the write to the main thread, so
                // this branch may run on any thread.
                ticketsViewModel.unreadCount.postValue(8)
                ticketsViewModel.refreshEvents.onNext(true)
            }

            14 -> {
                val viewModel2 = target as DetailsViewModel
                val content: DetailsViewModel.Content =
                    DetailsViewModel.Content.Details(t as MMSNewOrderResponse)
                viewModel2.mutableState.value =
                    ActionViewModel.UiState.Success(content)
            }

            15 -> {
                val npsStartDialog = target as NpsStartDialog
                // Only a Boolean true continues; false, null or any other value returns early.
                if (t != true) return
                // Navigation and dismissal share one try. If createFragment throws, dismiss is
                // skipped, the failure is logged as a warning and reported when it has a message,
                // and nothing propagates.
                try {
                    val bundle = Bundle()
                    bundle.putString("survey_tag", npsStartDialog.surveyId)
                    npsStartDialog.listener?.createFragment(30001, true, bundle)
                    npsStartDialog.dismiss()
                } catch (e: Exception) {
                    AppLog.logger.warn(e)
                    e.message?.let { ErrorReporter.getInstance().log(it) }
                }
            }

            16 -> {
                val reportNetworkIssuesViewModel = target as ReportNetworkIssuesViewModel
                // The emitted value is never read. When offline, only connectionState changes and
                // loadingSubject gets no value.
                if (!reportNetworkIssuesViewModel.deviceInfoProvider.isConnected()) {
                    reportNetworkIssuesViewModel.connectionState.value =
                        ReportNetworkIssuesViewModel.ConnectionState.ConnectionOffline
                    return
                }
                reportNetworkIssuesViewModel.loadingSubject.onNext(true)
            }

            17 -> {
                val viewModel3 = target as OffersViewModel
                (t as Throwable)
                AppLog.logger.warn(t)
                viewModel3.loadingSubject.onNext(true)
            }

            // The target is passed both as receiver and as argument, and the raw emitted value is
            // handed on uncast.
            18 -> (target as EntertainerViewModel).handlePaymentStatus(
                target as EntertainerViewModel,
                t
            )

            19 -> {
                val viewModel4 = target as DashboardViewModel
                (t as Throwable)
                viewModel4.onError(t)
            }

            20 -> {
                val viewModel5 = target as FormViewModel<*>
                // loading takes the result of isBlankOrEqual on the current searchQuery and the
                // emitted string, and the error message is then cleared.
                viewModel5.loading.value = viewModel5.isBlankOrEqual(
                    viewModel5.searchQuery,
                    t as String
                )
                viewModel5.errorMessage.postValue("")
            }

            else -> {
                // Catch-all branch: the value must be a Throwable. It is logged and the empty view
                // is hidden. Then error messages, built from the HTTP error body when there is
                // one, are pushed to retrySubject.
                val voucherViewModel = target as VouchersViewModel
                (t as Throwable)
                AppLog.logger.info("markVoucherAsUsed $t")
                voucherViewModel.emptyVisibility.postValue(View.GONE)
                val publishSubject = voucherViewModel.retrySubject
                val errorDetails: ErrorDetails? = try {
                    // Only HttpException bodies are parsed; any other Throwable yields null
                    // details.
                    if (t is HttpException) {
                        val response = t.response()
                        val errorJson = response?.errorBody()?.string()
                        val optJSONObject =
                            JSONObject(errorJson ?: "{}")
                                .optJSONObject("error")
                        val optString = optJSONObject?.optString("subtitle")
                        val optString2 = optJSONObject?.optString("message")
                        val optString3 = optJSONObject?.optString("title")
                        // The constructor takes message, subtitle, title, in that order, which
                        // differs from the order they are read in.
                        ErrorDetails(optString2, optString, optString3)
                    } else null
                } catch (e2: Exception) {
                    // Malformed JSON or a failing body read is logged and treated as having no
                    // details.
                    AppLog.logger.warn(e2)
                    null
                }
                // errorMessages is called even when the details are null.
                publishSubject.onNext(voucherViewModel.errorMessages(errorDetails))
            }
        }
    }
}
