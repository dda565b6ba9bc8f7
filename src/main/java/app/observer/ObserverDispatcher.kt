/*
 * Routes LiveData emissions to view updates in several fragments through one observer class, where
 * the fixed kind value picks a single branch for the whole life of the instance. Each branch casts
 * target to one fragment type and value to the payload that fragment observes, then writes that
 * fragment's views, adapters or fields. A kind paired with the wrong fragment or payload fails
 * with ClassCastException on the first emission. Any kind outside 0 to 10 falls through to the
 * final branch.
 */
package app.observer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.data.db.TaskRunnable as ScrollRunnable
import app.diagnosis.observer.DiagnosisStartListener
import app.diagnosis.observer.DiagnosisSuccessListener
import app.discover.DiscoverEventModel
import app.dashboard5.ErrorDialogs
import app.dashboard5.ViewUtils
import app.eventbooking.SeatOfferData
import app.movies.CinemaSectionsResponse
import subscription.SubscriptionPopups
import app.types.checker.HeaderModelMapper
import app.viewmodel.base.ActionViewModel
import com.alsabex.selfcare.discover.movies.MoviesDiscoverAdapter
import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment
import com.alsabex.selfcare.discover.movies.ScreenState
import com.alsabex.selfcare.discover.movies.filter.FiltersAdapter
import com.alsabex.selfcare.discover.movies.filter.MoviesScreen
import com.alsabex.selfcare.discover.search.DiscoverSearchFragment
import com.alsabex.selfcare.noncircles.ui.velrivel.VelriVelFragment
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteManageFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bills.IntlBillHistory
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2
import com.alsabex.selfcare.v2.referrals.ReferralsFragment
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment
import viewmodel.ReportNetworkIssuesViewModel

/**
 * LiveData observer shared by several fragments; [kind] selects which
 * fragment's handler runs for [target].
 */
class ObserverDispatcher(
    val target: BaseFragment,
    val kind: Int,
) : Observer<Any?> {
    /**
     * The fragment cast happens on every call, not once at construction, so a mismatched pairing
     * only fails when the first value arrives.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
        0 -> {
        val f = target as MoviesDiscoverFragment
        val movies = value as CinemaSectionsResponse?
        f.cinemaPrefLayout.visibility = View.VISIBLE
        f.setRefreshIndicator(false)
        f.updateErrorState(ScreenState.SHOWDATA)
        if (movies != null) {
            val modifiedMovieList = movies.sections.toMutableList()
            // The feedback entry is inserted only when there are at least three sections, and it
            // always goes third. With five sections the list grows to six, and the former third
            // section moves to index 3.
            if (modifiedMovieList.size > 2) {
                val shouldShowFeedback = f.remoteConfig.isMoviesFeedbackLinkEnabled()
                if (shouldShowFeedback) {
                    modifiedMovieList.add(
                        2,
                        CinemaSectionsResponse.CinemaSectionList(
                            null,
                            null,
                            "feedback_link",
                            "feedback_link"
                        )
                    )
                }
            }
            // A separate copy lets the featured section be removed without changing the list that
            // is being iterated.
            val allExceptFeatured = modifiedMovieList.toMutableList()
            for (section in modifiedMovieList) {
                // Only the first featured section is removed. The adapter gets new items only when
                // such a section exists; with none, the discover adapter keeps its previous items.
                if (section.type == "featured") {
                    allExceptFeatured.remove(section)
                    val adapter = f.moviesDiscoverAdapter
                    adapter.items.clear()
                    adapter.items.addAll(allExceptFeatured)
                    adapter.notifyDataSetChanged()
                    break
                }
            }
            // Incremented once per section at the end of the loop body, so inside the loop it
            // equals the current section's index, counting any inserted feedback entry.
            var featured = 0
            for (section in modifiedMovieList) {
                if (section.type == "filtered") {
                    section.cinemas?.let {
                        // selectedPosition starts at 0 and ends at the index of the last cinema
                        // flagged isSelected. For cinemas A, B (selected) and C (selected) it
                        // becomes 2; with none flagged it stays 0.
                        var selected = 0
                        f.selectedPosition = selected
                        for (cinema in it) {
                            val selectionIndex = selected++
                            if (cinema.isSelected) {
                                f.selectedPosition = selectionIndex
                            }
                        }
                        f.movies = it
                        f.cinemaFilter.setNestedScrollingEnabled(false)
                        val cinemaNames =
                            it.map { cinema -> cinema.name }
                        // The first filtered emission creates the options and registers one
                        // listener. Later emissions only swap names and selection into the
                        // existing adapter, so listeners are not added again.
                        if (f.cinemaFilter.adapter == null) {
                            f.cinemaFilter.setOptions(
                                cinemaNames,
                                f.selectedPosition,
                                MoviesScreen.DISCOVER
                            )
                            f.cinemaFilter
                                .filterListeners.add(CinemaFilterListener(f, section))
                        } else {
                            val selected: Int = f.selectedPosition
                            ((f.cinemaFilter.adapter) as FiltersAdapter?)!!.let { adapter ->
                                adapter.items = cinemaNames
                                if (selected != -1) adapter.selectedPosition = selected
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    f.filterCategoryLabel.text = section.title
                    f.sectionName = section.title
                    val discoverAdapter = f.moviesDiscoverAdapter
                    val sectionMovies = section.movies
                    val filteredMovieAdapter = discoverAdapter.filteredMovieAdapter.value
                    // Assigns a copy, or an empty list when movies are null or empty, so the
                    // adapter does not share the section's list.
                    filteredMovieAdapter.filteredMovies =
                        if (sectionMovies != null && sectionMovies.isNotEmpty()) sectionMovies.toList() else emptyList()
                    filteredMovieAdapter.notifyDataSetChanged()
                    // The enum ordinal is passed as an adapter position, so this refresh targets
                    // whatever row sits at that index.
                    discoverAdapter.notifyItemChanged(MoviesDiscoverAdapter.ViewTypes.FILTERED.ordinal)
                } else if (section.type == "basic") {
                    // If the last movie's status begins with "upcoming" in any case, pendingCount
                    // becomes one less than this section's index; a basic section at index 3 sets
                    // it to 2. Other statuses leave pendingCount unchanged.
                    section.movies?.lastOrNull()?.let {
                        if (it.status?.startsWith(
                                "upcoming",
                                ignoreCase = true
                            ) == true
                        ) f.pendingCount = featured - 1
                    }
                    f.moviesDiscoverAdapter.notifyItemChanged(MoviesDiscoverAdapter.ViewTypes.BASIC.ordinal)
                }
                featured++
            }
            // This refresh happens only after every section has been applied.
            if (f.isUpcoming) {
                f.refreshListLayout()
            }
        }
    }
            1 -> {
        val f = target as DiscoverSearchFragment
        // A null or empty list shows the no-results layout and hides the list. In both cases the
        // adapter gets a copy or an empty list, and loading is hidden.
        val results: List<DiscoverEventModel.Item>? = value as List<DiscoverEventModel.Item>?
        if (results.isNullOrEmpty()) {
            f.noResultsLayout.visibility = View.VISIBLE
            f.recyclerView.visibility = View.GONE
        } else {
            f.noResultsLayout.visibility = View.GONE
            f.recyclerView.visibility = View.VISIBLE
        }
        f.adapter.apply {
            items = if (results != null && results.isNotEmpty()) results.toList() else emptyList()
            notifyDataSetChanged()
        }
        f.showLoading(false)
    }
            2 -> {
        val f = target as VelriVelFragment
        // This is a non-null cast, so a null emission throws instead of stopping the indicator.
        val show: Boolean = value as Boolean
        f.swipeToRefreshLayout.setRefreshing(show)
    }
            3 -> {
        val f = target as SelectEventSeatFragment
        val data: SeatOfferData = value as SeatOfferData
        val imageUrl = data.imageUrl
        // The scroll runnable is posted last, so it runs later on the UI thread, after the zoom
        // view, web view and seat data have all been updated.
        f.seatOfferView.findViewById<ImageView>(R.id.zoom_layout).visibility =
            View.VISIBLE
        f.layout_full_image.settings.javaScriptEnabled = true
        f.layout_full_image.webViewClient = WebViewClient()
        f.layout_full_image.loadUrl(imageUrl)
        f.seatOfferView.setSeatOfferedData(data)
        f.scrollView.post(ScrollRunnable(f, 2))
    }
            4 -> {
        val f = target as CirclesInfiniteManageFragment
        // The payload is only type-checked and then ignored. The list is rebuilt from the view
        // model's current state, so an emission acts purely as a refresh trigger.
        value as SubscriptionPopups?
        val viewAdapter = f.viewAdapter
        viewAdapter.items = HeaderModelMapper().map(f.viewModel.state.value).items
        viewAdapter.notifyDataSetChanged()
    }
            5 -> {
        val f = target as IntlBillHistory
        // Zero shows the success message and any other number shows the failure message; null
        // shows nothing.
        val response = value as Int?
        response?.let {
            if (it == 0) {
                ErrorDialogs.dialogFromResources(
                    f.requireActivity(),
                    R.string.resnd_bill_dialog_title,
                    R.string.resend_bill_success_message
                ).show()
            } else {
                ErrorDialogs.dialogFromResources(
                    f.requireActivity(),
                    R.string.resnd_bill_dialog_title,
                    R.string.resend_bill_failed_message
                ).show()
            }
        }
    }
            6 -> {
        val f = target as MVVMBaseFragmentV2
        // Each state matches at most one check below, and null matches none and changes nothing.
        // For Loading, the error is cleared before loading is shown. For Success, the data reaches
        // handleData only after loading is hidden.
        val uiState = value as ActionViewModel.UiState<*>?
        if (uiState == ActionViewModel.UiState.Idle) {
            f.showLoading(false)
            f.showError(null)
        }
        (uiState as? ActionViewModel.UiState.Loading)?.let {
            ViewUtils.hideKeyboard(f.view)
            f.showError(null)
            f.showLoading(true, it.isForced)
        }
        (uiState as? ActionViewModel.UiState.Error)?.let {
            f.showError(it.error)
            f.showLoading(false)
        }
        (uiState as? ActionViewModel.UiState.Success<*>)?.let {
            f.showError(null)
            f.showLoading(false)
            f.handleData(it.data)
        }
    }
            7 -> {
        val f = target as ReferralsFragment
        // The emitted string is ignored; the sheet opens with the view model's current code state.
        // Nothing happens when sheetHost is null.
        value as String?
        f.sheetHost?.launchFragment(f, f.viewModel.codeState.value)
    }
            8 -> {
        val f = target as NetworkDiagnosisFragment
        val planState: ReportNetworkIssuesViewModel.PlanState? = value as ReportNetworkIssuesViewModel.PlanState?
        val binding = f.planSubViewBinding
        val animationView = binding.animationView
        // Listeners from the previous emission are removed first, so only the listener paired with
        // the new animation receives its events.
        animationView.removeAllAnimatorListeners()
        // Only PlanUnknown plays the loading animation; every other state, null included, plays
        // the success animation.
        if (planState == ReportNetworkIssuesViewModel.PlanState.PlanUnknown) {
            animationView.setAnimation(R.raw.network_diagnosis_loading)
            animationView.addAnimatorListener(
                DiagnosisStartListener(f, animationView)
            )
        } else {
            animationView.setAnimation(R.raw.network_diagnosis_success)
            animationView.addAnimatorListener(
                DiagnosisSuccessListener(f)
            )
        }
        animationView.playAnimation()
    }
            9 -> {
        val f = target as ReportDiagnosisFragment
        val results: NetworkDiagnosisResults? = value as NetworkDiagnosisResults?
        results?.let {
            val app = f.context!!.applicationContext
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            var recipientEmail =
                app.getSharedPreferences(
                    "support_details",
                    Context.MODE_PRIVATE
                )
                    .getString("email", "")
            // No stored support address: fall back to the bundled one
            if (recipientEmail.isNullOrEmpty()) {
                recipientEmail = f.getString(R.string.customer_support_email)
            }
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(recipientEmail))
            // The subject joins the first and last name with no separator, then appends the
            // normalized phone number after a bar.
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Acme Mobile Network Issue | " + f.securePrefs.value.firstName + f.securePrefs.value.lastName + " | " + f.preferences.value.normalizedPhoneNumber
            )
            intent.putExtra(Intent.EXTRA_TEXT, it.summary)
            f.startActivity(Intent.createChooser(intent, f.getString(R.string.send_email)))
        }
    }
            10 -> {
        val f = target as SphereDashboardFragment
        val dashboard: Dashboard? = value as Dashboard?
        dashboard?.let {
            // An unavailable dashboard leaves every view as it was.
            if (!dashboard.isAvailable) {
                return@let
            }
            val binding = f.binding
            // The failure view shows only for FULFILLMENT_FAILED, and the action button is enabled
            // only for FULFILLMENT_COMPLETED. Any other status hides the view and disables the
            // button.
            binding.failureView.visibility =
                if (dashboard.accountStatus == Dashboard.Status.FULFILLMENT_FAILED) View.VISIBLE else View.GONE
            binding.actionButton.isEnabled =
                (dashboard.accountStatus == Dashboard.Status.FULFILLMENT_COMPLETED)
            binding.secondaryButton.isEnabled = dashboard.isActive
            f.viewModel
            binding.balanceText.text =
                dashboard.baseCurrencyAccountBalance?.format(false)
            binding.forexRateText.text = dashboard.forexRate?.amount?.formattedAmount
            binding.formattedBalanceText.text = dashboard.formattedBalance
        }
    }
            else -> {
        // Reached for every kind not matched above. A null email leaves the title empty.
        val f = target as SphereEmailConfirmationFragment
        val email: String? = value as String?
        f.binding.titleView.text = email
    }
        }
    }
}
