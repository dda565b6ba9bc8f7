package status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

/** A view model that reports failures: the error itself, and a signal that one happened. */
class StatusViewModel : ViewModel() {
    val error = MutableLiveData<Throwable>()

    /** The last status code posted (0: an update arrived). */
    @JvmField
    val status = MutableLiveData<Int>()

    @JvmField
    val errorSubject: PublishSubject<Boolean> = PublishSubject.create()
}
