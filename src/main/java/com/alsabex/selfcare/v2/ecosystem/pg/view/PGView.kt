/*
 * Builds a dashboard card that shows polls in a horizontal pager. The inner card widget inflates
 * the layout, wires its views through findAndInitViews and reloads polls whenever its data
 * changes. Dependencies are injected lazily through the component passed in. findAndInitViews must
 * run before scrollToPositionDelayed or any use of the lateinit views, and it also registers the
 * observers that receive poll and vote results. Adapter votes are tracked with analytics and then
 * sent through the view model's repository, and each subscription is kept in the view model's
 * disposables.
 */
package com.alsabex.selfcare.v2.ecosystem.pg.view

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.e0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import androidx.recyclerview.widget.PagerSnapHelper
import app.callbacks6.ScreenClickListener
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.noncircles.ui.velrivel.view.PollProgressHeader
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.bonus.pollgame.PollGameRecyclerViewVideoHelper
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard
import app.polls.ui.PollChoiceAdapter as PGChoiceAdapter
import com.alsabex.selfcare.v2.ecosystem.pg.view.adapters.PollGameRecyclerViewAdapter
import app.response.handlers.ResultHandler as PollsConsumer
import widget.WidgetHost
import decoration.PollItemDecoration
import app.network3.LoggingConsumer as ErrorHandlers
import featureflags.FeatureFlags
import app.listeners3.ClickHandler
import app.image.ImageLoader
import app.event.ServiceLocator
import app.observer.SpacingItemDecoration
import app.observer.SwitchLiveDataObserver
import app.observer.SwitchingLiveDataObserver
import org.koin.android.ext.android.inject
import pollgame.PollHeaderClickListener
import pollgame.ScrollToPositionRunnable
import app.polls.PollsViewModel
import app.polls.PollVoteConsumer as VoteResultConsumer
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import discover.tracking.EventsTracker
import rx.DisposableUtils

class PGView(
    val context: Context,
    component: ComponentCallbacks,
    @JvmField val widgetHost: WidgetHost
) {

    val pollRepository by component.inject<UserPreferences>()
    val settingsStore by component.inject<CredentialsPreferences>()
    val userSession by component.inject<ServiceLocator>()
    /**
     * Nullable, and every use is guarded, so when it is null loadPolls and votePoll do nothing and
     * no observers are registered.
     */
    val viewModel: PollsViewModel? by component.inject<PollsViewModel>()
    val analytics by component.inject<EventsTracker>()

    val layoutId = R.layout.poll_card_recycler_view
    /**
     * Passed to the adapter as the pool that its view holders draw from.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    lateinit var ppvHeader: PollProgressHeader
    lateinit var rvPolls: RecyclerView
    lateinit var adapter: PollGameRecyclerViewAdapter
    lateinit var btnSuggestQuestion: Button
    lateinit var btnPastPollResults: Button
    lateinit var pgVideoHelper: PollGameRecyclerViewVideoHelper

    inner class PollCardWidget : BaseDashboardCard(context) {

        override fun getLayoutId(): Int = this@PGView.layoutId

        override fun bindView(view: View) {
            findAndInitViews(view)
        }

        override fun onDataChanged(model: BaseDataModel?) {
            loadPolls()
        }

        override fun getSubtitle(): String? = null

        /**
         * The card is disabled unless the credentials store reports isNonCircles as true.
         */
        override fun isDisabled(): Boolean = !settingsStore.isNonCircles

        override fun isRemovable() = false
    }

    fun findAndInitViews(view: View) {
        val title = view.findViewById<TextView>(R.id.tv_poll_title)
        ppvHeader = view.findViewById(R.id.ppvHeader)
        rvPolls = view.findViewById(R.id.poll_card_recycler_view_id)
        btnSuggestQuestion = view.findViewById(R.id.btn_suggest_poll)
        btnPastPollResults = view.findViewById(R.id.btn_poll_results)

        val lm = PollItemDecoration(context)

        val spacing = context.resources.getDimensionPixelOffset(R.dimen.mp_standard)
        val spacingDecoration =
            SpacingItemDecoration(spacing)

        // Horizontal layout plus PagerSnapHelper makes each swipe settle on a single poll card.
        rvPolls.layoutManager = LinearLayoutManager(rvPolls.context, RecyclerView.HORIZONTAL, false)
        rvPolls.isNestedScrollingEnabled = false
        PagerSnapHelper().attachToRecyclerView(rvPolls)

        rvPolls.addItemDecoration(lm)
        rvPolls.addItemDecoration(spacingDecoration)

        // The past results button is shown only when the poll game result feature flag is on, and
        // is removed from layout otherwise.
        btnPastPollResults.visibility =
            if (FeatureFlags.FeatureFlagsProvider.create().isPollGameResultEnabled()) View.VISIBLE else View.GONE

        ppvHeader.setOnClickListener(PollHeaderClickListener.INSTANCE)

        btnSuggestQuestion.setOnClickListener(ClickHandler(this, 6))

        btnPastPollResults.setOnClickListener(ScreenClickListener(this, 10))

        // When the host is not paused the helper plays the visible video. When it is paused,
        // playback happens only if the host is a FragmentActivity with a fragment in
        // help_root_container.
        pgVideoHelper =
            PollGameRecyclerViewVideoHelper(rvPolls) { helper ->
                if (!widgetHost.isPaused()) {
                    helper.playVisibleVideo()
                } else {
                    (widgetHost as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.help_root_container)?.run {
                        pgVideoHelper.playVisibleVideo()
                    }
                }
            }
        // Registered as a lifecycle observer of the host's view model store owner, so the video
        // helper follows that lifecycle.
        pgVideoHelper.registerListeners()
        val lifecycle = widgetHost.getViewModelStoreOwner().lifecycle
        lifecycle.addObserver(pgVideoHelper)

        adapter =
            PollGameRecyclerViewAdapter(
                recycledViewPool,
                widgetHost,
                pollRepository,
                { vote ->
                    votePoll(vote)
                },
                analytics,
                {
                    // The context must be an Activity here, or this cast throws ClassCastException
                    // when the loader is requested.
                    ImageLoader.with(context as Activity)
                }
            )
        rvPolls.adapter = adapter

        // Both observers are bound to the host's owner, so they stop delivering once that owner's
        // lifecycle ends.
        viewModel?.polls?.observe(
            widgetHost.getViewModelStoreOwner(),
            SwitchLiveDataObserver(this, 7)
        )
        viewModel?.pollResult?.observe(
            widgetHost.getViewModelStoreOwner(),
            SwitchingLiveDataObserver(this, 4)
        )
    }

    fun loadPolls() {
        // The repository call is wrapped and its subscription is added to the view model's
        // disposables, so it is tied to the view model rather than to this view. Failures are only
        // logged.
        viewModel?.let { model ->
            DisposableUtils.add(
                model.disposables,
                e0_2.d(0L, model.repository.getPolls())
                    .subscribe(PollsConsumer(model, 6), ErrorHandlers.LOG_ERROR)
            )
        }
    }

    fun votePoll(vote: PGChoiceAdapter.Vote) {
        with(vote) {
            // A missing poll title is tracked as an empty string and a missing choice id as "0".
            analytics.trackItemClick(poll.title ?: "",
                poll.id, poll.points, choice.id ?: "0", pollPosition, choicePosition)
        }
        viewModel?.let { model ->
            DisposableUtils.add(
                model.disposables,
                e0_2.d(0L, model.repository.vote(vote.poll.id, mapOf(Pair("choice_id", Integer.parseInt(vote.choice.id ?: "0")))))
                    .subscribe(VoteResultConsumer(model, vote), o_2.showErrorMessage)
            )
        }
    }

    fun scrollToPositionDelayed(position: Int, timeInMillis: Long) {
        // Position 0 or below is ignored. For example, (3, 500) posts a scroll to the fourth card
        // after 500 ms.
        if (position > 0) {
            rvPolls.layoutManager.run {
                // Relies on the layout manager set in findAndInitViews, and fails on the non-null
                // assertion if it was never set.
                rvPolls.postDelayed(ScrollToPositionRunnable(this!!, position), timeInMillis)
            }
        }
    }
}
