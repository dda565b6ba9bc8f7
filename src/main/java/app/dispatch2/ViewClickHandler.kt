/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the constructor
 * takes the object the click acts on and an int that picks the branch in onClick. Each branch
 * casts target to the type it expects, so a target that does not match its kind throws
 * ClassCastException on click. Any kind outside 0 to 11 falls to the last branch, which treats
 * target as a UsageLogsFragment.
 */
package app.dispatch2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import common.AppHelper as CallHelper
import app.ui.banner.PollsPresenter
import app.ui.banner.SubsNoTappedEvent
import app.ui.counter.CounterView
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInDialog
import com.alsabex.selfcare.discover.landing.DiscoverLandingAdapter
import com.alsabex.selfcare.discover.movies.MovieInfoCardLayout
import com.alsabex.selfcare.faq.article.ArticleFragment
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.activity.SimcardStatusActivity
import com.alsabex.selfcare.ui.dialog.delight.DelightRatingDialog
import com.alsabex.selfcare.v2.insurance.view.InsuranceHomeFragment
import com.alsabex.selfcare.v2.speedtest.view.SpeedTestFragment
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderLoadingFragment
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment
import kotlin.math.roundToInt

/**
 * Click listener shared by several screens; [kind] selects which action runs on [target].
 */
class ViewClickHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as OptInDialog
                dialog.trackClick(R.string.opt_in_confirm_click)
                dialog.viewModel.searchOffers(dialog.remoteConfig.getTwentyTwentyOptInV2().promoId)
            }
            1 -> {
                val adapter = target as DiscoverLandingAdapter
                adapter.listener.onViewAllMovies()
            }
            // Asserts view is non-null, so a null view throws here, unlike kind 10, which
            // tolerates it.
            2 -> MovieInfoCardLayout.onPlayTrailerClicked(target as MovieInfoCardLayout, view!!)
            3 -> {
                val fragment = target as ArticleFragment
                // Fades the progress bar in over 400 ms and hides the error layout before asking
                // the fragment to load again.
                fragment.loadingProgressBar.animate().alpha(1.0f).setDuration(400L).start()
                fragment.networkErrorLayout.visibility = View.GONE
                fragment.requestData()
            }
            4 -> {
                val fragment = target as NCLFilterFragment
                val bundle = Bundle()
                // With no section adapter nothing is collected, and only selectedFilters already
                // stored are turned into params below.
                fragment.sectionAdapter?.let { adapter ->
                    // Collect the selected option ids of every filter section
                    adapter.sections.forEachIndexed { index, section ->
                        if (index < adapter.viewHolders.size) {
                            val itemName: String = section.itemName
                            if (itemName.equals("category", true)) {
                                // Category sections store the ids of selected categories; for
                                // example, items with ids 3 and 7 where only 7 is selected give
                                // [7].
                                fragment.selectedFilters[itemName] =
                                    (adapter.viewHolders[index].optionsList?.adapter as NCLFilterFragment.CategoryOptionsAdapter)
                                        .items
                                        .filter { it.isSelected }
                                        .map { it.category.id }
                                        .toMutableList()
                            } else if (itemName.equals("date", true)) {
                                // Date and all other sections both read selectedIds from
                                // AllOptionsAdapter; the cast throws if the options list holds
                                // another adapter type or is null.
                                fragment.selectedFilters[itemName] =
                                    (adapter.viewHolders[index].optionsList?.adapter as NCLFilterFragment.AllOptionsAdapter)
                                        .selectedIds()
                            } else {
                                fragment.selectedFilters[itemName] =
                                    (adapter.viewHolders[index].optionsList?.adapter as NCLFilterFragment.AllOptionsAdapter)
                                        .selectedIds()
                            }
                        }
                    }
                }
                for ((key, value) in fragment.selectedFilters) {
                    // A filter becomes a comma-joined param only when it has ids and none of them
                    // is 0, so [4, 9] gives "4,9" while [0, 4] or [] is left out; keys already in
                    // filterParams are never removed here.
                    if (value.isNotEmpty() && !value.contains(0)) {
                        fragment.filterParams[key] = value.joinToString(",")
                    }
                }
                bundle.putSerializable("ncl_discover_filter_key", fragment.filterParams)
                // Delivers the filters to the target fragment as a RESULT_OK intent, then pops
                // this fragment off the back stack.
                fragment.targetFragment?.onActivityResult(
                    fragment.targetRequestCode,
                    Activity.RESULT_OK,
                    Intent().putExtras(bundle),
                )
                fragment.fragmentManager?.popBackStack()
            }
            5 -> {
                val activity = target as SimcardStatusActivity
                // Skips the call once the activity is destroyed.
                if (!activity.isDestroyed) {
                    CallHelper.callNumber(activity, "206510968")
                }
            }
            6 -> {
                val dialog = target as DelightRatingDialog
                // Dismisses first, then records submit_feedback and sends the rounded star rating,
                // where 3.5 becomes "4", along with the feedback button text to analytics.
                dialog.dismissWithAction(DelightRatingDialog.Action.FEEDBACK)
                dialog.userDismissAction = "submit_feedback"
                val viewModel = dialog.analytics
                val rating = dialog.ratingBar.rating.roundToInt().toString()
                val feedback = dialog.feedbackBtn.text.toString()
                viewModel.trackRatingButtonClick(rating, feedback, Item.AppRatingPopup.getLocalizedString(dialog.requireContext()))
            }
            7 -> {
                val counter = target as CounterView<*>
                // Pre-increments currentIndex, so the button states are updated for the new index:
                // an index of 2 becomes 3 and 3 is passed.
                counter.updateButtonStates(++counter.currentIndex)
            }
            8 -> {
                val presenter = target as PollsPresenter
                // Dispatches the no-tap event before hiding the poll.
                presenter.actions.dispatch(SubsNoTappedEvent())
                presenter.setVisible(false)
            }
            9 -> {
                val fragment = target as InsuranceHomeFragment
                fragment.viewModel.declineRestart()
                fragment.hideRestartLayout()
            }
            10 -> {
                val fragment = target as SpeedTestFragment
                fragment.viewModel.startTest()
                // Starts the test and spins the tapped view one full turn over half a second; a
                // null view only skips the spin.
                view?.animate()?.rotationBy(360.0f)?.setDuration(500L)?.start()
            }
            11 -> {
                val fragment = target as SphereOrderLoadingFragment
                // Navigates back first, then sets the action status to PREHOOK on the loading view
                // model.
                fragment.requireActivity().onBackPressed()
                fragment.loadingViewModel.actionStatus = SphereCardOrderViewModelV2.ActionStatus.PREHOOK
            }
            else -> {
                val fragment = target as UsageLogsFragment
                // Pushes true into refreshTrigger on the fragment's view model.
                fragment.viewModel.refreshTrigger.onNext(true)
            }
        }
    }
}
