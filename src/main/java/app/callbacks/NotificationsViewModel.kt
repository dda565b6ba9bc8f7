package app.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import notification.NotificationPagingFactory
import timber.log.Timber

class NotificationsViewModel(
    val repository: NotificationPagingFactory
) : ViewModel() {

    val disposables = CompositeDisposable()

    @JvmField val notifications: LiveData<List<NotificationModel2>> = MutableLiveData()

    val unreadCount: LiveData<Int> = MutableLiveData()

    val uiState: LiveData<UiState> = MutableLiveData()

    init {
        val db = repository.db
        Timber.d("Getting notifications from db")
        disposables += db.notificationDao.getAll().toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (notifications as MutableLiveData).value = it
                // Every database emission replaces the list and recomputes the unread count from
                // it.
                updateUnreadCount(it)
            }, { Timber.e(it) })
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun updateUnreadCount(data: List<NotificationModel2>) {
        // Counts the unread items. For example, 5 notifications with 2 read gives 3.
        val count = if (data.isEmpty()) 0 else data.count { !it.read }
        (unreadCount as MutableLiveData).value = count
    }

    fun loadNotifications() {
        (uiState as MutableLiveData).value = UiState.Idle
        val network = repository.network
        Timber.d("Getting notifications from service")
        // Collect every page from the service into one list before saving it
        val fromService = network.notificationApi.getNotifications()
            .reduce(ArrayList<NotificationModel2>()) { all, page ->
                all.addAll(page)
                all
            }
            .toObservable()
        // The reduced list is emitted once, so switchMap starts a single save.
        val saved = fromService.switchMap { repository.db.saveAll(it) }
        disposables += saved
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (uiState as MutableLiveData).value = UiState.Error()
            }, {
                (uiState as MutableLiveData).value = UiState.Error(it)
            })
    }

    sealed class UiState {

        object Idle : UiState()

        /** The list is being loaded from the service. */
        object Loading : UiState()

        /**
         * Error state
         */
        class Error(var error: Throwable? = null) : UiState()
    }

    /** Pull-to-refresh: loads the list from the service again. */
    fun refresh() = loadNotifications()
}
