/*
 * Shows the notification inbox in a RecyclerView backed by a view model shared with the host
 * activity. onViewCreated builds the adapter with three callbacks, for a boost tap, an item
 * becoming viewed and an item click. It then hooks up swipe refresh, starts the load and observes
 * the UI state and the notification list. The visit session is marked active in onStart and
 * inactive in onDestroyView, which also stops the visit timer and starts a background repository
 * update.
 */
package com.alsabex.selfcare.ui.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.f0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.NotificationBinding
import app.callbacks.NoOpAction
import app.callbacks.NotificationsViewModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog
import consumers.ErrorConsumer
import app.dispatch.FullImageDialog
import emptystate.EmptyStateView
import logging.AppLog
import notification.NotifCallable
import notification.RxDispatcher
import notificationlist.NotificationAdapter
import app.notification3.NotificationRefreshListener
import app.dispatch2.FragmentObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rx.DisposableUtils
import bills.ui.ScreenObserver
import views.addPaddingDecoration

class NotificationFragment : AbsNotificationFragment() {

    val viewModel: NotificationsViewModel by sharedViewModel()

    lateinit var adapter: NotificationAdapter
    lateinit var _refreshLayout: SwipeRefreshLayout
    /**
     * Set in onLayoutReady; when no binding arrives, no empty view is added.
     */
    var _binding: NotificationBinding? = null

    override fun getScreenTag(): String {
        return "NotificationFragment2"
    }

    override fun onLayoutReady(binding: NotificationBinding?) {
        _binding = binding
        _binding?.let {
            val emptyView = EmptyStateView(context, 0, R.string.empty_notification_message, 0, 0)
            emptyView.setPrimaryTextSize(16)
            it.emptyContainer.addView(emptyView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false; the view is handed to createLayout rather than added to the
        // container here.
        val view = inflater.inflate(R.layout.fragment_notification_2, container,
            false)
        return createLayout(inflater, view, container, false, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getRepository().tracking.timer.stop()
        // runs the repository update in the background and keeps the subscription in the view model
        val repository = viewModel.repository
        // subscribeOn moves the callable onto the IO scheduler, off the main thread.
        val completable = io.reactivex.Observable.fromCallable(NotifCallable(repository))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flatMapCompletable(RxDispatcher(repository, 0) as io.reactivex.functions.Function<Any, io.reactivex.CompletableSource>)
        // The view model outlives the view, so the update can finish after the screen closes;
        // ErrorConsumer receives any failure, so RxJava does not report it as an unhandled error.
        DisposableUtils.add(viewModel.disposables,
            completable.subscribe(NoOpAction.INSTANCE, ErrorConsumer.INSTANCE))
        getRepository().tracking.session.isActive = false
    }

    override fun onStart() {
        super.onStart()
        getRepository().tracking.session.isActive = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = NotificationAdapter(
            { notif, _ ->

                // open boost dialog
                AppLog.i(notif.text)
                if (isAdded) {
                    val dialog = BoostPurchaseDialog.BoostDialogState()
                    // A fresh state is stored in the static current field before the dialog
                    // activity is started.
                    BoostPurchaseDialog.BoostDialogState.current = dialog
                    val intent = Intent(requireContext(), BoostPurchaseDialog::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    requireContext().startActivity(intent)
                }
                // The boost event is logged even when the fragment is no longer added and no
                // dialog opened.
                trackNotificationEvent(notif, AnalyticsType.BOOST)
            },
            { notif, _ ->
                AppLog.i(notif.text)

                // Deduplicates by notificationId, so an item reported three times logs one viewed
                // event.
                if (!viewedIds.contains(notif.notificationId)) {
                    viewedIds.add(notif.notificationId)
                    trackNotificationEvent(notif, AnalyticsType.VIEWED)
                }
            },
            { notif, _ ->
                AppLog.i(notif.text)
                val url = notif.imageUrl
                val message = notif.text
                val deeplinkUrl = notif.deeplink
                if (isAdded) {
                    // An image takes precedence: with both an image URL and a deep link, the full
                    // image dialog opens and receives the link. Only a notification without an
                    // image follows the link directly.
                    if (!url.isNullOrEmpty()) {
                        FullImageDialog(this).show(
                            this.activity,
                            url,
                            false,
                            deeplinkUrl,
                            message)
                    } else if (!deeplinkUrl.isNullOrEmpty()) {
                        context?.let { f0_2.F.o(it, deeplinkHandler, deeplinkUrl, null) }
                    }
                }
                trackNotificationEvent(notif, AnalyticsType.CLICKED)
            }
        )

        _refreshLayout = view.findViewById(R.id.srlRefresh)
        _refreshLayout.setOnRefreshListener(NotificationRefreshListener(this))

        val _recyclerView: RecyclerView = view.findViewById(R.id.rvData)
        _recyclerView.adapter = adapter
        _recyclerView.layoutManager = LinearLayoutManager(_recyclerView.context)
        _recyclerView.addPaddingDecoration(top = 8f)

        // Loading starts on every view creation, even when the shared view model already holds
        // data.
        viewModel.loadNotifications()
        // Observers use viewLifecycleOwner, so they detach in onDestroyView and a recreated view
        // does not stack duplicate observers on the shared view model.
        viewModel.uiState.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        viewModel.notifications.observe(viewLifecycleOwner, FragmentObserver(this, 5))
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun newInstance(arguments: Bundle?): NotificationFragment {
            val fragment = NotificationFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
