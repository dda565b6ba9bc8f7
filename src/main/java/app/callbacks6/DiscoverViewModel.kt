package app.callbacks6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.rx.mappers.ArticleRepository
import com.alsabex.selfcare.discover.dailypack.model.DiscoverState

class DiscoverViewModel(
        val repository: ArticleRepository
) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()

    val state: MutableLiveData<DiscoverState?> = MutableLiveData()

    val errors: MutableLiveData<Throwable?> = MutableLiveData()

    /**
     * onCleared runs once, when the owner is finished for good, so it is the last point for
     * teardown.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
