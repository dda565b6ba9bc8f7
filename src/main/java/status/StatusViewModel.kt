package status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject

/** A view model that reports failures: the error itself, and a signal that one happened. */
class StatusViewModel : ViewModel() {
    val error = MutableLiveData<Throwable>()

    @JvmField
    val errorSubject: PublishSubject<Boolean> = PublishSubject.create()
}
