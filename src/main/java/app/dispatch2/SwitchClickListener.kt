/*
 * Routes one click to a handler chosen by the integer classId fixed at construction, so a single
 * listener class can serve many unrelated screens. Each branch from 0 to 15 casts target to the
 * type it expects and then calls that object's view model, analytics or navigation. A target whose
 * type does not fit its classId throws ClassCastException only when a click arrives. Every other
 * classId, negatives included, falls through to the else branch and is treated as a
 * SphereEmailConfirmationFragment. The two asynchronous branches, 0 and 12, add their
 * subscriptions to a disposables container owned by the dialog or view model, which ties the work
 * to that owner.
 */
package app.dispatch2

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import app.instrumentation.Instrumentation
import app.plus.ui.PlusItemBinder
import app.ui.counter.CounterView
import app.util2.DashboardUtils
import bills.ui.BillsAdapter
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInSuccessDialog
import com.alsabex.selfcare.discover.landing.DiscoverLandingAdapter
import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment
import com.alsabex.selfcare.discover.movies.MoviesNearbyFragment
import com.alsabex.selfcare.tellelin.TelleLinFragment
import com.alsabex.selfcare.faq.category.CategoryFragment
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import com.alsabex.selfcare.noncircles.ui.fragment.NCLCuratedEventsFragment
import com.alsabex.selfcare.tw.R
import app.map.FragmentFactory as UIController
import com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.CirclesZeroUpgradeFragment
import com.alsabex.selfcare.v2.insurance.view.OrderCancelFragment
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelFragmentV2
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment
import delight.RatingText
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleObserveOn
import java.util.Objects
import app.mapper.ResponseMapper5
import app.dispatch2.FunctionDispatcher as ShareIntentMapper
import app.dispatch2.ConsumerDispatcher as ShareSuccessConsumer
import app.dispatch2.ResultConsumer as ShareErrorConsumer
import rx.DisposableUtils
import app.ui.listeners2.ActionConsumer as SuccessDispatcher
import notification.RxDispatcher as ErrorDispatcher
import app.insurance.data.UserPreferences as SessionManager
import app.dashboard5.FlowableRetryTransformer
import app.dashboard5.ViewUtils
import viewmodel.ReportNetworkIssuesViewModel

/**
 * target is stored as Any and is cast only inside onClick, so a wrong pairing of target and
 * classId does not fail at construction.
 */
class SwitchClickListener(val target: Any, val classId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val optInSuccessDialog = target as OptInSuccessDialog
                Instrumentation.trackResource(
                    R.string.opt_in_instagram_share_click,
                    ViewIdentifierType.uuid,
                    UserAction.click
                )
                val shareContent = optInSuccessDialog.viewModel.shareContent.value
                // The click is tracked above even when shareContent is null, but in that case no
                // share work starts.
                if (shareContent != null) {
                    // defer creates the ShareImageLoader source only at subscription, so with
                    // subscribeOn(io) the image work runs off the main thread. The result is
                    // mapped together with shareContent and delivered on the main thread to the
                    // success or error consumer. The returned Disposable is added to the dialog's
                    // disposables.
                    DisposableUtils.add(
                        optInSuccessDialog.disposables,
                        io.reactivex.Observable.defer(ShareImageLoader(optInSuccessDialog))
                            .map(ShareIntentMapper(shareContent, optInSuccessDialog, 0))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                ShareSuccessConsumer(optInSuccessDialog, 0),
                                ShareErrorConsumer(optInSuccessDialog, 0)
                            )
                    )
                }
            }

            1 ->
                (target as DiscoverLandingAdapter).listener.onOpenFilters()

            2 -> {
                val moviesDiscoverFragment = target as MoviesDiscoverFragment
                moviesDiscoverFragment.trackClick("e41b3dd5-9279-4895-8683-cbec5ffc780d", emptyMap())
                // listener is nullable, so tab navigation is skipped without error when none is
                // attached, while the tracking call above still runs.
                moviesDiscoverFragment.listener?.createFragmentForTab(10038, false)
            }

            3 -> {
                val moviesNearbyFragment = target as MoviesNearbyFragment
                moviesNearbyFragment.trackAction("95a7559c-96a1-409e-b614-b86492a66b75", emptyArray())

                // When the fragment has no context, for example while detached, the click is
                // tracked and nothing else happens.
                val context2 = moviesNearbyFragment.context
                if (context2 != null) {
                    // Request location permission, or prompt when location providers are off
                    val permissionFine = Manifest.permission.ACCESS_FINE_LOCATION
                    val permissionCoarse = Manifest.permission.ACCESS_COARSE_LOCATION

                    // The check uses the fine permission alone. When it is not granted, both fine
                    // and coarse are requested together and the result comes back tagged with
                    // request code 1001.
                    val hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(context2, permissionFine) == PackageManager.PERMISSION_GRANTED

                    if (!hasPermission) {
                        moviesNearbyFragment.requestPermissions(arrayOf(permissionFine, permissionCoarse), 1001)
                    } else {
                        // Location counts as on when either the network or the GPS provider is
                        // enabled. A missing LocationManager or any exception counts as off, so
                        // the dialog is shown.
                        val isLocationEnabled = try {
                            val locationManager =
                                context2.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                            locationManager != null &&
                                (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        } catch (e: Exception) {
                            false
                        }

                        // With permission held and a provider enabled, this branch does nothing
                        // more.
                        if (!isLocationEnabled) {
                            moviesNearbyFragment.showLocationOffDialog()
                        }
                    }
                }
            }

            4 -> {
                val telleLinFragment = target as TelleLinFragment
                Instrumentation.trackResource(R.string.dream_plan_3, ViewIdentifierType.telleLin, UserAction.click)
                val selectedPlan = telleLinFragment.viewModel.planState.value
                Objects.requireNonNull(PurchaseAddonApiRequest.AddonAction.SUBSCRIBE)
                // Each click builds a new PlusItemBinder from the fragment's context and view
                // model, shows it, and then stores it in bottomSheet, replacing any earlier
                // reference.
                val plusItemBinder = PlusItemBinder(telleLinFragment.requireContext(), telleLinFragment.viewModel)
                plusItemBinder.show()
                telleLinFragment.bottomSheet = plusItemBinder
            }

            5 -> {
                val categoryFragment = target as CategoryFragment
                // This is a retry path. The loading view fades to full opacity over 400 ms and the
                // error layout is hidden before requestData starts the new load, so the error does
                // not stay on screen during loading.
                categoryFragment.binding.loadingView.animate().alpha(1.0f).setDuration(400L).start()
                categoryFragment.binding.networkErrorLayout.visibility = View.GONE
                categoryFragment.requestData()
            }

            6 -> {
                val ncLCuratedEventsFragment = target as NCLCuratedEventsFragment
                // The back press is forwarded only when isActivityFinished returns false. If
                // activity is null, the ?. call skips onBackPressed.
                if (!DashboardUtils.isActivityFinished(ncLCuratedEventsFragment.activity)) {
                    ncLCuratedEventsFragment.activity?.onBackPressed()
                }
            }

            7 ->
                (target as BillsAdapter).viewModel.reload()

            8 -> {
                val delightRatingDialog = target as DelightRatingDialog
                // The text falls back from fiveStar to defaultText to an empty RatingText(), so
                // ratingText is never null. The five-star text is chosen whatever value the rating
                // bar holds.
                val ratingText = delightRatingDialog.dialogData?.fiveStar
                    ?: (delightRatingDialog.dialogData?.defaultText ?: RatingText())
                delightRatingDialog.dismissWithAction(DelightRatingDialog.Action.SUBMIT_APP_RATING)
                delightRatingDialog.userDismissAction = "submit_rating"

                val dialogItem = Item.AppRatingPopup
                // The bar's rating goes through DashboardUtils.roundFloat and is sent as a string,
                // together with the store button's label and the localized AppRatingPopup name.
                delightRatingDialog.analytics.trackRatingSubmit(
                    DashboardUtils.roundFloat(delightRatingDialog.ratingBar.rating).toString(),
                    delightRatingDialog.rateOnMarketBtn.text.toString(),
                    dialogItem.getLocalizedString(delightRatingDialog.requireContext())
                )

                // Up to three store intents are tried in order: primaryUrl, fallbackUrl, then a
                // market link built from the activity's package name. Each null result from
                // createStoreIntent moves on to the next, and when all three are null nothing is
                // launched.
                val createStoreIntent = delightRatingDialog.createStoreIntent(ratingText.primaryUrl)
                    ?: delightRatingDialog.createStoreIntent(ratingText.fallbackUrl)
                    ?: delightRatingDialog.createStoreIntent("market://details?id=${delightRatingDialog.activity?.packageName}")

                if (createStoreIntent != null) {
                    // If no app can handle the intent, ActivityNotFoundException is caught and
                    // logged at debug level, and the click ends without further effect.
                    try {
                        delightRatingDialog.activity?.startActivity(createStoreIntent)
                    } catch (e: ActivityNotFoundException) {
                        timber.log.Timber.tag("DelightRatingDialog").d("Silent death Market not found")
                    }
                }
            }

            9 -> {
                val uiController = target as UIController
                BaseFragment.TAG
                // UIController is the import alias for FragmentFactory, so target must be that
                // type. The tab is created with id 14002 and the flag true.
                uiController.createFragmentForTab(14002, true)
            }

            10 -> {
                val circlesZeroUpgradeFragment = target as CirclesZeroUpgradeFragment
                // When the session reports an upgrade banner, the fragment's own upgradeAction
                // runs. Otherwise the host activity is cast to UIController and switched to
                // fragment id 2004, so a host of any other type throws here.
                if (SessionManager.getInstance().isUpgradeBannerAvailable()) {
                    circlesZeroUpgradeFragment.upgradeAction.run()
                } else {
                    (circlesZeroUpgradeFragment.activity as UIController).switchToFragment(2004, false, null)
                }
            }

            11 -> {
                val counterView = target as CounterView<*>
                // The prefix decrement lowers currentIndex first and passes the new value; from
                // index 3, currentIndex becomes 2 and the buttons are updated for 2. This branch
                // checks no lower bound.
                counterView.updateButtonStates(--counterView.currentIndex)
            }

            12 -> {
                val orderCancelFragment = target as OrderCancelFragment
                orderCancelFragment.analytics.trackCancelClick()
                val viewModel = orderCancelFragment.viewModel
                viewModel.setLoadingState(false)
                val disposables = viewModel.disposables
                val cancelRequest = viewModel.repository.api.cancelInsurance()
                val errorMapper = ResponseMapper5.EMPTY_ON_NO_ELEMENT
                Objects.requireNonNull(cancelRequest)
                // SingleOnErrorReturn with ResponseMapper5.EMPTY_ON_NO_ELEMENT turns an error from
                // cancelInsurance into whatever value that mapper returns. The call is then
                // subscribed on io, observed on the main thread, passed through
                // FlowableRetryTransformer(0L), and observed on the main thread once more below.
                val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn(cancelRequest, errorMapper, null).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                val transformed = SingleObserveOn(withFallback, mainScheduler).compose(FlowableRetryTransformer(0L))
                Objects.requireNonNull(transformed, "source is null")
                val observeScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                val observed = SingleObserveOn(transformed, observeScheduler)
                val onSuccess = SuccessDispatcher(viewModel, 6)
                val onError = ErrorDispatcher(viewModel, 8)
                // ConsumerSingleObserver sends a success to SuccessDispatcher(viewModel, 6) and an
                // error to ErrorDispatcher(viewModel, 8). The observer is itself the Disposable
                // that is added to the view model's disposables after subscribing.
                val observer = ConsumerSingleObserver(onSuccess, onError)
                observed.subscribe(observer)
                DisposableUtils.add(disposables, observer)
            }

            13 -> {
                val reportDiagnosisFragment = target as ReportDiagnosisFragment
                val viewModel = reportDiagnosisFragment.viewModel
                // A Finished state sends the report. Any other state, including a null value,
                // starts the diagnosis instead. postValue delivers Running later on the main
                // thread, so it is observed after runDiagnosis has been called.
                if (viewModel.state.value is ReportNetworkIssuesViewModel.State.Finished) {
                    viewModel.submitReport()
                } else {
                    viewModel.runDiagnosis()
                    viewModel.state.postValue(ReportNetworkIssuesViewModel.State.Running)
                }
            }

            14 -> {
                val ralneNorLabelFragmentV2 = target as RalneNorLabelFragmentV2
                val tracker = ralneNorLabelFragmentV2.analytics
                val deviceName = ralneNorLabelFragmentV2.viewModel.label
                // A null label or alias is replaced by an empty string, so the tracking call
                // always receives two non-null strings.
                val str: String = deviceName ?: ""
                val value = ralneNorLabelFragmentV2.viewModel.alias
                tracker.trackMultiSimSelected(str, value ?: "")

                // The status moves to SAVING and the keyboard is hidden from nameTextEdit before
                // setLoadingState is called.
                ralneNorLabelFragmentV2.viewModel.setActionStatus(RalneNorLabelViewModel.ActionStatus.SAVING)
                ViewUtils.hideKeyboard(ralneNorLabelFragmentV2.nameTextEdit)
                ralneNorLabelFragmentV2.viewModel.setLoadingState()
            }

            15 -> {
                (target as SpeedTestFragment).shareToInstagram()
            }

            else ->
                (target as SphereEmailConfirmationFragment).viewModel.onResendClick()

        }
    }
}
