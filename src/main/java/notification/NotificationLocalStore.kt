package notification

import com.alsabex.selfcare.data.model.notification.NotificationDao
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Rx access to the stored notifications: readers get the list again after every save.
 */
class NotificationLocalStore(private val dao: NotificationDao) {
    private val changes = BehaviorSubject.createDefault(Unit)

    /** Reads of the stored list, as the view model calls them. */
    val notificationDao = Reader()

    inner class Reader {
        fun getAll(): Flowable<List<NotificationModel2>> =
            changes.toFlowable(BackpressureStrategy.LATEST)
                .observeOn(Schedulers.io())
                .map { dao.getAllSynchronous() }
    }

    /** Stores the notifications (already stored ones are kept) and tells the readers. */
    fun saveAll(notifications: List<NotificationModel2>): Observable<List<Long>> =
        Observable.fromCallable { dao.addAll(notifications) }
            .subscribeOn(Schedulers.io())
            .doOnNext { changes.onNext(Unit) }
}
