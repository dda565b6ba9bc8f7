/*
 * Routes RxJava callbacks from many screens through one `Consumer` class: the constructor fixes a
 * `target` and an integer `kind`, and each `accept` call runs the branch for that `kind`. Each
 * branch casts `target` and `value` to the types it expects and then does one job: update an
 * observable field, emit a state or event, show an error dialog, store preferences, or send
 * analytics. Nothing is shared between branches except the fixed `target`. A `target` or `value`
 * of the wrong type for the chosen `kind` fails at the cast with `ClassCastException` before any
 * side effect.
 */
package app.observer

import android.text.TextUtils
import android.view.View
import io.reactivex.disposables.Disposable as ApiEvent
import app.analytics.actions.ActionTracker
import app.common.ProfileViewModel
import app.ui.dashboard.DashboardViewModel as DashboardContentViewModel
import app.dashboard5.ErrorDialogs
import app.dashboard5.ResponseFileWriter
import multisim.DetailsViewModel
import app.helpcenter.ContactUsItem as ContactData
import app.movies.CinemaSectionsResponse as DatesResult
import app.discover.carousel.ClickDispatcher
import errors.ErrorMapper
import app.feedback.TicketsViewModel
import app.instrumentation.Instrumentation
import app.insurance.data.CredentialsPreferences
import app.insurance.data.userPreferences
import logging.AppLog
import app.asset.QuiltDataSource
import app.speedtest2.SpeedTestInstrumentationData
import app.sphere.SphereUiModel
import app.sphere.order.SphereOrderViewModel
import pinreset.SphereTransferViewModel
import app.sphere.ui.SphereLockCardViewModel
import app.datetime.DateFormatter
import util.NetworkUtils
import app.util2.DashboardUtils.Companion.isActivityAndFragmentAlive
import app.util2.DashboardUtils.Companion.logEvent as logInstrumentationEvent
import app.util3.logDepartmentEvent
import app.viewmodel.base.ActionViewModel as StateViewModel
import chat.ChatRevampFeature
import leaderboard2.LeaderboardViewModel
import io.reactivex.functions.Consumer
import com.alsabex.api.model.account.GeneralAddonModel
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.shop.DiscountAddon
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.help.IntlHelpFragment
import com.alsabex.selfcare.repo.network.GoldenCircleDetailsGetResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.bonus.CirclesFirstFragment
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.bonus.view.BonusFragmentV2
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanHomeFragment
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment
import com.alsabex.selfcare.v2.nps.view.fragment.NpsTalsabexFragment
import com.alsabex.selfcare.v2.ralnenor.services.model.RalneNorDetails
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import kotlin.jvm.internal.Ref

/** Shared consumer; [kind] selects which callback runs against [target]. */
class LoaderLock(val target: Any, val kind: Int) : Consumer<Any?> {
    /**
     * Branches 0 to 23 match exact values. Any other integer, including negatives, falls to the
     * `else` branch, which expects a `VouchersViewModel` target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val self = target as MovieDetailsViewModel
                val datesResult = value as DatesResult
                // The `CinemaSectionsResponse` is stored on `dates` exactly as it arrives, with no
                // filtering or copying.
                self.dates.value = datesResult
            }

            1 -> {
                // `Ref.LongRef` is a mutable box that can be shared by reference. Writing the
                // current epoch milliseconds into `element` lets any holder of the same box later
                // subtract it to get an elapsed time.
                val self = target as Ref.LongRef
                val apiEvent = value as ApiEvent
                AppLog.tag("Articles").i("Started")
                self.element = System.currentTimeMillis()
            }

            2 -> {
                val self = target as IntlHelpFragment
                val msg = value as String
                // The dialog is shown only while the fragment is resumed. A message that arrives
                // in the background is dropped rather than queued.
                if (self.isResumed) {
                    val title = self.getString(R.string.dialog_error_title)
                    // The error title is blanked when the message equals the no-support-tickets
                    // string. That text appears as a title-less dialog, while any other message,
                    // such as a network error, gets the error title.
                    ErrorDialogs.createDialog(
                        self.activity, if (msg != self.getString(
                                R.string.zendesk_ticket_no_support_tickets
                            )
                        ) title else "", msg
                    ).show()
                }
            }

            3 -> {
                val self = target as BillsViewModel
                val error = value as Throwable
                AppLog.d("Error on update AutoDebit " + error.localizedMessage)
                // The `true` flag is paired with the throwable, and the loading view is hidden
                // after it, so the spinner never stays up after a failed auto-debit update.
                self.error.value = Pair(true, error)
                self.loadingVisibility.value = View.GONE
            }

            4 -> {
                val self = target as CirclesFirstFragment
                // Only the `Triple`'s first element is used as the response body. The whole
                // triple, not just the body, is passed to `ResponseFileWriter` under
                // "golden_circle.txt".
                val response = value as Triple<*, *, *>
                self.showContent()
                val body = response.first as GoldenCircleDetailsGetResponse
                ResponseFileWriter.writeToFile(
                    AmApplication.applicationContext(), response, "golden_circle.txt"
                )
                AppLog.tag("GCircle").i(body.getAddonDetails().toString())
                // When `toAddonModel` returns null, the click listener, adapter, expiry write and
                // button text are all skipped. Only the visibility check at the end of the branch
                // still runs.
                val addonModel: GeneralAddonModel? = body.toAddonModel()
                if (addonModel != null) {
                    // The purchase button reuses the same dispatch pattern: a `ClickDispatcher`
                    // built with the fragment, the addon model and selector 2.
                    self.circlesFirstFragmentPurchase.setOnClickListener(
                        ClickDispatcher(
                            self,
                            addonModel,
                            2
                        )
                    )
                    // Expiry is written only for a non-empty string. If `DateFormatter.parse`
                    // returns null, an empty string is stored under "golden_circle_expiry_date"
                    // instead of the raw text.
                    if (!TextUtils.isEmpty(body.getExpiry())) {
                        val preferences = userPreferences()
                        val expiryDate = DateFormatter.parse(body.getExpiry())
                        preferences.putString(
                            "golden_circle_expiry_date",
                            if (expiryDate != null) DateFormatter.format(expiryDate) else "",
                            false
                        )
                    }
                    val recyclerView = self.circlesFirstFragmentList
                    // This preference read comes after the possible write above, so it runs
                    // against preferences as updated by this same response.
                    val goldenCircleExpiryDate = userPreferences().goldenCircleExpiryDate
                    var description = ""
                    // The description is shown only to users who are not golden circle members.
                    // For them, a null description throws at `!!`.
                    if (!userPreferences().isGoldenCircleUser()) {
                        description = body.getDescription()!!
                    }
                    val isGoldenCircleUser = userPreferences().isGoldenCircleUser()
                    // `getAffectedAddonDetails()` and `getPerks()` are also force-unwrapped, so
                    // either being null throws before the adapter is set.
                    recyclerView.adapter = self.GoldenCircleAdapter(
                        CirclesFirstFragment.HeaderDetails(
                            "GOLDEN CIRCLE",
                            goldenCircleExpiryDate,
                            description,
                            isGoldenCircleUser
                        ),
                        body.getAffectedAddonDetails()!!,
                        body.getPerks()!!
                    )
                    val context = self.context
                    // If the fragment has no context, `context?.getString` yields null and the
                    // button text is set to null.
                    self.circlesFirstFragmentPurchase.text = context?.getString(
                        R.string.golden_circle_purchase_button,
                        self.formatPrice(addonModel.price, false)
                    )
                }
                // This check sits outside the addon-model block, so members always get the
                // purchase button hidden, even when the response held no addon model.
                if (userPreferences().isGoldenCircleUser()) self.circlesFirstFragmentPurchase.visibility =
                    View.GONE
            }

            5 -> {
                val self = target as DiscountAddonViewModel
                val discountAddon = value as DiscountAddon
                // `postValue` is used here instead of setting `value` directly, which lets this
                // branch be called off the main thread.
                self.mDiscountAddon.postValue(discountAddon)
            }

            6 -> {
                val self = target as MVVMBaseFragment
                val throwable = value as Throwable
                val context = self.context
                // A fragment without a context drops the error completely: nothing is mapped,
                // posted or shown.
                if (context != null) {
                    val exceptionWrapper = ErrorMapper.map(throwable, context)
                    self.getViewModel().generalError.postValue(exceptionWrapper)
                    // The mapped error is always posted to the view model, but the dialog appears
                    // only once the fragment reports `initialized`.
                    if (self.initialized) self.showExceptionDialog(exceptionWrapper)
                }
            }

            7 -> {
                val self = target as ProfileViewModel
                val event = value as ProfileViewModel.ProfileState
                self.actionSubject.onNext(event)
            }

            8 -> {
                val self = target as DashboardContentViewModel
                val error = value as Throwable
                // Any throwable replaces the whole dashboard state with `UiState.Error` carrying
                // that throwable.
                self.mutableState.value = StateViewModel.UiState.Error(error)
            }

            9 -> {
                val self = target as BonusFragmentV2
                val throwable = value as Throwable
                // The throwable's content is not consulted. Every failure shows the same network
                // title and unknown-error message.
                ErrorDialogs.dialogFromResources(
                    self.context,
                    R.string.dialog_error_title_network,
                    R.string.dialog_error_message_unknown
                ).show()
            }

            10 -> {
                val self = target as FamilyPlanHomeFragment
                val action = value as Action
                // Tracking happens only when the context implements `ActionTracker`. Otherwise the
                // safe cast yields null and the action is silently ignored.
                val tracker = self.context as? ActionTracker
                tracker?.track(action, null)
            }

            11 -> {
                val self = target as ContactUsFragment
                // A null item, or one with a null or empty `type`, does nothing. Types other than
                // "live_chat", "email" and "voicemail" fall through the `when` with no effect.
                val action = value as ContactData?
                if (action != null) {
                    val type = action.type
                    if (!type.isNullOrEmpty()) {
                        when (type) {
                            "live_chat" -> {
                                self.showMessage("Help - Live Chat")
                                // The instrumentation event is logged only while both the activity
                                // and this fragment pass `isActivityAndFragmentAlive`. The
                                // live-chat message is shown either way.
                                if (!TextUtils.isEmpty("contactUsliveChatButtonTapped") && isActivityAndFragmentAlive(
                                        self.activity, self
                                    )
                                ) logInstrumentationEvent("contactUsliveChatButtonTapped", null, null, null, 0)
                                val chatAction = action.action
                                if (chatAction != null) {
                                    val actionUrl = chatAction.data?.deepLink?.url
                                    // A deep link that exists and is not "zendesk" is handed to
                                    // `parentListener`, and the branch ends there. A null link or
                                    // "zendesk" falls through to the URL handling below.
                                    if (actionUrl != null && "zendesk" != actionUrl) {
                                        self.parentListener?.track(action.action, null)
                                        return
                                    }
                                }
                                val url = action.url
                                // With both a URL and a listener, the event is logged with that
                                // URL and the branch returns. Otherwise control reaches the
                                // URL-less call below.
                                if (url != null) {
                                    val listener = self.listener
                                    if (listener != null) {
                                        listener.logDepartmentEvent(
                                            url,
                                            arrayListOf(self.getString(R.string.contactus_page_id)),
                                            hashMapOf(
                                                Pair(
                                                    "ab_test",
                                                    ChatRevampFeature.getVariantName()
                                                )
                                            )
                                        )
                                        return
                                    }
                                }
                                val listener = self.listener
                                // This call omits the URL argument and names the rest, so
                                // `logDepartmentEvent` runs with its default for the first
                                // parameter. It still carries the contact-us page id and the A/B
                                // variant name.
                                if (listener != null) listener.logDepartmentEvent(
                                    pageIds = arrayListOf(self.getString(R.string.contactus_page_id)),
                                    attributes = hashMapOf(
                                        Pair(
                                            "ab_test",
                                            ChatRevampFeature.getVariantName()
                                        )
                                    )
                                )
                            }

                            "email" -> {
                                val tracker = self.context as? ActionTracker
                                tracker?.track(action.action, null)
                                // The email action goes to the context's tracker if present, but
                                // `trackHelpEmailClick` is recorded whether or not a tracker
                                // exists.
                                self.faqService.trackHelpEmailClick()
                            }

                            "voicemail" -> {
                                // The tab id and `false` flag are passed through unchanged.
                                // Nothing opens if the listener is null, but the voicemail click
                                // is still tracked.
                                self.listener?.createFragmentForTab(2018, false)
                                self.faqService.trackHelpVoicemailClick()
                            }
                        }
                    }
                }
            }

            12 -> {
                val self = target as TicketsViewModel
                // The emitted value is not read. Every emission resets the unread count to zero
                // through `postValue`.
                self.unreadCount.postValue(0)
            }

            13 -> {
                val self = target as SphereOrderViewModel
                val throwable = value as Throwable
                AppLog.d(throwable.message)
                // After logging the message, the order screen is taken out of its in-progress
                // state with `OrderProgress(false)`. No error state is emitted here.
                self.onDataLoaded(SphereOrderViewModel.OrderState.OrderProgress(false))
            }

            14 -> {
                val self = target as DetailsViewModel
                val quiltResultType = value as QuiltDataSource.QuiltResult
                // Only `QuiltResult.Success` becomes loaded content. Every other result becomes
                // `UiState.Error` whose message is that result's `toString()` text.
                if (quiltResultType is QuiltDataSource.QuiltResult.Success) self.mutableState.value =
                    StateViewModel.UiState.Success(DetailsViewModel.Content.Loaded(quiltResultType.response)) else self.mutableState.value =
                    StateViewModel.UiState.Error(Throwable(quiltResultType.toString()))
            }

            // The nullable pair is forwarded unchanged, so `handleSurveyResult` receives null when
            // the upstream emits null.
            15 -> (target as NpsTalsabexFragment).handleSurveyResult(value as Pair<Boolean, app.nps.model.NpsCard?>?)

            16 -> {
                val self = target as LeaderboardViewModel
                val throwable = value as Throwable
                self.onError(throwable)
            }

            17 -> {
                val self = target as RalneNorOrderViewModel
                val it = value as RalneNorDetails
                // The loaded details are not inspected. Any successful emission signals
                // `Event.Done`.
                self.onDataLoaded(RalneNorOrderViewModel.Event.Done)
            }

            18 -> {
                val self = target as SettingsViewModel
                val throwable = value as Throwable
                // Every failure emits the same `ToggleWithValue(false, -1.0f)` event, regardless
                // of the throwable.
                self.eventSubject.onNext(SettingsViewModel.ViewEvent.ToggleWithValue(false, -1.0f))
            }

            19 -> {
                val self = target as EntertainerViewModel
                val throwable = value as ApiEvent
                // Progress is made visible when the subscription starts, before any result
                // arrives.
                self.progressVisibility.postValue(View.VISIBLE)
            }

            20 -> {
                val self = target as SpeedTestFragment
                val result = value as SpeedTestInstrumentationData
                val instance = Instrumentation
                // `injectedService.value` must be a `CredentialsPreferences`, or this line throws
                // before any tags are built.
                val result2 = (self.injectedService.value as CredentialsPreferences).normalizedPhoneNumber
                val networkType = NetworkUtils.getNetworkType(self.context)
                val stringStringHashMap: HashMap<String, String?> = HashMap()
                // The "number" tag is omitted when no normalized number exists. "networkType" and
                // "download" are always put, and the map accepts a null network type.
                if (result2 != null) stringStringHashMap["number"] =
                    result2
                stringStringHashMap["networkType"] = networkType
                stringStringHashMap["download"] = result.download.toString()
                result.location?.latitude?.let { stringStringHashMap["latitude"] = it.toDouble().toString() }
                result.location?.longitude?.let { stringStringHashMap["longitude"] = it.toDouble().toString() }
                instance.trackResource(
                    R.string.speed_test_results,
                    ViewIdentifierType.uuid,
                    UserAction.speedTest,
                    tags = stringStringHashMap
                )
            }

            21 -> {
                val self = target as app.dashboard2.DashboardViewModel
                val throwable = value as Throwable
                self.onError(throwable)
            }

            22 -> {
                val self = target as SphereLockCardViewModel
                val cardResult = value as SphereUiModel.Item
                // Only `CardListItem` results lead to `CardLoaded`. Any other item type makes this
                // branch a no-op.
                val value1 = if (cardResult is SphereUiModel.Item.CardListItem) cardResult else null
                value1?.let { it ->
                    it.card.let { self.onDataLoaded(SphereLockCardViewModel.LockCardState.CardLoaded(it)) }
                }
            }

            23 -> {
                val self = target as SphereTransferViewModel
                val throwable = value as Throwable
                AppLog.d(throwable.message)
                // The message is logged and loading is cleared. No error state is published from
                // this branch.
                self.isLoading.value = false
            }

            else -> {
                // Because this is the fallback branch, a `VouchersViewModel` target paired with
                // any kind outside 0 to 23 lands here. Starting the subscription marks the empty
                // view visible.
                val self = target as VouchersViewModel
                val event = value as ApiEvent
                self.emptyVisibility.postValue(View.VISIBLE)
            }
        }
    }
}
