/*
 * Holds the Plus screen's LiveData state and loads the plan through the repository. startPolling
 * subscribes to a stream built from fetchPlan and writes each plan into planState, which
 * PlusItemBinder reads and planUpdates exposes read-only. Every subscription is kept in
 * disposables until onCleared disposes them.
 */
package app.plus.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.e0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks3.CaseDispatchConsumer
import app.callbacks6.ResultConsumer
import app.observer.DispatchingConsumer
import com.alsabex.api.model.account.PopupModel
import data.PlusRepository
import tellelin.TelleLinResponse
import rx.DisposableUtils
import io.reactivex.disposables.CompositeDisposable

class PlusViewModel(context: Context?, val repository: PlusRepository) : ViewModel() {

    /**
     * Collects every plan subscription so that onCleared can end them all at once.
     */
    val disposables = CompositeDisposable()

    val counter = MutableLiveData<Int>()
    var lastCounter = MutableLiveData<Int>()

    @JvmField val errorMessage = MutableLiveData<Any>()
    @JvmField val loadingState = MutableLiveData<Boolean>()
    val progressState = MutableLiveData<Boolean>()
    val planState = MutableLiveData<TelleLinResponse>()
    val popup = MutableLiveData<PopupModel>()
    val progressVisibility = MutableLiveData<Int>()
    @JvmField val loading = MutableLiveData<Int>()
    val showError = MutableLiveData<Boolean>()
    val contentVisibility = MutableLiveData<Int>()

    /**
     * Each call, including each getData refresh, adds a new subscription; earlier ones keep
     * running until onCleared.
     */
    fun startPolling() {
        DisposableUtils.add(disposables, e0_2.d(0L, repository.fetchPlan())
            .doOnSubscribe(ResultConsumer(this, 3))
            .subscribe({ planState.value = it }, DispatchingConsumer(this, 2)))
    }

    /** Loads the plan again, as pull to refresh asks. */
    fun getData() = startPolling()

    /**
     * Disposing first stops the plan stream from writing to LiveData after the view model is gone.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /** Each polled plan, for the screen's plan update observer. */
    val planUpdates: LiveData<TelleLinResponse> get() = planState
}
