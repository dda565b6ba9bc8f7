/*
 * Routes a single Rx callback, as consumer or as mapping function, to one fixed target, using an
 * integer kind that decides both how the target is cast and what type the incoming value must
 * have. Both target and kind are set once at construction, so each instance serves exactly one
 * branch. A kind that doesn't match its target or value fails with a ClassCastException only when
 * the callback fires. accept covers many screens and view models: it writes into their LiveData,
 * adapters, preferences or error paths. apply handles only kind 0, the login token step.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import cardlock.CardLockViewModel
import callbacksection.CallbackSectionData
import com.alsabex.api.model.common.Action
import com.alsabex.modules.login.api.model.login.Token
import com.alsabex.selfcare.help.HelpViewModel
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment
import com.alsabex.selfcare.repo.network.BaseResponse
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.fragment.SupportHelpFragment
import com.alsabex.selfcare.ui.profile.IntlProfileFragment
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment
import com.alsabex.selfcare.v2.sphere.data.CardLockDataSource
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2
import com.alsabex.selfcare.v2.vouchers.view.VouchersFragment
import errors.ErrorHandler as ErrorHandlingViewModel
import content.ContentViewModel
import multisim.DetailsViewModel
import app.map.FragmentFactory as Callbacks
import errors.ErrorHandler
import app.plans.viewmodel.FamilyPlanViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.login.LoginViewModel
import offersviewmodel.ObveNexViewModel
import app.planupgrade2.PlanUpgradeDetails
import app.callbacks5.PlanUpgradePresenterImpl
import app.viewmodel.base.ActionViewModel
import app.shop.models.ShopCategory
import sphere.SphereCard
import sphere.SphereCardViewModel
import app.feedback.TicketsViewModel
import timber.log.Timber
import extensions.visibleOrGone as visibleIf

/**
 * Forwards an Rx callback to the target selected by [kind].
 */
class DispatchingCallback(val target: Any, val kind: Int) : Consumer<Any?>,
    Function<Any?, Any?> {

    /**
     * The casts to generic types such as List<Nothing>?, BaseResponse<…> and Pair<String, String>
     * can't be checked at runtime, so their element types pass through unverified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(any: Any?) {
        // Kinds 0 to 19 each have their own branch. Every other value, negative ones included,
        // falls into the else branch, which treats target as the vouchers fragment.
        when(kind) {
            0 -> {
                val viewModel = target as LikedArticlesViewModel
                // The nullable cast lets a null value through, which clears the error LiveData
                // instead of failing.
                viewModel.error.value = any as Throwable?
            }
            1 -> {
                val viewModel = target as HelpViewModel
                viewModel.helpSectionsLiveData.value = any as List<Nothing>?
            }
            2 -> {
                val fragment = target as InsuranceDeviceInfoFragment
                // The incoming value is ignored here. The progress view may be absent, but the
                // submit button is disabled and the generic error dialog is shown either way.
                val view = fragment.getProgressView()
                if (view != null) {
                    view.visibility = View.GONE
                }
                fragment.getSubmitButton().isEnabled = false
                DialogHelper.showErrorDialog(
                    fragment.requireBaseActivity(),
                    fragment.getString(R.string.dialog_error_message_unknown)
                )
            }
            3 -> {
                val viewModel = target as BillsViewModel
                viewModel.bills.value = any as List<Nothing>?
            }
            4 -> {
                val viewModel = target as ErrorHandlingViewModel
                // This cast isn't nullable, so a null value fails before anything reaches the
                // subject.
                viewModel.errorSubject.onNext(any as Throwable)
            }
            5 -> {
                val presenter = target as PlanUpgradePresenterImpl
                val response = any as BaseResponse<PlanUpgradeDetails?>
                // Only code 0 reaches the view, and other codes are dropped silently. With code 0
                // and a null result, the !! throws.
                if (response.getCode() == 0) {
                    presenter.view.onPlanStatus(response.getResult()!!)
                }
            }
            6 -> {
                val fragment = target as SupportHelpFragment
                val data = any as CallbackSectionData
                val settings = data.settings
                val schedule = data.schedule
                // The callback section is flagged only when every check passes: both parts
                // present, both positions at least 0, both details present and both enabled. With
                // schedule position 0 and settings position -1, nothing is written.
                if (settings != null && schedule != null) {
                    val schedulePosition = schedule.position
                    val settingsPosition = settings.position
                    if (schedulePosition > -1 && settingsPosition > -1) {
                        val settingsDetails = settings.details
                        val scheduleDetails = schedule.details
                        if (settingsDetails != null && scheduleDetails != null) {
                            if (settingsDetails.enabled && scheduleDetails.enabled) {
                                fragment.callbackPrefs.putBoolean("has_callback_section_key", true)
                                // The preference is written even when the adapter is null and no
                                // row gets refreshed.
                                fragment.adapter?.updateCallbackItem()
                            }
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as IntlProfileFragment
                val action = any as Action
                // With a web-view URL, the web activity opens if createIntent gives an intent.
                // With a URL but a null intent, nothing happens, and the action is tracked only
                // when there is no URL at all.
                val url = action.data?.webView?.url
                if (url != null) {
                    val intent = WebViewActivity.createIntent(fragment.requireContext(), action)
                    if (intent != null) {
                        // The outcome comes back to the fragment's onActivityResult under request
                        // code 2000.
                        fragment.startActivityForResult(intent, 2000)
                    }
                } else {
                    fragment.actionTracker?.track(action, null)
                }
            }
            8 -> {
                val viewModel = target as ReferralsViewModel
                viewModel.itemsState.value = any as List<Nothing>?
            }
            9 -> {
                val viewModel = target as FamilyPlanViewModel
                // The failure is wrapped as an Error UI state instead of being thrown.
                viewModel.mutableState.value = ActionViewModel.UiState.Error(any as Throwable)
            }
            10 -> {
                val fragment = target as CategoriesFragment
                val state = any as TicketsViewModel.CategoriesState
                // States that arrive while the fragment isn't resumed are dropped, not queued for
                // later.
                if (fragment.isResumed) {
                    if (state is TicketsViewModel.CategoriesState.Loaded) {
                        fragment.btnContactUs.visibleIf(false)
                        val adapter = fragment.categoriesAdapter
                        val list = state.categories
                        // Clearing before adding replaces the list wholesale, and
                        // notifyDataSetChanged then redraws every row.
                        adapter.items.clear()
                        adapter.items.addAll(list)
                        adapter.notifyDataSetChanged()
                    } else if (state is TicketsViewModel.CategoriesState.Error) {
                        // An error shows the contact button only over an empty list. After an
                        // earlier Loaded filled the adapter, the list stays and the button keeps
                        // its hidden state. Other states change nothing.
                        if (fragment.categoriesAdapter.itemCount == 0) {
                            fragment.btnContactUs.visibleIf(true)
                        } else {
                            Timber.i("Not showing button, data populated")
                        }
                    }
                }
            }
            11 -> {
                val viewModel = target as ContentViewModel
                viewModel.state.value = ActionViewModel.UiState.Error(any as Throwable)
            }
            12 -> {
                val viewModel = target as EmailVerificationViewModel
                val response = any as Token.Response
                // The token is saved before the Verified state and the verified and close flags
                // are set, so observers that react to those flags find it already stored.
                viewModel.loading.value = false
                viewModel.tokenStore.saveToken(response.token)
                viewModel.state.value = EmailVerificationViewModel.UiState.Verified
                viewModel.verified.value = true
                viewModel.closeScreen.value = true
            }
            13 -> {
                val viewModel = target as DetailsViewModel
                viewModel.mutableState.value = ActionViewModel.UiState.Success(any as DetailsViewModel.Data)
            }
            14 -> {
                (target as ErrorHandler).onError(any as Throwable)
            }
            15 -> {
                val fragment = target as ManualDiagnosisFragment
                val callbacks: Callbacks? = fragment.callbacks
                // Without callbacks, the item id is ignored. Otherwise the new fragment gets the
                // report view model's speed test and auto-diagnosis results in its arguments.
                if (null != callbacks) {
                    val settingsItemId: Int = any as Int
                    val args = Bundle()
                    args.putSerializable("speed_test_key", fragment.reportViewModel.speedTestResults)
                    args.putSerializable("auto_diagnosis_bundle_key", fragment.reportViewModel.autoDiagnosis)
                    callbacks.createFragment(settingsItemId, false, args)
                }
            }
            16 -> {
                val viewModel = target as ObveNexViewModel
                viewModel.selectedCount.value = View.GONE
                viewModel.offers.value = any as ShopCategory?
            }
            17 -> {
                val viewModel = target as SphereCardOrderViewModelV2
                viewModel.onError(any as Throwable)
            }
            18 -> {
                val viewModel = target as SphereCardViewModel
                viewModel.emit(SphereCardViewModel.State.Loaded(any as SphereCard))
            }
            19 -> {
                val viewModel = target as CardLockViewModel
                // Only the response's data field is emitted, not the response wrapper.
                viewModel.emit((any as CardLockDataSource.CardLockData.Response).data)
            }
            else -> {
                // The value must be a pair of two strings, handed to showError in order.
                val fragment = target as VouchersFragment
                val pair = any as Pair<String, String>
                fragment.showError(pair.first, pair.second)
            }
        }
    }

    /**
     * Only kind 0 maps anything. Every other kind throws IllegalStateException, which reaches the
     * Rx chain as an error.
     */
    override fun apply(t: Any): Any? {
        when(kind) {
            0 -> {
                val viewModel = target as LoginViewModel
                val token = t as Token
                val jwtToken = token.token
                val accessToken = jwtToken.toString()
                // The !! throws when the token has no external_id claim that reads as a string.
                // Because this runs before the flag check, it throws even on the path that doesn't
                // use the id.
                val externalId = jwtToken.getClaim("external_id").asString()!!
                val session = viewModel.loginPrefs
                session.setEmail("")
                session.setLanguage(accessToken)
                session.setRefreshToken(token.refreshToken)
                // The login feature flag picks the next repository call, and its result becomes
                // the value this function returns.
                return if (viewModel.featureFlags.isLoginV4Enabled) {
                    viewModel.loginRepository.getUsers()
                } else {
                    viewModel.loginRepository.getUserProfile(externalId)
                }
            }
            else -> throw IllegalStateException()
        }
    }
}
